/*
 * Shows a list of strings in a RecyclerView, one text row per entry inflated from the medication
 * list item layout; the list starts empty and only setItems changes it.
 */
package com.meldenia.prescriptions.ui.fragments.orderDetails

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.meldenia.prescriptions.LayoutIds
import com.meldenia.prescriptions.ViewIds

class MedicationListAdapter(private val context: Context) : RecyclerView.Adapter<MedicationListAdapter.MedicationViewHolder>() {

    private var items: List<String> = listOf()

    class MedicationViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val titleTextView: TextView = view.findViewById(ViewIds.medicationTitleTextView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MedicationViewHolder {
        val view = LayoutInflater.from(context).inflate(LayoutIds.medicationListItem, parent, false)
        return MedicationViewHolder(view)
    }

    override fun onBindViewHolder(holder: MedicationViewHolder, position: Int) {
        holder.titleTextView.text = items[position]
    }

    override fun getItemCount(): Int = items.size

    /**
     * Replaces the whole list and redraws every row with notifyDataSetChanged, since no diff is
     * computed; an empty list leaves zero rows.
     */
    fun setItems(items: List<String>) {
        this.items = items
        notifyDataSetChanged()
    }
}
