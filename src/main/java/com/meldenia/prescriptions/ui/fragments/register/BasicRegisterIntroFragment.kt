/*
 * Shows the intro screen of basic registration: it inflates a scrolling layout, logs an analytics
 * event once the view exists, blocks back presses in the host activity and moves to the
 * registration form when the action button is tapped. The view binding is held only between
 * onCreateView and onDestroyView.
 */
package com.meldenia.prescriptions.ui.fragments.register

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.meldenia.prescriptions.ViewIds
import com.meldenia.prescriptions.ui.activities.BasicRegisterActivity
import kotlinx.coroutines.launch
import app.binding.DetailScrollBinding
import org.openapitools.client.models.LogEventData
import androidx.navigation.fragment.NavHostFragment

class BasicRegisterIntroFragment : BasicRegisterIntroFragmentBase() {
    private var binding: DetailScrollBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DetailScrollBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // The fragment can outlive its view, so the binding is dropped here to release the
        // destroyed view hierarchy.
        binding = null
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so the toolbar is reset when returning here; it does nothing if no
        // toolbar exists.
        getToolbar()?.updateNavigationIcon(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.actionButton?.setOnClickListener(::onNextClicked)

        /*
         * Log that the registration benefits screen was shown
         */
        lifecycleScope.launch {
            analyticsProvider.log(LogEventData.LogEvent.BASIC_REGISTRATION_BENEFITS)
        }

        (requireActivity() as BasicRegisterActivity).setBackPressBlocked(true)
    }

    private fun onNextClicked(v: View) {
        NavHostFragment.findNavController(this).navigate(ViewIds.basicRegFormFragment)
    }
}
