/*
 * Renders a settings screen made of headers, option rows and a sign-out button, each with its own
 * binding. getItemViewType maps an item to its ViewType ordinal, onCreateViewHolder turns that
 * ordinal back into a holder, and onBindViewHolder casts the holder by the item's type, so items
 * and holders stay paired through the same enum. setItems replaces the whole list and rebinds
 * everything. Option rows are tinted when highlightEnabled is set and the title is one of the
 * emphasized strings.
 */
package com.meldenia.prescriptions.ui.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.meldenia.prescriptions.R
import com.meldenia.prescriptions.utils.visibilityOf
import app.binding.LoadableButtonBinding
import app.binding.MessageBinding
import app.binding.SettingsOptionBinding

class MainSettingsAdapter(
    private val context: Context,
    private val highlightEnabled: Boolean
) : RecyclerView.Adapter<MainSettingsAdapter.MainSettingsViewHolder>() {

    sealed class MainSettingsViewHolder(binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {
        class HeaderViewHolder(val binding: MessageBinding) : MainSettingsViewHolder(binding)
        class OptionViewHolder(val binding: SettingsOptionBinding) : MainSettingsViewHolder(binding)
        class SignOutViewHolder(val binding: LoadableButtonBinding) : MainSettingsViewHolder(binding)
    }

    /**
     * Empty until setItems is called, so nothing shows before then.
     */
    private var items = listOf<MainSettingsItem>()

    /**
     * Matches by string resource ID, so only options whose titleRes is one of these six resources
     * count as emphasized.
     */
    private fun isEmphasized(item: MainSettingsItem.OptionItem): Boolean {
        return item.titleRes == R.string.settings_emphasized_title_one
            || item.titleRes == R.string.settings_emphasized_title_two
            || item.titleRes == R.string.settings_emphasized_title_three
            || item.titleRes == R.string.settings_emphasized_title_four
            || item.titleRes == R.string.settings_emphasized_title_five
            || item.titleRes == R.string.settings_emphasized_title_six
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MainSettingsViewHolder {
        val inflater = LayoutInflater.from(context)

        // A viewType that matches no ViewType ordinal falls to the else branch and throws
        // IllegalStateException.
        return when (viewType) {
            MainSettingsItem.ViewType.HEADER.ordinal -> {
                val binding = MessageBinding.inflate(inflater, parent, false)
                MainSettingsViewHolder.HeaderViewHolder(binding)
            }

            MainSettingsItem.ViewType.OPTION.ordinal -> {
                val binding = SettingsOptionBinding.inflate(inflater, parent, false)
                MainSettingsViewHolder.OptionViewHolder(binding)
            }

            MainSettingsItem.ViewType.SIGN_OUT.ordinal -> {
                val binding = LoadableButtonBinding.inflate(inflater, parent, false)
                MainSettingsViewHolder.SignOutViewHolder(binding)
            }

            else -> error("invalid viewType")
        }
    }

    override fun getItemCount(): Int = items.size
    /**
     * onCreateViewHolder switches on this same ordinal, so reordering the enum keeps both sides
     * consistent.
     */
    override fun getItemViewType(position: Int): Int = items[position].viewType.ordinal

    override fun onBindViewHolder(holder: MainSettingsViewHolder, position: Int) {
        val item = items[position]

        // Each cast relies on getItemViewType having chosen the holder type from this same item;
        // if they disagree, a ClassCastException is thrown.
        if (item is MainSettingsItem.HeaderItem) {
            (holder as MainSettingsViewHolder.HeaderViewHolder).binding.tvMessage.text =
                context.getString(item.titleRes)
        }

        if (item is MainSettingsItem.OptionItem) {
            (holder as MainSettingsViewHolder.OptionViewHolder).binding.apply {
                optionTitle.text = context.getString(item.titleRes)

                enabledView.visibility = visibilityOf(item.enabled)

                divider.visibility = dividerVisibility(position)

                // Set on every bind, which replaces any listener left from the item this recycled
                // row showed before.
                root.setOnClickListener(item.onClickListener)

                // Both branches set the text colour and the icon tint, so a recycled row never
                // keeps the emphasized colour from an earlier item.
                if (highlightEnabled && isEmphasized(item)) {
                    optionTitle.setTextColor(ContextCompat.getColor(context, R.color.settings_emphasized_text))
                    ImageViewCompat.setImageTintList(
                        icon,
                        ColorStateList.valueOf(ContextCompat.getColor(context, R.color.settings_emphasized_text))
                    )
                } else {
                    optionTitle.setTextColor(ContextCompat.getColor(context, R.color.settings_default_text))
                    ImageViewCompat.setImageTintList(
                        icon,
                        ColorStateList.valueOf(ContextCompat.getColor(context, R.color.settings_default_text))
                    )
                }
            }
        }

        if (item is MainSettingsItem.SignOutItem) {
            (holder as MainSettingsViewHolder.SignOutViewHolder).binding.apply {
                actionButton.setOnClickListener(item.onClickListener)
            }
        }
    }

    /**
     * Shows a divider only on an option whose previous row isn't an option, which is the first row
     * of each run of options. For Header, Option, Option, SignOut, position 1 shows it and
     * position 2 doesn't. Position 0 is checked first, so items[-1] is never read.
     */
    private fun dividerVisibility(position: Int): Int {
        return if (position == 0 || (items[position - 1] !is MainSettingsItem.OptionItem)) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(items: List<MainSettingsItem>) {
        // Keeps the given list as is and redraws every row, with no item animations.
        this.items = items
        notifyDataSetChanged()
    }
}
