/*
 * Shows a confirm step for joining a service waitlist. The yes button sends the service summary
 * from the navigation arguments to the view model, and the other button only goes back. Both
 * buttons are locked while the request runs. A success event returns to the ViewIds.we
 * destination, and an error event unlocks the buttons and shows the error.
 */
package com.meldenia.prescriptions.ui.fragments.services

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.navArgs
import com.meldenia.prescriptions.ViewIds
import com.meldenia.prescriptions.ui.util.LoadableButton
import com.meldenia.prescriptions.ui.view_models.services.ServicesJoinWaitlistViewModel
import com.meldenia.prescriptions.utils.EventObserver
import com.meldenia.prescriptions.utils.async.ResponseError
import com.meldenia.prescriptions.utils.showFragmentResponseError
import dagger.hilt.android.AndroidEntryPoint
import app.binding.ButtonScrollBinding
import menu.NavMenuProvider
import androidx.navigation.fragment.NavHostFragment

@AndroidEntryPoint
class ServicesJoinWaitlistFragment : HiltServicesJoinWaitlistFragment() {

    private var _binding: ButtonScrollBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView, since _binding is only non-null
     * between them.
     */
    private val binding get() = _binding!!

    private val viewModel: ServicesJoinWaitlistViewModel by viewModels()
    private val navArgs: ServicesJoinWaitlistFragmentArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Tied to viewLifecycleOwner, so the menu provider goes away with this view rather than
        // staying on the activity.
        requireActivity().addMenuProvider(
            NavMenuProvider(NavHostFragment.findNavController(this), ViewIds.we),
            viewLifecycleOwner,
            Lifecycle.State.STARTED
        )

        _binding = ButtonScrollBinding.inflate(inflater, container, false)
        binding.primaryButton.setOnClickListener(::onBackClick)
        binding.yesButton.setOnClickListener(::onYesClick)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference so the destroyed view hierarchy is not kept alive by the fragment.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.joinSuccess.observe(viewLifecycleOwner, EventObserver {
            // With inclusive false, this pops everything above ViewIds.we and leaves that
            // destination on top.
            NavHostFragment.findNavController(this).popBackStack(ViewIds.we, false)
        })

        viewModel.joinError.observe(viewLifecycleOwner, EventObserver { error: ResponseError ->
            binding.yesButton.hideLoading()
            binding.primaryButton.isEnabled = true
            showFragmentResponseError(error)
        })
    }

    private fun onBackClick(view: View?) {
        NavHostFragment.findNavController(this).popBackStack()
    }

    private fun onYesClick(view: View?) {
        binding.yesButton.showLoading()
        binding.primaryButton.isEnabled = false
        // Each !! throws if that summary field is null, while serviceName is passed on as it is.
        viewModel.joinWaitlist(
            serviceId = navArgs.serviceSummary.serviceId!!,
            pharmacyId = navArgs.serviceSummary.pharmacyId!!,
            serviceTypeTitle = navArgs.serviceSummary.serviceTypeTitle!!,
            details = navArgs.serviceSummary.serviceName
        )
    }
}
