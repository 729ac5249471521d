/*
 * Lists exemption types as rows showing the code and a localized title, and hands the tapped
 * ExemptionType to the click callback. The list starts empty and is filled by setExemptions, which
 * rebinds every row.
 */
package com.meldenia.prescriptions.ui.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.meldenia.prescriptions.model.payment.ExemptionType
import app.binding.ListItemImageBinding

class ExemptionTypeAdapter(
    private val context: Context,
    private val onItemClickListener: (ExemptionType) -> Unit
) : RecyclerView.Adapter<ExemptionTypeAdapter.ExemptionTypeViewHolder>() {

    class ExemptionTypeViewHolder(val binding: ListItemImageBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * The adapter's own copy of the rows, changed only by setExemptions.
     */
    private val exemptions = mutableListOf<ExemptionType>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExemptionTypeViewHolder {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val binding = ListItemImageBinding.inflate(inflater, parent, false)
        return ExemptionTypeViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ExemptionTypeViewHolder, position: Int) = with(holder.binding) {
        val exemptionType = exemptions[position]

        this.titleText.text = exemptionType.code
        // The title is a string resource ID, resolved against the adapter's context.
        this.subtitleText.text = context.getString(exemptionType.title)

        // Hides the divider on the last row only: with three items, positions 0 and 1 show it and
        // position 2 doesn't.
        this.divider.isVisible = position != exemptions.size - 1

        // Captures the bound item rather than the position, so the callback gets the ExemptionType
        // this row was bound to.
        this.root.setOnClickListener { onItemClickListener(exemptionType) }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setExemptions(exemptions: List<ExemptionType>) {
        // Copying into the owned list means later changes to the caller's list don't show until
        // setExemptions is called again.
        this.exemptions.clear()
        this.exemptions.addAll(exemptions)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = exemptions.size
}
