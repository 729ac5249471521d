package com.meldenia.prescriptions.utils

import android.content.Context
import android.graphics.Color
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.meldenia.prescriptions.BaseApplication
import com.meldenia.prescriptions.DrawableIds
import com.meldenia.prescriptions.StringResourceIds
import com.meldenia.prescriptions.engine.api.HttpStatusRanges
import com.meldenia.prescriptions.ui.util.CoopAlertDialogV2
import com.meldenia.prescriptions.ui.util.CountdownAlertDialog
import com.meldenia.prescriptions.utils.async.ResponseError
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import org.openapitools.client.models.Message

/**
 * Only ResponseError is shown. Other throwables, null, or a fragment with no context are ignored.
 */
fun Fragment.handleFragmentError(e: Throwable?) {
    if (e is ResponseError) {
        context?.showResponseError(e)
    }
}

// Helper to create and show error dialog on main thread
private fun showErrorDialogOnMain(context: Context, message: String) {
    val builder = MaterialAlertDialogBuilder(context)
    builder.setMessage(message)
    builder.setPositiveButton(context.getString(StringResourceIds.dialogPositiveButton), null)
    builder.setNegativeButton(context.getString(StringResourceIds.dialogNegativeButton)) { dialogInterface, _ ->
        BaseApplication.instance.engineHolder.onErrorDialogNegativeAction()
    }
    val dialog = builder.create()
    dialog.show()
}

/**
 * Shows an error dialog with the given message, if the fragment is attached to a context.
 * @param message Message to be presented to the user.
 */
fun Fragment.showMessageDialog(message: String) {
    context?.let { ctx ->
        val dialogBuilder = MaterialAlertDialogBuilder(ctx).apply {
            setTitle(getString(StringResourceIds.errorDialogTitle))
            setMessage(message)
            // The empty listener still closes the dialog, as alert dialog buttons dismiss on
            // click.
            setPositiveButton(getString(StringResourceIds.dialogPositiveButton)) { _, _ -> }
            setNegativeButton(getString(StringResourceIds.dialogNegativeButton)) { _, _ ->
                BaseApplication.instance.engineHolder.onErrorDialogNegativeAction()
            }
        }
        val dialog = dialogBuilder.create()
        dialog.show()
    }
}

/**
 * The countdown runs for 60000 ms, i.e. 60 seconds.
 */
fun Context.showTimedAlert(
    titleId: Int = StringResourceIds.timedAlertTitle,
    messageId: Int = StringResourceIds.timedAlertMessage,
    buttonTextId: Int = StringResourceIds.timedAlertButton
) {
    CountdownAlertDialog(
        context = this,
        durationMillis = 60000L,
        message = getString(messageId)
    ).apply {
        setIcon(DrawableIds.timedAlertIcon)
        setTitle(getString(titleId))
        setPositiveButton(getString(buttonTextId)) { dialogInterface, _ -> dialogInterface?.dismiss() }
        show()
    }
}

fun Context.showAlertWithDismissCallback(
    message: Message,
    onDismiss: (() -> Unit)?
) {
    CoopAlertDialogV2(this).apply {
        setTitle(getString(StringResourceIds.messageAlertTitle))
        setMessage(message.text)
        setIcon(
            ContextCompat.getDrawable(this@showAlertWithDismissCallback, DrawableIds.messageAlertIcon)?.apply {
                setTint(Color.BLACK)
            }
        )
        setPositiveButton(
            getString(StringResourceIds.dialogPositiveButton)) { dialog, _ ->
            dialog.dismiss()
        }
        // Runs on every dismissal, including the positive button, back press and outside taps.
        setOnDismissListener { onDismiss?.invoke() }
        show()
    }
}

/**
 * Shows a dialog for 400 response error
 * @param e The ResponseError containing error code and details
 */
fun Context.show400Dialog(e: ResponseError? = null) {
    ContextCompat.getMainExecutor(this).execute { show400ErrorDialogOnMain(this, e) }
}

// Full implementation for 400 dialog
private fun show400ErrorDialogOnMain(context: Context, e: ResponseError?) {
    val builder = MaterialAlertDialogBuilder(context)
    builder.setTitle(context.getString(StringResourceIds.errorDialogTitle))
    // An empty string rather than null keeps the message view in the layout, so the fallback below
    // has a view to fill.
    builder.setMessage(e?.readableMessage ?: "")

    // Positive option - just dismiss the dialog
    builder.setPositiveButton(context.getString(StringResourceIds.dialogPositiveButton)) { dialog, which ->
        // Just dismiss the dialog, no other action needed
    }

    builder.setNegativeButton(context.getString(StringResourceIds.dialogNegativeButton)) { dialog, which ->
        BaseApplication.instance.engineHolder.onErrorDialogNegativeAction()
    }
    val dialog = builder.create()
    // The message view exists only after show(), so the lookup must follow it.
    dialog.show()
    // Fall back to a generic message when the error has no readable message
    val messageView = dialog.findViewById<TextView>(android.R.id.message)
    // Blank covers null, empty and whitespace-only messages.
    if(e?.readableMessage.isNullOrBlank()) {
        messageView?.setText(context.getString(StringResourceIds.errorDialogFallbackMessage))
    }
}

/**
 * Shows a dialog for 500 response error
 * @param e The ResponseError containing error code and details
 */
fun Context.show500Dialog(e: ResponseError? = null) {
    ContextCompat.getMainExecutor(this).execute { show500ErrorDialogOnMain(this, e) }
}

// Full implementation for 500 dialog
private fun show500ErrorDialogOnMain(context: Context, e: ResponseError?) {
    val builder = MaterialAlertDialogBuilder(context)
    builder.setTitle(context.getString(StringResourceIds.errorDialogTitle))
    builder.setMessage(e?.readableMessage ?: "")

    // Positive option - just dismiss the dialog
    builder.setPositiveButton(context.getString(StringResourceIds.dialogPositiveButton)) { dialog, which ->
        // Just dismiss the dialog, no other action needed
    }

    // Same behaviour as the 400 dialog. Only the choice made in showResponseError differs.
    builder.setNegativeButton(context.getString(StringResourceIds.dialogNegativeButton)) { dialog, which ->
        BaseApplication.instance.engineHolder.onErrorDialogNegativeAction()
    }
    val dialog = builder.create()
    dialog.show()
    // Fall back to a generic message when the error has no readable message
    val messageView = dialog.findViewById<TextView>(android.R.id.message)
    if(e?.readableMessage.isNullOrBlank()) {
        messageView?.setText(context.getString(StringResourceIds.errorDialogFallbackMessage))
    }
}

/**
 * A null error, a null code or any code outside the client error range all get the 500 dialog.
 */
fun Context.showResponseError(e: ResponseError?) {
    val code = e?.code
    if (code != null && HttpStatusRanges.clientErrorRange.contains(code)) {
        show400Dialog(e)
    } else {
        show500Dialog(e)
    }
}

fun Context.showErrorDialog(message: String) {
    ContextCompat.getMainExecutor(this).execute { showErrorDialogOnMain(this, message) }
}

/**
 * Unlike handleFragmentError, a null error still shows the 500 dialog. A detached fragment shows
 * nothing.
 */
fun Fragment.showFragmentResponseError(e: ResponseError?) { context?.showResponseError(e) }
