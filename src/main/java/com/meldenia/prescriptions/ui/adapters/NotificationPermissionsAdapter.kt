/*
 * Shows notification permission choices in a RecyclerView: header rows, email and push checkbox
 * rows, and a locked email row that always shows as checked. Callers hand a new list to
 * submitItems, which replaces the backing list and dispatches a diff. RecyclerView then calls
 * getItemViewType, and that enum ordinal picks the holder class in onCreateViewHolder and the bind
 * method in onBindViewHolder. Taps on the active email and push checkboxes pass the row's
 * Permission to the constructor callback.
 */
package com.meldenia.prescriptions.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.binding.CheckItemBinding
import app.binding.TitleRowBinding
import com.meldenia.prescriptions.AppConstants
import com.meldenia.prescriptions.ColorRes
import com.meldenia.prescriptions.StringResourceIds
import com.meldenia.prescriptions.engine.usecase.NotificationPermissionsUseCase.Permission
import com.meldenia.prescriptions.ui.util.DiffCallback
import com.meldenia.prescriptions.ui.util.textAppearance

class NotificationPermissionsAdapter(
  private val context: Context,
  private val onPermissionClicked: (Permission) -> Unit
) : RecyclerView.Adapter<NotificationPermissionsAdapter.ViewHolder>() {

  /**
   * The adapter owns this backing list. Only submitItems changes it, and the count, type and bind
   * calls read from it by position.
   */
  private val deviceSubscriptionOptions: MutableList<Item> = mutableListOf()

  init {
    // getItemId returns the position, so a row's stable ID is its index, not anything about its
    // content.
    setHasStableIds(true)
  }

  fun submitItems(items: List<Item>) {
    // The callback is built from the current and incoming lists before the backing list is
    // replaced. Updates are dispatched only after the swap, so RecyclerView's follow-up bind calls
    // read the new items.
    val diffCallback = DiffCallback(deviceSubscriptionOptions, items)
    deviceSubscriptionOptions.clear()
    deviceSubscriptionOptions += items
    diffCallback.dispatchUpdates(this)
  }

  private fun bindHeader(
    binding: TitleRowBinding,
    showTopPadding: Boolean,
    item: Item.NotificationHeaderItem
  ) {
    // Only a header at position 0 gets top padding. For example, a header at position 2 has its
    // padding hidden.
    binding.topPadding.visibility = if (showTopPadding) View.VISIBLE else View.GONE
    binding.titleText.text = context.getString(item.title)
    binding.subtitleText.text = context.getString(item.description)
  }

  private fun bindEmailPermission(binding: CheckItemBinding, item: Item.EmailPermissionItem) {
    binding.label.text = context.getString(StringResourceIds.permissionsEmailOption)
    // Each bind method sets the listener, checked, focusable and enabled state together, so a
    // reused checkbox keeps nothing from its previous row.
    binding.checkBox.setOnClickListener { onPermissionClicked(item.permission) }
    binding.checkBox.isChecked = item.permissionEnabled
    binding.checkBox.isFocusable = true
    binding.checkBox.isEnabled = true
  }

  private fun setupEmailAlwaysEnabled(binding: CheckItemBinding) {
    val email = context.getString(StringResourceIds.permissionsEmailOption)
    val alwaysEnabledMessage = context.getString(StringResourceIds.permissionsAlwaysEnabled)
    binding.checkBox.isChecked = true
    binding.checkBox.isFocusable = false
    binding.checkBox.isEnabled = false
    // Removing the listener keeps taps on this locked row from reaching onPermissionClicked.
    binding.checkBox.setOnClickListener(null)

    // The label shows the email option text plus an asterisk. A new line follows with the
    // always-enabled message, in the highlight color and the app's text appearance.
    binding.label.text = buildSpannedString {
      append(email + "*")
      appendLine()
      color(ContextCompat.getColor(context, ColorRes.highlight)) {
        textAppearance(context, AppConstants.textAppearance) {
          append(alwaysEnabledMessage)
        }
      }
    }
  }

  private fun bindPushPermission(binding: CheckItemBinding, item: Item.PushPermissionItem) {
    binding.label.text = context.getString(StringResourceIds.permissionsPushOption)
    binding.checkBox.setOnClickListener { onPermissionClicked(item.permission) }
    binding.checkBox.isChecked = item.permissionEnabled
    binding.checkBox.isFocusable = true
    binding.checkBox.isEnabled = true
  }

  /**
   * The holder type was chosen from this same item's viewType, so each cast matches its item. The
   * always-enabled row needs no item data, so its item is not read.
   */
  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    val item = deviceSubscriptionOptions[position]
    when (holder) {
      is ViewHolder.HeaderViewHolder -> bindHeader(
        holder.binding,
        position == 0,
        item as Item.NotificationHeaderItem
      )
      is ViewHolder.EmailAlwaysEnabledViewHolder -> setupEmailAlwaysEnabled(holder.binding)
      is ViewHolder.EmailPermissionViewHolder -> bindEmailPermission(
        holder.binding,
        item as Item.EmailPermissionItem
      )
      is ViewHolder.PushPermissionViewHolder -> bindPushPermission(
        holder.binding,
        item as Item.PushPermissionItem
      )
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    val layoutInflater = LayoutInflater.from(context)

    // viewType is the ordinal returned by getItemViewType. For example, a PushPermissionItem
    // yields 1, which equals PUSH_PERMISSION.ordinal and creates a PushPermissionViewHolder. Any
    // other value throws IllegalStateException.
    return when (viewType) {
      ViewType.HEADER.ordinal -> ViewHolder.HeaderViewHolder(
        TitleRowBinding.inflate(layoutInflater, parent, false)
      )
      ViewType.PUSH_PERMISSION.ordinal -> ViewHolder.PushPermissionViewHolder(
        CheckItemBinding.inflate(layoutInflater, parent, false)
      )
      ViewType.EMAIL_PERMISSION.ordinal -> ViewHolder.EmailPermissionViewHolder(
        CheckItemBinding.inflate(layoutInflater, parent, false)
      )
      ViewType.EMAIL_PERMISSION_ALWAYS.ordinal -> ViewHolder.EmailAlwaysEnabledViewHolder(
        CheckItemBinding.inflate(layoutInflater, parent, false)
      )
      else -> error("invalid viewType $viewType")
    }
  }

  override fun getItemCount(): Int = deviceSubscriptionOptions.size

  override fun getItemId(position: Int): Long = position.toLong()

  override fun getItemViewType(position: Int): Int = deviceSubscriptionOptions.get(position)
    .viewType
    .ordinal

  /**
   * The ordinals of these entries serve as the view-type ints. Adding or reordering entries
   * changes those ints, but creation and lookup both use ordinal, so they stay in step.
   */
  enum class ViewType {
    HEADER,
    PUSH_PERMISSION,
    EMAIL_PERMISSION,
    EMAIL_PERMISSION_ALWAYS
  }

  /**
   * Each item fixes its ViewType in the constructor, which ties the data class to its layout and
   * holder.
   */
  sealed class Item(val viewType: ViewType) {
    object EmailAlwaysEnabledItem : Item(ViewType.EMAIL_PERMISSION_ALWAYS)

    data class NotificationHeaderItem(
      val title: Int,
      val description: Int,
    ) : Item(ViewType.HEADER)

    data class EmailPermissionItem(
      val permission: Permission,
      val permissionEnabled: Boolean,
    ) : Item(ViewType.EMAIL_PERMISSION)

    data class PushPermissionItem(
      val permission: Permission,
      val permissionEnabled: Boolean,
    ) : Item(ViewType.PUSH_PERMISSION)
  }

  /**
   * Three holders share CheckItemBinding but are separate classes, so onBindViewHolder can choose
   * the bind behaviour by holder type.
   */
  sealed class ViewHolder(binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {
    class HeaderViewHolder(val binding: TitleRowBinding) : ViewHolder(binding)

    class EmailAlwaysEnabledViewHolder(val binding: CheckItemBinding) : ViewHolder(binding)

    class EmailPermissionViewHolder(val binding: CheckItemBinding) : ViewHolder(binding)

    class PushPermissionViewHolder(val binding: CheckItemBinding) : ViewHolder(binding)
  }
}
