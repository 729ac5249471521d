/*
 * Shows the user's saved addresses in a list and routes taps to the address screens. On every
 * resume the injected use case loads the addresses behind a loading dialog, then either builds an
 * AddressAdapter from them or reports the error. The view binding exists only between onCreateView
 * and onDestroyView, so resBinding can be read only while the view is alive. Tapping an address
 * opens ModalActivity with the address graph; the add card, and a result of 1000 carrying
 * shouldAddAddress, both navigate to the add-address destination.
 */
package com.meldenia.prescriptions.ui.fragments.settings

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ListScreenBinding
import com.meldenia.prescriptions.NavGraphRes
import com.meldenia.prescriptions.StringResourceIds
import com.meldenia.prescriptions.ViewIds
import com.meldenia.prescriptions.engine.usecase.UserAddressListUseCase
import com.meldenia.prescriptions.model.user.UserAddress
import com.meldenia.prescriptions.ui.activities.ModalActivity
import com.meldenia.prescriptions.ui.adapters.AddressAdapter
import com.meldenia.prescriptions.utils.ActivityLauncher
import com.meldenia.prescriptions.utils.handleFragmentError
import com.meldenia.prescriptions.utils.hideSoftKeyboard
import com.meldenia.prescriptions.utils.showToast
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.listener.AddressClickListener
import menu.CardMenuProvider
import androidx.navigation.fragment.NavHostFragment

/**
 * AddressSettingsFragment -> displaying addresses only
 */
class AddressSettingsFragment: HiltAddressSettingsFragment(), AddressClickListener {

    private var binding: ListScreenBinding? = null

    /**
     * Throws if read before onCreateView sets binding or after onDestroyView clears it.
     */
    private val resBinding: ListScreenBinding
        get() = binding!!

    override fun getScreenName(): String = "Settings - Address"

    override fun getToolbarTitle(): Int? = StringResourceIds.addressSettingsTitle


    @Inject lateinit var userAddressesUseCase: UserAddressListUseCase
    /**
     * The address goes as a Serializable into a nested Bundle, which is stored under the
     * navigation-arguments extra next to the graph id rather than as a top-level extra.
     */
    override fun onAddressClicked(address: UserAddress) {
        val intent =  Intent(activity, ModalActivity::class.java)

        val bundle = Bundle().apply {
            putSerializable("EXTRA_USER_ADDRESS", address)
        }
        intent.putExtra(
            "EXTRA_NAVIGATION_GRAPH",
            NavGraphRes.addressGraph
        )
        intent.putExtra(
            "EXTRA_NAVIGATION_ARGUMENTS",
            bundle
        )

        // Returns without launching when the fragment is detached, since requireContext below
        // would otherwise throw.
        context ?: return
        ActivityLauncher.prepare(requireContext(), intent)
        startActivity(intent)
    }

    private fun startAddAddress() {
        val bundle = Bundle().apply {
            putBoolean("KEY_FROM_SETTINGS", true)
        }

        // The flag bundle goes both to the launcher preparation and as the navigation arguments.
        ActivityLauncher.prepare(requireContext(), bundle)

        NavHostFragment.findNavController(this@AddressSettingsFragment)
            .navigate(ViewIds.toAddAddress, bundle)
    }

    /**
     * Toggle events are deliberately ignored on this screen.
     */
    override fun onAddressToggled(address: UserAddress) {

    }

    /**
     * A null list is treated as empty; the divider shows only when createItems returns at least
     * one item, so zero addresses hides it.
     */
    private fun showAddresses(userAddress: List<UserAddress>?) {
        val context = context ?: return

        val recyclerView = resBinding.itemList
        recyclerView.layoutManager = LinearLayoutManager(context)

        resBinding.actionCard.setOnClickListener(::onAddButtonClicked)

        val items = AddressAdapter.createItems(userAddress.orEmpty())


        if (items.size > 0) {
            resBinding.dividerView.visibility = View.VISIBLE
        } else {
            resBinding.dividerView.visibility = View.GONE
        }

        // Passing this fragment as the listener sends row taps back to onAddressClicked.
        recyclerView.adapter = AddressAdapter(
            requireContext(),
            items,
            this,
            true
        )
    }

    // On Add button click, navigate to Add new Address Page
    private fun onAddButtonClicked(view: View) {
        startAddAddress()
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Starts add-address only for request code 1000 with RESULT_OK and a true shouldAddAddress
        // extra; a null intent or a missing extra counts as false and does nothing.
        if (requestCode == 1000 &&
            resultCode == android.app.Activity.RESULT_OK &&
            data?.getBooleanExtra("shouldAddAddress", false) == true
        ) {
            startAddAddress()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // Tying the menu provider to viewLifecycleOwner removes it along with the view, and it is
        // active only from STARTED.
        requireActivity().addMenuProvider(
            CardMenuProvider(),
            viewLifecycleOwner,
            Lifecycle.State.STARTED
        )

        binding = ListScreenBinding.inflate(inflater, container, false)
        return resBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Because this runs on every resume, the list reloads after returning from the modal or
        // the add screen.
        showLoading {
            viewLifecycleOwner.lifecycleScope.launch {
                userAddressesUseCase.getUserAddresses()
                    .onSuccess { addresses ->
                        dismissDialog {
                            showAddresses(addresses)
                        }
                    }.onFailure { throwable ->
                        dismissDialog {
                            // Failures are passed to the shared error handler and also shown as a
                            // short toast, but only while a context is still attached.
                            handleFragmentError(this@AddressSettingsFragment, throwable)

                            context?.let {
                                it.showToast(throwable.localizedMessage, Toast.LENGTH_SHORT)
                            }
                        }
                    }

                // Hidden after either outcome, once the success and failure branches are set up.
                resBinding.loadingIndicator.visibility = View.GONE
            }
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        resBinding.titleText.visibility = View.GONE
        hideSoftKeyboard(view)
    }

    companion object
}
