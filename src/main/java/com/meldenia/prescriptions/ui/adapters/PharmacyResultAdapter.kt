/*
 * Lists pharmacy lookup results as cards with distance, name, address and opening hours, plus a
 * select button that passes the result to the optional listener. Each bind rebuilds the
 * opening-hours rows inside the card. A toggle collapses or expands those rows with an animated
 * icon and a delayed transition on the host RecyclerView, which is why the adapter holds that
 * view.
 */
package com.meldenia.prescriptions.ui.adapters

import android.content.Context
import android.transition.AutoTransition
import android.transition.TransitionManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import com.meldenia.prescriptions.R
import com.meldenia.prescriptions.model.pharmacy.PharmacyLookupResult
import app.binding.LabelValueBinding
import app.binding.OpeningRowPlaceholderBinding
import app.binding.PharmacyItemBinding

class PharmacyResultAdapter(
    private val context: Context,
    private val pharmacies: List<PharmacyLookupResult>,
    private val recyclerView: RecyclerView,
    private val listener: OnPharmacyClickListener?
) : RecyclerView.Adapter<PharmacyResultAdapter.PharmacyViewHolder>() {

    interface OnPharmacyClickListener {
        fun onPharmacySelected(pharmacy: PharmacyLookupResult)
    }

    class PharmacyViewHolder(val binding: PharmacyItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: PharmacyViewHolder, position: Int) = with(holder.binding) {
        val result = pharmacies[position]
        val pharmacy = result.pharmacy
        val distance = result.distance

        // Negative infinity marks a result without a known distance
        if (distance != Double.NEGATIVE_INFINITY) {
            // The distance Double is the format argument of the pharmacy_distance string.
            distanceText.text = context.getString(R.string.pharmacy_distance, distance)
            distanceIcon.visibility = View.VISIBLE
        } else {
            distanceText.text = ""
            // INVISIBLE rather than GONE keeps the icon's space, so rows with and without a
            // distance line up.
            distanceIcon.visibility = View.INVISIBLE
        }

        nameText.text = pharmacy.name

        /**
         * With a phone number, the address and phone are joined through one format string;
         * otherwise only the single-line address shows.
         */
        if (pharmacy.phone == null) {
            addressText.text = pharmacy.address.toSingleLine()
        } else {
            addressText.text = context.getString(
                R.string.pharmacy_address_with_phone,
                pharmacy.address.toSingleLine(),
                pharmacy.phone
            )
        }

        val flater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        val todaysOpenings = itemPharmacyOpeningRowContainer
        /**
         * A recycled card still holds its previous pharmacy's rows, so the container is emptied
         * before new rows are added.
         */
        todaysOpenings.removeAllViews()

        /**
         * A null openingHours gets one placeholder row, while an empty non-null list adds no rows
         * at all.
         */
        if (pharmacy.openingHours == null) {
            todaysOpenings.addView(OpeningRowPlaceholderBinding.inflate(flater, todaysOpenings, false).root)
        }

        pharmacy.openingHours?.forEach { openingTimes ->
            LabelValueBinding.inflate(flater, todaysOpenings, false).apply {
                valueText.text = openingTimes.dayOfTheWeek.displayString()
                labelText.text = openingTimes.toDisplayString(context)
                todaysOpenings.addView(root)
            }
        }

        openingTimesToggle.setOnClickListener {
            // Decides by the container's current visibility, so each tap flips it. The collapse or
            // expand drawable is created afresh, set and then started, and it may be null if it
            // can't be built.
            if (todaysOpenings.visibility == View.VISIBLE) {
                todaysOpenings.visibility = View.GONE
                val drawable = AnimatedVectorDrawableCompat.create(context, R.drawable.avd_collapse)
                openingTimesToggle.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
                drawable?.start()
            } else {
                todaysOpenings.visibility = View.VISIBLE
                val drawable = AnimatedVectorDrawableCompat.create(context, R.drawable.avd_expand)
                openingTimesToggle.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
                drawable?.start()
            }
            // Asks the RecyclerView to animate the layout change made by this click with an
            // AutoTransition.
            TransitionManager.beginDelayedTransition(recyclerView, AutoTransition())
        }

        /**
         * The listener is nullable, so with none the button does nothing.
         */
        selectButton.setOnClickListener { listener?.onPharmacySelected(result) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PharmacyViewHolder {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val binding = PharmacyItemBinding.inflate(inflater, parent, false)
        return PharmacyViewHolder(binding)
    }

    override fun getItemCount(): Int = pharmacies.size
}
