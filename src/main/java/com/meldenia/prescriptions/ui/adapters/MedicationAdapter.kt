package com.meldenia.prescriptions.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemRowBinding
import com.meldenia.prescriptions.StringResourceIds
import com.meldenia.prescriptions.engine.api.Medication

/**
 * Adapter class responsible for binding medications and handling interactions.
 *
 * @param context the [Context] used for retrieving resources.
 * @param items a list of items.
 * @param showPrices when set, a fixed label is shown in place of each price.
 * @param hidePriceText a flag for hiding prices.
 */
class MedicationAdapter(private val context: Context, private val items: List<Medication>, private val showPrices: Boolean, private val hidePriceText: Boolean) : RecyclerView.Adapter<MedicationAdapter.MedicationViewHolder>() {

    class MedicationViewHolder(val binding: ItemRowBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: MedicationViewHolder, position: Int) {
        val itemText = items[position]
        val binding = holder.binding

        binding.valueView.text = itemText.title

        /**
         * hidePriceText overrides showPrices and the price itself.
         */
        if (hidePriceText) {
            binding.titleView.isVisible = false
        } else if (!showPrices && itemText.price != "£0.00") {
            binding.titleView.text = itemText.price
        } else {
            binding.titleView.text = context.getString(StringResourceIds.NO_CHARGE)
        }

        /**
         * Both branches are needed because holders are reused. The divider is hidden only under
         * the last row.
         */
        if (position == items.size - 1) {
            binding.dividerView.isVisible = false
        } else {
            binding.dividerView.isVisible = true
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MedicationViewHolder {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val binding = ItemRowBinding.inflate(inflater, parent, false)
        return MedicationViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
