/*
 * Compares two lists by element equality and turns the difference into RecyclerView adapter
 * notifications. The diff is computed once, when the object is built, and dispatchUpdates only
 * replays that stored result onto an adapter.
 */
package com.meldenia.prescriptions.ui.util

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

class DiffCallback<T>(
    private val oldItems: List<T>,
    private val newItems: List<T>
) : DiffUtil.Callback() {
    private val diffResult = DiffUtil.calculateDiff(this)

    override fun getOldListSize(): Int = oldItems.size

    override fun getNewListSize(): Int = newItems.size

    /**
     * Equal items count as unchanged, so a modified item shows up as a removal plus an insertion.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return areItemsTheSame(oldItemPosition, newItemPosition)
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldItems[oldItemPosition] == newItems[newItemPosition]
    }

    fun <T : RecyclerView.ViewHolder> dispatchUpdates(adapter: RecyclerView.Adapter<T>) {
        diffResult.dispatchUpdatesTo(adapter)
    }
}
