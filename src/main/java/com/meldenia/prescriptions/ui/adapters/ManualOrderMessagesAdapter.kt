/*
 * Lists manual-order messages in a RecyclerView, one row per message; caller lambdas build each
 * row's body and button text, and a button tap returns that message's order id.
 */
package com.meldenia.prescriptions.ui.adapters

import android.content.Context
import android.text.SpannedString
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.meldenia.prescriptions.ui.view_models.home.MedicationViewModel
import app.binding.MedicationItemBinding

/**
 * The list is read on each bind and count, so the caller must notify the adapter after changing
 * it.
 */
class ManualOrderMessagesAdapter(private val context: Context,
                               private val messages: List<MedicationViewModel.Message>,
                               private val getMessageBody: (MedicationViewModel.Message) -> SpannedString,
                               private val getMessageView: () -> SpannedString,
                               private val onMessageClicked: (String) -> Unit) :
    RecyclerView.Adapter<ManualOrderMessagesAdapter.MessageViewHolder>() {
    class MessageViewHolder(val binding: MedicationItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: MessageViewHolder, position: Int) {
        val binding = holder.binding
        val message = messages[position]
        binding.txv.text = getMessageBody(message)
        /**
         * This lambda takes no message, so every row shows the same button text.
         */
        binding.btn.text = getMessageView()

        /**
         * Rebinding a recycled holder replaces its listener, so taps report the current message.
         */
        binding.btn.setOnClickListener {
            onMessageClicked(message.orderId)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageViewHolder {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        val binding = MedicationItemBinding.inflate(inflater, parent, false)

        return MessageViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return messages.size
    }
}
