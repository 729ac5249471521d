/*
 * Describes settings-list rows as a sealed hierarchy. Each subclass pins its own ViewType, and
 * option and sign-out rows carry the click listener that a caller attaches.
 */
package com.meldenia.prescriptions.ui.adapters

import android.view.View

sealed class MainSettingsItem {
  enum class ViewType {
    HEADER, OPTION, SIGN_OUT
  }

  class HeaderItem(val titleRes: Int) : MainSettingsItem() {
    override val viewType: ViewType = ViewType.HEADER
  }

  class OptionItem(
    val titleRes: Int,
    val enabled: Boolean = false,
    val onClickListener: View.OnClickListener
  ) : MainSettingsItem() {
    override val viewType: ViewType = ViewType.OPTION
  }

  class SignOutItem(val onClickListener: View.OnClickListener) : MainSettingsItem() {
    override val viewType: ViewType = ViewType.SIGN_OUT
  }

  abstract val viewType: ViewType
}
