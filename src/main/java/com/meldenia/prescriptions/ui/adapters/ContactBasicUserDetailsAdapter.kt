/*
 * Shows a contact's basic details (email, phone number, first name, last name and date of birth)
 * as a list of text input rows, each with a label hint and a prefilled value. Callers push a whole
 * new list through updateItems. getItemViewType maps each item to its ViewType ordinal,
 * onCreateViewHolder inflates a TextInputFormBinding row for that ordinal, and onBindViewHolder
 * fills the row from the item at that position. Every item kind declares FIELD, so all rows share
 * one holder class.
 */
package com.meldenia.prescriptions.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.TextInputFormBinding
import com.meldenia.prescriptions.StringResourceIds
import com.meldenia.prescriptions.ui.util.DiffCallback
import androidx.viewbinding.ViewBinding
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/**
 * The context is used both to inflate rows and to resolve the label strings.
 */
class ContactBasicUserDetailsAdapter(
    private val context: Context
) : RecyclerView.Adapter<ContactBasicUserDetailsAdapter.BasicDetailsViewHolder>() {

    /**
     * Starts empty, so the list shows no rows until updateItems is first called; it is replaced as
     * a whole and never edited in place.
     */
    private var items = emptyList<BasicDetailItem>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BasicDetailsViewHolder {
        val inflater = LayoutInflater.from(context)
        // Only the FIELD ordinal is handled; any other view type fails fast with an
        // IllegalStateException.
        return when (viewType) {
            ViewType.FIELD.ordinal -> {
                val binding = TextInputFormBinding.inflate(inflater, parent, false)
                BasicDetailsViewHolder.FieldViewHolder(binding)
            }

            else -> error("Invalid view type $viewType")
        }
    }

    override fun onBindViewHolder(holder: BasicDetailsViewHolder, position: Int) {
        val item = items[position]

        // Each branch casts the holder to FieldViewHolder, which holds only because every
        // BasicDetailItem carries ViewType.FIELD; an item with another type would also need its
        // own branch in onCreateViewHolder.
        when (item) {
            is BasicDetailItem.EmailField -> {
                holder as BasicDetailsViewHolder.FieldViewHolder
                // Both hint and text are set on every bind because a recycled row may still show
                // the previous item's label and value.
                holder.binding.inputLayout.hint =
                    context.getString(StringResourceIds.emailLabel)

                holder.binding.searchInput.setText(item.email)
            }

            is BasicDetailItem.PhoneNumberField -> {
                holder as BasicDetailsViewHolder.FieldViewHolder
                holder.binding.inputLayout.hint =
                    context.getString(StringResourceIds.phoneNumberLabel)

                holder.binding.searchInput.setText(item.number)
            }

            is BasicDetailItem.FirstName -> {
                holder as BasicDetailsViewHolder.FieldViewHolder
                holder.binding.inputLayout.hint =
                    context.getString(StringResourceIds.firstNameLabel)

                holder.binding.searchInput.setText(item.name)
            }

            is BasicDetailItem.LastName -> {
                holder as BasicDetailsViewHolder.FieldViewHolder
                holder.binding.inputLayout.hint =
                    context.getString(StringResourceIds.lastNameLabel)

                holder.binding.searchInput.setText(item.name)
            }

            is BasicDetailItem.DOBField -> {
                holder as BasicDetailsViewHolder.FieldViewHolder
                holder.binding.inputLayout.hint =
                    context.getString(StringResourceIds.dateOfBirthLabel)

                holder.binding.searchInput.setText(item.date.format())
            }
        }
    }

    override fun getItemViewType(position: Int) = items[position].type.ordinal

    override fun getItemCount() = items.size

    fun updateItems(items: List<BasicDetailItem>) {
        val diff = DiffCallback(this.items, items)
        // The field is swapped before dispatching so that adapter callbacks triggered by the
        // updates read the new list.
        this.items = items
        diff.dispatchUpdates(this)
    }

    // A missing date is shown as "null"
    private fun LocalDate?.format() =
        this?.format(DateTimeFormatter.ofPattern("dd/MM/yyyy")).toString().replace("-", "/")

    /**
     * Its ordinal is the view type id shared by getItemViewType and onCreateViewHolder, so new
     * entries must be matched there.
     */
    enum class ViewType {
        FIELD
    }

    sealed class BasicDetailItem(val type: ViewType) {
        data class EmailField(val email: String) : BasicDetailItem(ViewType.FIELD)
        data class PhoneNumberField(val number: String) : BasicDetailItem(ViewType.FIELD)
        data class DOBField(val date: LocalDate?) : BasicDetailItem(ViewType.FIELD)
        data class FirstName(val name: String) : BasicDetailItem(ViewType.FIELD)
        data class LastName(val name: String) : BasicDetailItem(ViewType.FIELD)
    }

    sealed class BasicDetailsViewHolder(binding: ViewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        class FieldViewHolder(val binding: TextInputFormBinding) : BasicDetailsViewHolder(binding)
    }
}
