/*
 * Shows a fixed list of strings as rows with one value each, the title view hidden and a divider
 * between rows. The list is given once in the constructor and nothing here replaces it.
 */
package com.meldenia.prescriptions.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemRowBinding

class SimpleTextAdapter(
    private val context: Context,
    private val items: List<String>
) : RecyclerView.Adapter<SimpleTextAdapter.SimpleTextViewHolder>() {

    class SimpleTextViewHolder(val binding: ItemRowBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleTextViewHolder {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val binding = ItemRowBinding.inflate(inflater, parent, false)
        return SimpleTextViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SimpleTextViewHolder, position: Int) = with(holder.binding) {
        valueView.text = items[position]
        // The row layout has a title view that this adapter never fills, so it is hidden on every
        // bind.
        titleView.isVisible = false
        // Every row but the last gets a divider: with two items, only position 0 shows one.
        dividerView.isVisible = position != items.size - 1
    }

    override fun getItemCount(): Int = items.size
}
