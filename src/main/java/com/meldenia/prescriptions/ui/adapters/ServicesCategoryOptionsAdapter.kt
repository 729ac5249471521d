/*
 * A RecyclerView adapter that lists service category options as tappable rows, with a divider row
 * between each pair of options. setItems turns the incoming options into a flat list of
 * CategoryItem rows, and each row's ViewType ordinal is reported as its view type.
 * onCreateViewHolder uses that ordinal to inflate either an option card or a divider.
 * onBindViewHolder fills option cards and routes their taps to the listener as the original
 * ServiceCategoryOptions.
 */
package com.meldenia.prescriptions.ui.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import databinding.DividerBinding
import app.binding.IconTextBinding
import org.openapitools.client.models.ServiceCategoryOptions

class ServicesCategoryOptionsAdapter(
    private val context: Context,
    private val listener: ServicesCategoryAdapter.CategoryListener,
) : RecyclerView.Adapter<ServicesCategoryOptionsAdapter.BindingViewHolder>() {

    /**
     * Flattened display rows (options and dividers interleaved); setItems replaces the whole list
     * at once.
     */
    private var items: List<CategoryItem> = emptyList<CategoryItem>()

    override fun getItemCount(): Int = items.size

    /**
     * The ViewType ordinal doubles as the view type int, and onCreateViewHolder matches on those
     * same ordinals.
     */
    override fun getItemViewType(position: Int): Int = items[position].type.ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val inflater = LayoutInflater.from(context)
        return when (viewType) {
            ViewType.OPTION.ordinal -> {
                val binding = IconTextBinding.inflate(inflater, parent, false)
                BindingViewHolder.OptionViewHolder(binding)
            }

            ViewType.DIVIDER.ordinal -> {
                val binding = DividerBinding.inflate(inflater, parent, false)
                BindingViewHolder.DividerViewHolder(binding)
            }

            else -> error("invalid view type")
        }
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        when (val item = items[position]) {
            is CategoryItem.DividerItem -> {
                /* no-op */
            }
            is CategoryItem.OptionItem -> {
                // This cast holds because an OptionItem reports OPTION, whose view type always
                // gets an OptionViewHolder.
                holder as BindingViewHolder.OptionViewHolder
                holder.binding.subtitleText.text = item.option.name
                // Holders are recycled, so the else branch must set VISIBLE again in case an
                // earlier bind hid the title.
                if (item.option.description == null) {
                    holder.binding.titleText.visibility = View.GONE
                } else {
                    holder.binding.titleText.text = item.option.description
                    holder.binding.titleText.visibility = View.VISIBLE
                }
                // The listener is re-set on every bind so a recycled row reports its current item,
                // not a previous one.
                holder.binding.contentLayout.setOnClickListener { onOptionClick(item) }
            }
        }
    }

    private fun onOptionClick(item: CategoryItem) {
        // Only option rows attach this click handler, so the cast cannot meet a DividerItem.
        listener.onOptionClick((item as CategoryItem.OptionItem).option)
    }



    @SuppressLint("NotifyDataSetChanged")
    fun setItems(items: List<ServiceCategoryOptions>) {
        this.items = buildList {
            items.forEachIndexed { index, item ->
                add(CategoryItem.OptionItem(item))
                // Dividers go only between options: 3 options give O, D, O, D, O (5 rows), 1
                // option gives a single row, and an empty list gives none.
                if (index != items.size - 1) add(CategoryItem.DividerItem)
            }
        }
        notifyDataSetChanged()
    }

    enum class ViewType {
        OPTION,
        DIVIDER
    }

    sealed class CategoryItem(
        val type: ViewType,
    ) {

        data class OptionItem(
            val option: ServiceCategoryOptions
        ) : CategoryItem(ViewType.OPTION) {
            override fun toString(): String = "Option(option=$option)"
        }

        object DividerItem : CategoryItem(ViewType.DIVIDER)

    }

    sealed class BindingViewHolder(binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {

        class OptionViewHolder(
            val binding: IconTextBinding,
        ) : BindingViewHolder(binding = binding)

        class DividerViewHolder(
            private val binding: DividerBinding,
        ) : BindingViewHolder(binding = binding)

    }

}
