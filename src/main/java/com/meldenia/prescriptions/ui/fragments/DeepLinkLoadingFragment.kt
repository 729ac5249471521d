/*
 * Shows a loading screen while a deep link is resolved. A coroutine started in onCreate passes the
 * argument's link value and the nav controller to the deep link handler, and on failure navigates
 * to services landing for basic users or home medications otherwise. The view hides the toolbar
 * root and disables the activity's bar.
 */
package com.meldenia.prescriptions.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.meldenia.prescriptions.engine.controllers.AuthController
import com.meldenia.prescriptions.engine.deeplink.DeepLinkHandler
import com.meldenia.prescriptions.ui.activities.home.DashboardActivity
import app.binding.DeepLinkLoadingBinding
import kotlinx.coroutines.launch

class DeepLinkLoadingFragment : DeepLinkLoadingFragmentBase() {
    private var _binding: DeepLinkLoadingBinding? = null
    private val binding get() = _binding!!
    private val args by navArgs<DeepLinkLoadingFragmentArgs>()
    /**
     * Both handlers must be assigned before onCreate, since the coroutine reads them there.
     */
    lateinit var deepLinkHandler: DeepLinkHandler
    lateinit var authController: AuthController

    override fun isCancelableOnBack(): Boolean {
        return true
    }

    override fun onBackPressed(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Started in onCreate on the fragment's lifecycle scope, so the link is handled once per
        // fragment instance rather than on each view recreation.
        lifecycleScope.launch {
            val navController = findNavController()
            val deepLinkHandled = deepLinkHandler.handle(args.deepLinkValue, navController)
            // Fall back to a default screen when the link could not be handled
            if (!deepLinkHandled) {
                if (authController.isBasicUser()) {
                    navController.navigate(DeepLinkLoadingFragmentDirections.actionDeepLinkLoadingFragmentToServicesLandingFragment())
                } else {
                    navController.navigate(DeepLinkLoadingFragmentDirections.actionDeepLinkLoadingFragmentToHomeMedicationsFragment())
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        getToolbar()?.setRootVisible(false)
        (requireActivity() as? DashboardActivity)?.setBarEnabled(false)

        _binding = DeepLinkLoadingBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this the binding getter throws, so views are not used or retained past the view's
        // lifecycle.
        _binding = null
    }
}
