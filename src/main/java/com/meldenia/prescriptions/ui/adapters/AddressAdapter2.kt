/*
 * Shows a list of addresses as rows in a RecyclerView and passes a tapped row's address to the
 * supplied listener. onCreateViewHolder inflates an InfoRowBinding row, and onBindViewHolder fills
 * it from the list entry at the holder's adapter position. Line1 goes in one text view, and the
 * remaining parts are joined with commas in the other. The row at the final position has its
 * separator hidden.
 */
package com.meldenia.prescriptions.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.binding.InfoRowBinding
import com.meldenia.prescriptions.model.Address

class AddressAdapter2(private val context: Context, private val addresses: List<Address>, private val onAddressClickListener: OnAddressClickListener) : RecyclerView.Adapter<AddressAdapter2.AddressViewHolder>() {

    interface OnAddressClickListener {
        fun onAddressSelected(address: Address)
    }

    class AddressViewHolder(val binding: InfoRowBinding) : RecyclerView.ViewHolder(binding.root)

    private fun onAddressClick(address: Address, view: View) {
        onAddressClickListener.onAddressSelected(address)
    }

    override fun onBindViewHolder(holder: AddressViewHolder, position: Int) {
        holder.binding.let { binding ->
            val address = addresses[holder.adapterPosition]

            binding.secondText.text = address.line1

            // Optional lines that are null are skipped, so no empty ", " appears, and the postcode
            // always comes last: line2 "Flat 2", line3 null, line4 "Town", postcode "AB1" gives
            // "Flat 2, Town, AB1".
            val addressBuilder = StringBuilder()
            address.line2?.let { addressBuilder.append("$it, ") }
            address.line3?.let { addressBuilder.append("$it, ") }
            address.line4?.let { addressBuilder.append("$it, ") }
            addressBuilder.append(address.postCode)

            binding.firstText.text = addressBuilder.toString()

            binding.root.setOnClickListener { view: View ->
                onAddressClick(address, view)
            }

            // Both branches set visibility because recycled rows keep whatever the previous
            // binding left.
            if (position == addresses.size - 1) {
                binding.separator.isVisible = false
            } else {
                binding.separator.isVisible = true
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddressViewHolder {
        // Passing parent with attachToRoot false lets the row take layout params from the parent
        // while RecyclerView does the attaching.
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val binding = InfoRowBinding.inflate(inflater, parent, false)
        return AddressViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return addresses.size
    }
}
