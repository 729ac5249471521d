/*
 * Shows linked patient profiles as cards captioned with first and last name, with a dot on each
 * profile whose id appears in the selected list. Both lists start empty and are replaced together
 * only by updateProfiles, which redraws every row. A tap on a card passes that profile to
 * onClickCallback.
 */
package com.meldenia.prescriptions.ui.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ImageCardBinding
import org.openapitools.client.models.LinkedPatientInfo

class LinkedPatientAdapter(
    private val context: Context,
    private val onClickCallback: (LinkedPatientInfo) -> Unit
) : RecyclerView.Adapter<LinkedPatientAdapter.LinkedPatientViewHolder>() {

    private var profiles: List<LinkedPatientInfo> = emptyList()
    /**
     * Ids compared against each profile's id during binding to decide whether its dot is shown.
     */
    private var selectedProfiles: List<String> = emptyList()

    class LinkedPatientViewHolder(
        val binding: ImageCardBinding
    ) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = profiles.size

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: LinkedPatientViewHolder, position: Int) {
        val profile = profiles[position]

        holder.binding.itemExemptionPatientDot.visibility =
            if (selectedProfiles.contains(profile.id)) View.VISIBLE else View.GONE

        with(holder.binding.caption) {
            this.text = "${profile.firstName} ${profile.lastName}"
        }

        holder.binding.card.setOnClickListener {
            onClickCallback(profile)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LinkedPatientViewHolder {

        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        val binding = ImageCardBinding.inflate(inflater, parent, false)

        return LinkedPatientViewHolder(binding)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateProfiles(profiles: List<LinkedPatientInfo>, selectedProfiles: List<String>) {
        this.profiles = profiles
        this.selectedProfiles = selectedProfiles
        notifyDataSetChanged()
    }

}
