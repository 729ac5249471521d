/*
 * Shows the pharmacy passed in the "pharmacy" argument as a one-row list and, when the button is
 * tapped, saves its ODS code and restarts from the splash screen. onResume reads the argument and
 * wires the list and the button. The click launches the suspend confirm in lifecycleScope, which
 * logs an analytics event picked by the "auto_capture" argument, stores the code through
 * PreferenceUtils, finishes the activity and starts splash. The binding is usable only between
 * onCreateView and onDestroyView.
 */
package com.meldenia.prescriptions.ui.fragments.register

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ScrollListButtonBinding
import com.meldenia.prescriptions.StringResourceIds
import com.meldenia.prescriptions.model.pharmacy.Pharmacy
import com.meldenia.prescriptions.model.pharmacy.PharmacyLookupResult
import com.meldenia.prescriptions.ui.activities.splash.startSplashFromFragment
import com.meldenia.prescriptions.ui.adapters.PharmacyResultAdapter
import com.meldenia.prescriptions.ui.util.PreferenceUtils
import com.meldenia.prescriptions.utils.hideSoftKeyboard
import kotlinx.coroutines.launch
import org.openapitools.client.models.LogEventData

/**
 * Confirm the chosen local pharmacy and go back to splash screen
 */
class RegisterVerifyLocalPharmacyFragmentConfirm : RegisterVerifyLocalPharmacyConfirmFragmentBase() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment holds no views after they
     * are destroyed.
     */
    private var _binding: ScrollListButtonBinding? = null

    // This property is only valid between onCreateView and
// onDestroyView.
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = ScrollListButtonBinding.inflate(inflater, container, false)
        val root: View = binding.root
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun getScreenName() = "Local Pharmacy Choose"

    override
    fun onResume() {
        super.onResume()

        // If the argument is missing or not a Pharmacy, or the fragment has no context, the list
        // stays empty and the button gets no listener.
        val pharmacy = arguments?.getSerializable("pharmacy") as? Pharmacy
        if (pharmacy == null || context == null) {
            return
        }

        // The pharmacy is wrapped as a single lookup result with Double.NEGATIVE_INFINITY as the
        // first constructor argument, so the adapter gets a one-item list.
        val data = PharmacyLookupResult(Double.NEGATIVE_INFINITY, pharmacy)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter =
            PharmacyResultAdapter(context!!, listOf(data), binding.recyclerView, null)
        binding.button.setOnClickListener {
            onConfirmClick(pharmacy, it)
        }
    }

    private fun onConfirmClick(pharmacy: Pharmacy, view: View) {
        // A pharmacy with no ODS code makes the tap do nothing.
        val odsCode = pharmacy.odsCode ?: return
        lifecycleScope.launch {
            confirm(odsCode)
        }
    }
    override
    fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.button.isEnabled = true
    }

    private suspend fun confirm(odsCode: String) {
        activity?.let {
            // A missing arguments bundle or key counts as false; true logs
            // STORE_ACT_ODS_FINISH_WITH_ODS and passes true to setInStorePharmacyCode.
            val autoCaptureOdsCodes =  arguments?.getBoolean("auto_capture", false) ?: false
            if (autoCaptureOdsCodes) {
                analyticsProvider.log(LogEventData.LogEvent.STORE_ACT_ODS_FINISH_WITH_ODS)
            } else {
                analyticsProvider.log(LogEventData.LogEvent.STORE_ACT_ODS_FINISH)
            }
            PreferenceUtils.setInStorePharmacyCode(it, odsCode, autoCaptureOdsCodes)
        }

        // Without an activity, logging and saving are skipped but these closing steps still run.
        view?.hideSoftKeyboard()
        activity?.finish()
        startSplashFromFragment(null)
    }

    override fun getToolbarTitle(): Int = StringResourceIds.stringResLowerY

    companion object
}
