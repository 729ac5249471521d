/*
 * Renders user addresses as rows, each wrapped in an AddressItem whose selected flag decides
 * whether the row responds to taps. createItems builds that list, with GP-registered addresses
 * first and every item selected. The adapter keeps the ArrayList it is given, and setAllSelected
 * rewrites the flags in it. Taps reach AddressClickListener as onAddressClicked in selectable
 * mode, or as onAddressToggled otherwise.
 */
package com.meldenia.prescriptions.ui.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemAddressBinding
import app.listener.AddressClickListener
import com.meldenia.prescriptions.model.user.UserAddress
import com.meldenia.prescriptions.ui.util.ViewVisibilityUtils

class AddressAdapter(
    private val context: Context,
    private val items: ArrayList<AddressAdapter.AddressItem>,
    private val addressClickListener: AddressClickListener,
    private val selectable: Boolean = false
): RecyclerView.Adapter<AddressAdapter.AddressViewHolder>() {
    /**
     * Pairs an address with a mutable selection flag that is read each time the row is bound.
     */
    class AddressItem(
        val address: UserAddress,
        private var selected: Boolean
    ) {
        fun isSelected(): Boolean {
            return selected
        }

        fun setSelected(value: Boolean) {
            selected = value
        }
    }

    class AddressViewHolder(
        val binding: ItemAddressBinding
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: AddressViewHolder, position: Int) {
        with(holder.binding) {
            val item = items[position]

            // The edit icon shows only in selectable mode for addresses that are not
            // GP-registered; otherwise its listener is cleared so a recycled view drops an earlier
            // item's handler.
            if (selectable && !item.address.isGpRegistered()) {
                ViewVisibilityUtils.show(include.itemAddressEdit)
                include.itemAddressEdit.setOnClickListener {
                    addressClickListener.onAddressClicked(item.address)
                }
            } else {
                ViewVisibilityUtils.hide(include.itemAddressEdit)
                include.itemAddressEdit.setOnClickListener(null)
            }

            if (item.address.name.isNullOrEmpty()) {
                ViewVisibilityUtils.hide(include.titleContainer)
            } else {
                ViewVisibilityUtils.show(include.titleContainer)
                include.itemAddressTitle.text = item.address.name
            }
            include.itemAddressText.text = item.address.formatAddress(true)
            // With three items, positions 0 and 1 show a divider and position 2 hides it.
            if (position < items.size - 1) {
                include.itemAddressDivider.visibility = View.VISIBLE
            } else {
                include.itemAddressDivider.visibility = View.GONE
            }

            // Only selected items get a root click handler; in selectable mode, a tap on a
            // GP-registered address does nothing.
            root.isClickable = item.isSelected()
            if (item.isSelected()) {
                root.setOnClickListener {
                    if (selectable) {
                        if (!item.address.isGpRegistered()) {
                            addressClickListener.onAddressClicked(item.address)
                        }
                    } else {
                        addressClickListener.onAddressToggled(item.address)
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AddressViewHolder {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        val binding = ItemAddressBinding.inflate(inflater, parent, false)

        return AddressViewHolder(binding)
    }

    /**
     * Rebinds the whole list because the clickability of every row may change.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setAllSelected(selected: Boolean) {
        items.forEach {
            it.setSelected(selected)
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    companion object AddressItemFactory {

        /**
         * Each address is wrapped with selected set to true, so all rows start clickable.
         */
        fun createItems(addresses: List<UserAddress>): ArrayList<AddressItem> {
            val sortedAddresses = addresses
                .sortedWith(AddressComparator())

            val results = ArrayList<AddressItem>()

            for (address in sortedAddresses) {
                results.add(AddressItem(address, true))
            }

            return results
        }

        // Orders GP-registered addresses first
        class AddressComparator : Comparator<UserAddress> {
            override fun compare(
                o1: UserAddress,
                o2: UserAddress
            ): Int {
                // The arguments are swapped so that true sorts first: for home (not registered)
                // and surgery (registered), compare(home, surgery) is compareValues(true, false) =
                // 1, which places surgery first; sortedWith is stable, so ties keep their input
                // order.
                return compareValues(o2.isGpRegistered(), o1.isGpRegistered())
            }
        }

    }

}
