/*
 * Renders a service category page as a RecyclerView that mixes title rows, nested option lists and
 * tappable links. setItems replaces the list, getItemViewType reports each item's ViewType
 * ordinal, and onCreateViewHolder inflates the matching binding. Option rows host their own
 * RecyclerView backed by a ServicesCategoryOptionsAdapter that receives the same CategoryListener,
 * while link taps reach that listener's onLinkClick with the link's content string.
 */
package com.meldenia.prescriptions.ui.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.ConstraintTextBinding
import app.binding.LinkBinding
import app.binding.OptionsBinding
import androidx.viewbinding.ViewBinding
import org.openapitools.client.models.ServiceCategoryOptions

class ServicesCategoryAdapter(
    private val context: Context,
    private val listener: CategoryListener,
) : RecyclerView.Adapter<ServicesCategoryAdapter.CategoryViewHolder>() {
    sealed class CategoryListItem(val type: ViewType) {
        data class Title(val text: String) : CategoryListItem(ViewType.TITLE)

        data class Options(
            val options: List<ServiceCategoryOptions>,
        ) : CategoryListItem(ViewType.OPTIONS) {
            /**
             * Declared in the body rather than the constructor, so it takes no part in the data
             * class's equals or hashCode and is overwritten with a fresh adapter on each bind.
             */
            var adapter: ServicesCategoryOptionsAdapter? = null
        }

        data class Link(val text: String, val content: String) : CategoryListItem(ViewType.LINK)
    }

    interface CategoryListener {
        fun onLinkClick(content: String)

        fun onOptionClick(option: ServiceCategoryOptions)
    }

    sealed class CategoryViewHolder(binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {
        class TitleHolder(val binding: ConstraintTextBinding) : CategoryViewHolder(binding)

        class OptionsHolder(val binding: OptionsBinding) : CategoryViewHolder(binding)

        class LinkHolder(val binding: LinkBinding) : CategoryViewHolder(binding)
    }

    private var items: List<CategoryListItem> = listOf()

    enum class ViewType {
        TITLE,
        OPTIONS,
        LINK,
    }

    /**
     * The viewType values are ViewType ordinals from getItemViewType, so the enum order and these
     * branches always agree; an unknown value throws.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): CategoryViewHolder {
        val inflater = LayoutInflater.from(context)
        return when (viewType) {
            ViewType.TITLE.ordinal -> CategoryViewHolder.TitleHolder(
                ConstraintTextBinding.inflate(
                    inflater,
                    parent,
                    false,
                ),
            )

            ViewType.OPTIONS.ordinal -> CategoryViewHolder.OptionsHolder(
                OptionsBinding.inflate(
                    inflater,
                    parent,
                    false,
                ),
            )

            ViewType.LINK.ordinal -> CategoryViewHolder.LinkHolder(
                LinkBinding.inflate(
                    inflater,
                    parent,
                    false,
                ),
            )

            else ->
                throw IllegalStateException("invalid view type")
        }
    }

    /**
     * Keeps the caller's list and redraws all rows, so the nested option adapters are rebuilt as
     * their rows rebind.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setItems(items: List<CategoryListItem>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].type.ordinal
    }

    /**
     * Each branch casts the holder to the type that matches the item's ViewType; the two holder
     * types can never cross because onCreateViewHolder chose the holder from that same type.
     */
    override fun onBindViewHolder(
        holder: CategoryViewHolder,
        position: Int,
    ) {
        val item = items[position]
        if (item is CategoryListItem.Title) {
            val holder = holder as CategoryViewHolder.TitleHolder
            holder.binding.textView.text = (item as CategoryListItem.Title).text
        } else if (item is CategoryListItem.Options) {
            val holder = holder as CategoryViewHolder.OptionsHolder
            // A new nested adapter and layout manager are created on every bind, including when a
            // recycled holder is reused for the same row.
            val adapter = ServicesCategoryOptionsAdapter(context, listener)
            item.adapter = adapter
            holder.binding.recyclerView.layoutManager =
                LinearLayoutManager(context)
            holder.binding.recyclerView.adapter = adapter
            // The options list goes to the nested adapter after it is attached to the inner
            // RecyclerView.
            adapter.setItems(item.options)
        } else if (item is CategoryListItem.Link) {
            val holder = holder as CategoryViewHolder.LinkHolder
            holder.binding.text.text = (item as CategoryListItem.Link).text
            // Only Link rows get a click listener; title rows stay inert.
            holder.binding.text.setOnClickListener { onCategoryClick(this, item, it) }
        }
    }

    /**
     * The cast is valid because this handler is attached only to Link rows, and it passes the
     * link's content rather than its visible text.
     */
    private fun onCategoryClick(
        itemsAdapter: ServicesCategoryAdapter,
        item: CategoryListItem,
        view: View,
    ) {
        itemsAdapter.listener.onLinkClick((item as CategoryListItem.Link).content)
    }
}
