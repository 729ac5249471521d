/*
 * Shows a fixed list of strings, one ItemStringBinding row per entry, with each row's text set
 * from the entry at its position. The list comes from the constructor and no method replaces it,
 * so the item count is its size.
 */
package com.meldenia.prescriptions.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemStringBinding

class StringListAdapter(
    private val context: Context,
    private val items: List<String>
) : RecyclerView.Adapter<StringListAdapter.StringViewHolder>() {

    class StringViewHolder(val binding: ItemStringBinding) : RecyclerView.ViewHolder(binding.root)


    override fun onBindViewHolder(holder: StringViewHolder, position: Int) {
        /**
         * Binding only sets the text; the rows get no click handling.
         */
        holder.binding.text.setText(items[position])

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): StringViewHolder {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        val binding = ItemStringBinding.inflate(inflater, parent, false)

        return StringViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

}
