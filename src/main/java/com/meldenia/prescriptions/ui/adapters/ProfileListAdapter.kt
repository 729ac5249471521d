package com.meldenia.prescriptions.ui.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.binding.ItemHomeProfileFooterBinding
import app.binding.ItemHomeProfileHeaderBinding
import app.binding.ItemSettingsLinkedPatientsProfileBinding
import app.patient.PatientProfile
import com.meldenia.prescriptions.ColorRes
import com.meldenia.prescriptions.StringResourceIds
import com.meldenia.prescriptions.utils.getSelectableItemBackground
import org.openapitools.client.models.LinkedPatientInfo

/**
 * Adapter for displaying the list of linked profiles
 */
class ProfileListAdapter(
    private val context: Context,
    private val listener: ProfileListListener
) : RecyclerView.Adapter<ProfileListAdapter.ProfileViewHolder>() {

    /**
     * Holds every profile, including primary patients. The rows come from displayedProfiles.
     */
    private lateinit var profiles: List<LinkedPatientInfo>

    private val headerViewType = 0
    private val profileViewType = 1
    private val footerViewType = 2

    private var displayedProfiles: List<LinkedPatientInfo> = emptyList()

    /**
     * The limit shown in the header and footer. setMaxProfiles stores one less than the value it
     * is given.
     */
    private var maxProfiles = 4

    init {
        // Ids come from profile id hashes. Positions past the profile list get 0.
        this.setHasStableIds(true)
    }

    /**
     * getBinding is called when the enabled footer card is clicked.
     */
    interface ProfileListListener {
        fun onProfileClicked(profile: LinkedPatientInfo, holder: ProfileViewHolder)
        fun getBinding()
    }

    sealed class ProfileViewHolder(
        open val binding: ViewBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        class LinkedPatientViewHolder(
            override val binding: ItemSettingsLinkedPatientsProfileBinding
        ) : ProfileViewHolder(binding)

        class FooterViewHolder(
            override val binding: ItemHomeProfileFooterBinding
        ) : ProfileViewHolder(binding)

        class HeaderViewHolder(
            override val binding: ItemHomeProfileHeaderBinding
        ) : ProfileViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ProfileViewHolder, position: Int) {
        var position = position

        // When no profiles are displayed, the header takes position 0, so the index is shifted
        // down by one.
        if (isProfilesEmpty()) {
            position--
        }
        if (holder is ProfileViewHolder.HeaderViewHolder) {
            with(holder.binding) {
                subtitleText.text = context.getString(StringResourceIds.profile_list_item_subtitle, maxProfiles)
            }
        } else if (holder is ProfileViewHolder.FooterViewHolder) {
            with(holder.binding) {
                val iconColour: Int
                // The footer stays enabled while fewer profiles are displayed than maxProfiles.
                // Both branches set every property, because a recycled footer must not keep the
                // other state.
                if (displayedProfiles.size < maxProfiles) {
                    val card = this.card
                    card.isClickable = true
                    card.isFocusable = true
                    card.alpha = 1f
                    card.setOnClickListener {
                        listener.getBinding()
                    }
                    card.foreground = card.context.getSelectableItemBackground()
                    subtitle.visibility = View.GONE
                    iconColour =  ContextCompat.getColor(context, ColorRes.colorAccent)
                } else {
                    val card = this.card
                    card.isClickable = false
                    card.isFocusable = false
                    card.alpha = 0.5f
                    card.foreground = null
                    card.setOnClickListener(null)
                    subtitle.text = subtitle.context.getString(StringResourceIds.profile_list_footer_subtitle, maxProfiles)
                    subtitle.visibility = View.VISIBLE
                    iconColour = ContextCompat.getColor(context, ColorRes.colorDisabled)
                }
                // The icon tint and the title share one colour, so both turn grey together.
                icon.imageTintList = ColorStateList.valueOf(iconColour)
                title.setTextColor(iconColour)
            }
        } else if (holder is ProfileViewHolder.LinkedPatientViewHolder) {
            val profile = displayedProfiles[position]
            holder.binding.valueText.setText(context.getString(StringResourceIds.x_space_x, profile.firstName, profile.lastName))
            holder.binding.titleText.setOnClickListener { listener.onProfileClicked(profile, holder) }
        }
    }

    override fun getItemCount(): Int {
        // A single primary profile gives 2 rows. An empty list gives a header plus a footer, 2
        // rows. Otherwise it is the profiles plus a footer: 3 profiles give 4 rows.
        if (displayedProfiles.size == 1 && displayedProfiles[0].primaryPatient) {
            return 2
        } else if (isProfilesEmpty()) {
            return displayedProfiles.size + 2
        } else {
            return displayedProfiles.size + 1
        }
    }

    override fun getItemId(position: Int): Long {
        if (displayedProfiles.size <= position) return 0
        return displayedProfiles[position].id.hashCode().toLong()
    }

    /**
     * With 2 profiles, positions 0 and 1 are profiles and 2 is the footer. With none, 0 is the
     * header and 1 is the footer.
     */
    override fun getItemViewType(position: Int): Int {
        if (position == 0) {
            return if (isProfilesEmpty()) {
                headerViewType
            } else {
                profileViewType
            }
        } else if (position == itemCount - 1) {
            return footerViewType
        } else {
            return profileViewType
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ProfileViewHolder {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        // Any view type other than header or footer inflates a profile row.
        return when (viewType) {
            headerViewType -> {
                val binding = ItemHomeProfileHeaderBinding.inflate(inflater, parent, false)
                ProfileViewHolder.HeaderViewHolder(binding)
            }

            footerViewType -> {
                val binding = ItemHomeProfileFooterBinding.inflate(inflater, parent, false)
                ProfileViewHolder.FooterViewHolder(binding)
            }

            else -> {
                val binding = ItemSettingsLinkedPatientsProfileBinding.inflate(inflater, parent, false)
                ProfileViewHolder.LinkedPatientViewHolder(binding)
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateProfiles(profiles: List<PatientProfile>) {
        this.profiles = profiles.map { it.info }

        // Primary patients are dropped and selected profiles sorted first. sortedWith is stable,
        // so ties keep their input order.
        this.displayedProfiles = profiles
            .toList()
            .filterNot { it.info.primaryPatient }
            .sortedWith(ProfileComparator())
            .map { it.info }

        notifyDataSetChanged()
    }

    private fun isProfilesEmpty(): Boolean {
        return displayedProfiles.isEmpty()
    }

    fun setMaxProfiles(value: Int) {
        // A value of 5 stores 4. Nothing is redrawn here, so the new limit shows only on the next
        // bind.
        maxProfiles = value - 1
    }

    // Orders selected profiles first
    class ProfileComparator : Comparator<PatientProfile> {

        override fun compare(o1: PatientProfile, o2: PatientProfile): Int {
            // Swapped arguments put profiles with isSelected true ahead of the rest.
            return compareValues(o2.isSelected(), o1.isSelected())
        }
    }
}
