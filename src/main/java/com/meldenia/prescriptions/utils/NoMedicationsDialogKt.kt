/*
 * Shows a one-button Material alert whose button has no listener, so tapping it only dismisses the
 * dialog and nothing else runs.
 */
package com.meldenia.prescriptions.utils

import android.content.Context
import com.meldenia.prescriptions.R
import com.meldenia.prescriptions.StringResourceIds
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * Asks the user to select at least one medication before a request is started.
 */
fun Context.showNoMedicationsDialog() {
    MaterialAlertDialogBuilder(this)
        .setMessage(R.string.no_medications_selected)
        .setPositiveButton(getString(StringResourceIds.dialogPositiveButton), null)
        .show()
}
