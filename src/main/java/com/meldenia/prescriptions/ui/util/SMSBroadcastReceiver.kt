/*
 * Receives SMS Retriever broadcasts. On a successful retrieval, it pulls a six-digit code from the
 * message text and hands it to whichever listener the owner has assigned. A timeout only logs, and
 * other status codes are ignored.
 */
package com.meldenia.prescriptions.ui.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.meldenia.prescriptions.utils.Logger
import com.meldenia.prescriptions.utils.extractSixDigits
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

class SMSBroadcastReceiver : BroadcastReceiver()
{
    private val TAG: String = "SMSBroadcastReceiver"

    var listener: CodeReceivedListener? = null

    override fun onReceive(context: Context, intent: Intent)
    {

        if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action)
        {
            val extras = intent.extras
            val status = extras?.get(SmsRetriever.EXTRA_STATUS) as Status

            when (status.statusCode)

            {
                CommonStatusCodes.SUCCESS       ->
                {
                    // Get SMS message contents
                    val message: CharSequence =
                        extras.get(SmsRetriever.EXTRA_SMS_MESSAGE) as CharSequence

                    val code = message.extractSixDigits()

                    Logger.log(TAG, "Got the code! ")
                    // The listener is read at delivery time, so it can be attached or swapped
                    // after the receiver is registered. When extractSixDigits returns null, or no
                    // listener is set, no callback happens.
                    code?.let { listener?.onCodeReceived(it) }

                }
                CommonStatusCodes.TIMEOUT       -> Logger.log(TAG, "No code here")
            }
        }
    }

    interface CodeReceivedListener
    {
        fun onCodeReceived(code: String)
    }

}
