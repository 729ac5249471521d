/*
 * Feeds a RecyclerView of home-screen profile cards from a flat list of sealed items that
 * updateProfiles rebuilds on each call. updateProfiles stores the profile count and the limit.
 * With fewer than two profiles it builds a dialog item and an enabled add button; otherwise it
 * lists the profiles with the selected one first, followed by an add button that turns off when
 * the count equals the limit. getItemViewType maps each item to an enum ordinal,
 * onCreateViewHolder inflates the matching binding, and onBindViewHolder casts the item at that
 * position back to its subtype. Taps are reported to the ProfileListListener passed in at
 * construction.
 */
package com.meldenia.prescriptions.ui.fragments.home

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.meldenia.prescriptions.ColorRes
import com.meldenia.prescriptions.DrawableIds
import com.meldenia.prescriptions.StringResourceIds
import com.meldenia.prescriptions.ui.view_models.home.HomeProfileViewModel
import com.meldenia.prescriptions.utils.getSelectableItemBackground
import databinding.ItemHomeAddProfileBinding
import app.binding.CardItemBinding7 as ItemHomeProfileBinding
import databinding.ItemHomeProfilesDialogBinding
import org.openapitools.client.models.LinkedPatientInfo

class HomeProfilesListAdapter(private val context: Context, private val listener: ProfileListListener) :
    RecyclerView.Adapter<HomeProfilesListAdapter.ProfileViewHolder>() {

    /**
     * The whole list is replaced on each update and never changed in place; until updateProfiles
     * is first called it is empty and nothing is shown.
     */
    private var items: List<ProfileListItem> = emptyList()
    private var profileCount = 0
    /**
     * Text only ever shows this as maxProfiles - 1, so a limit of 5 is displayed as 4.
     */
    private var maxProfiles = 0

    /**
     * There is one holder subtype per layout, and the sealed hierarchy lets the when in
     * onBindViewHolder cover every case without an else.
     */
    sealed class ProfileViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {
        class ProfileItemViewHolder(val binding: ItemHomeProfileBinding) :
            ProfileViewHolder(binding.root)

        class DialogViewHolder(val binding: ItemHomeProfilesDialogBinding) :
            ProfileViewHolder(binding.root)

        class AddButtonViewHolder(val binding: ItemHomeAddProfileBinding) :
            ProfileViewHolder(binding.root)
    }

    sealed class ProfileListItem {
        /**
         * The private constructor and shared instance mean every dialog row in any list is the
         * same object.
         */
        class DialogItem private constructor() : ProfileListItem() {
            companion object {
                val instance = DialogItem()
            }
        }

        class ProfileItem(val profile: HomeProfileViewModel.Profile) : ProfileListItem()

        /**
         * titleRes is a string resource id, and enabled decides whether the card is clickable or
         * dimmed with the limit message.
         */
        class AddButtonItem(val titleRes: Int, val enabled: Boolean) : ProfileListItem()
    }

    /**
     * The ordinals are the view-type ints, and both getItemViewType and onCreateViewHolder read
     * them from here, so the two stay in step.
     */
    private enum class ViewType {
        DIALOG,
        ADD_BUTTON,
        PROFILE
    }

    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is ProfileListItem.AddButtonItem -> {
                ViewType.ADD_BUTTON.ordinal
            }

            is ProfileListItem.DialogItem -> {
                ViewType.DIALOG.ordinal
            }

            is ProfileListItem.ProfileItem -> {
                ViewType.PROFILE.ordinal
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProfileViewHolder {
        val layoutInflater = LayoutInflater.from(context)
        return when (viewType) {

            ViewType.DIALOG.ordinal -> {
                val binding = ItemHomeProfilesDialogBinding.inflate(layoutInflater, parent, false)
                ProfileViewHolder.DialogViewHolder(binding)
            }

            ViewType.ADD_BUTTON.ordinal -> {
                val binding = ItemHomeAddProfileBinding.inflate(layoutInflater, parent, false)
                ProfileViewHolder.AddButtonViewHolder(binding)
            }

            else -> {
                // Any view type not matched above falls through here, and PROFILE is handled only
                // by this branch.
                val binding = ItemHomeProfileBinding.inflate(layoutInflater, parent, false)
                ProfileViewHolder.ProfileItemViewHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: ProfileViewHolder, position: Int) {
        when (holder) {
            is ProfileViewHolder.DialogViewHolder -> {
                val binding = holder.binding
                // With maxProfiles 3, the subtitle string is given the number 2.
                binding.subtitleText.text = context.getString(StringResourceIds.profilesDialogSubtitle, maxProfiles - 1)
            }

            is ProfileViewHolder.AddButtonViewHolder -> {
                // The cast holds because the holder's type came from getItemViewType on the item
                // at this same position.
                val item = items[position] as ProfileListItem.AddButtonItem
                val binding = holder.binding
                val textColor: Int
                // Each branch sets clickability, alpha, foreground, listener, subtitle and text
                // color, because recycled holders would otherwise keep these from the item they
                // showed before.
                if (item.enabled) {
                    binding.card.apply {
                        isClickable = true
                        isFocusable = true
                        alpha = 1.0f
                        setOnClickListener {
                            listener.onAddClicked()
                        }
                        foreground = context.getSelectableItemBackground()
                    }

                    binding.subtitle.visibility = View.GONE
                    textColor = ContextCompat.getColor(context, ColorRes.enabledText)
                } else {
                    binding.card.apply {
                        isClickable = false
                        isFocusable = false
                        // Half alpha dims the whole card, along with the disabled text color set
                        // below.
                        alpha = 0.5f
                        foreground = null
                        setOnClickListener(null)
                    }
                    binding.subtitle.apply {
                        text = context.getString(StringResourceIds.profilesLimitReached, maxProfiles - 1)
                        visibility = View.VISIBLE
                    }
                    textColor = ContextCompat.getColor(context, ColorRes.disabledText)
                }
                binding.title.text = context.getString(item.titleRes)
                binding.title.setTextColor(textColor)
            }

            is ProfileViewHolder.ProfileItemViewHolder -> {
                val item = items[position] as ProfileListItem.ProfileItem
                val profile = item.profile
                val binding = holder.binding
                binding.statusText.text =
                    context.getString(
                        StringResourceIds.profileFullName,
                        profile.linkedPatientInfo.firstName,
                        profile.linkedPatientInfo.lastName
                    )
                // The selected card shows the title text in place of the icon and value text, uses
                // a bold name and has its listener cleared, so tapping it does nothing.
                if (profile.selected) {
                    binding.icon.visibility = View.GONE
                    binding.titleText.visibility = View.VISIBLE
                    binding.valueText.visibility = View.GONE
                    binding.statusText.setTypeface(binding.statusText.typeface, Typeface.BOLD)
                    binding.card.setCardBackgroundColor(
                        ContextCompat.getColor(
                            context,
                            ColorRes.selectedCardBackground
                        )
                    )
                    binding.content.background =
                        ContextCompat.getDrawable(context, DrawableIds.selectedProfileBackground)
                    binding.card.setOnClickListener(null)
                } else {
                    binding.icon.visibility = View.VISIBLE
                    binding.titleText.visibility = View.GONE
                    binding.valueText.visibility = View.VISIBLE
                    binding.statusText.setTypeface(binding.statusText.typeface, Typeface.NORMAL)
                    binding.content.background =
                        ContextCompat.getDrawable(context, DrawableIds.profileBackground)
                    // Only unselected cards report a tap, and they pass that profile's linked
                    // patient info to the listener.
                    binding.card.setOnClickListener {
                        listener.onProfileSelected(profile.linkedPatientInfo)
                    }
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The lint warning is suppressed because the whole list is redrawn with no item-level diff.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateProfiles(profiles: List<HomeProfileViewModel.Profile>, maxProfiles: Int) {
        this.maxProfiles = maxProfiles
        this.profileCount = profiles.size

        // With 0 or 1 profiles the result is always [dialog, enabled add button], and any single
        // profile is not listed.
        if (profileCount < 2) {
            items = listOf(
                ProfileListItem.DialogItem.instance,
                ProfileListItem.AddButtonItem(StringResourceIds.addProfileTitleEmpty, true)
            )
            notifyDataSetChanged()
            return
        }

        val list = mutableListOf<ProfileListItem>()
        // sortedWith returns a new list and is stable, so profiles that are not selected keep
        // their input order.
        profiles.sortedWith(ProfileComparator()).forEach {
            list.add(ProfileListItem.ProfileItem(it))
        }
        // With a limit of 4, three profiles leave the button enabled and four disable it.
        list.add(
            ProfileListItem.AddButtonItem(
                StringResourceIds.addProfileTitle,
                profileCount != maxProfiles
            )
        )
        items = list
        notifyDataSetChanged()
    }

    /**
     * These are the only two callbacks: a tap on an enabled add card and a tap on an unselected
     * profile card.
     */
    interface ProfileListListener {
        fun onAddClicked()
        fun onProfileSelected(linkedPatientInfo: LinkedPatientInfo)
    }

    // Orders the selected profile first
    class ProfileComparator : Comparator<HomeProfileViewModel.Profile> {
        override fun compare(
            o1: HomeProfileViewModel.Profile,
            o2: HomeProfileViewModel.Profile
        ): Int {
            // The arguments are reversed: with o1 selected and o2 not, compareValues(false, true)
            // is negative, so o1 sorts first.
            return compareValues(o2.selected, o1.selected)
        }
    }
}
