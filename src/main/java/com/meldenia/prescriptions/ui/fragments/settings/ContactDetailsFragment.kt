/*
 * Shows the user's contact details in a single recycler list, picking one of two adapters by
 * whether the user is a basic user. For basic users it also puts a chat link in the title; for
 * others it wires row callbacks into the view model. Both kinds of user then observe the matching
 * view model state, which feeds the attached adapter. A navigation event clears both notifications
 * and then opens the email or mobile warning screen. The two navigation flags decide the
 * navigation bar colour and are passed to the view model once the observers are attached.
 */
package com.meldenia.prescriptions.ui.fragments.settings

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.meldenia.prescriptions.ColorRes
import com.meldenia.prescriptions.R
import com.meldenia.prescriptions.engine.controllers.AuthController
import com.meldenia.prescriptions.engine.repository.FeatureFlagRepository
import com.meldenia.prescriptions.ui.adapters.ContactBasicUserDetailsAdapter
import com.meldenia.prescriptions.ui.adapters.ContactDetailsAdapter
import callbacks.CallbackProvider
import com.meldenia.prescriptions.ui.view_models.settings.changeContactDetails.ContactDetailsViewModel
import com.meldenia.prescriptions.utils.EventObserver
import com.meldenia.prescriptions.utils.HtmlUtils
import com.meldenia.prescriptions.utils.setFragmentNavigationBarColor
import dagger.hilt.android.AndroidEntryPoint
import app.binding.DetailRecyclerBinding
import javax.inject.Inject
import me.saket.bettermovementmethod.BetterLinkMovementMethod
import menu.CardMenuProvider
import androidx.navigation.fragment.NavHostFragment

@AndroidEntryPoint
    class ContactDetailsFragment: HiltContactDetailsFragment() {

        override fun getToolbarTitle(): Int? = R.string.mfaCapitalT

        /**
         * Set in onCreateView and cleared in onDestroyView, so the !! reads are only valid while
         * the view exists.
         */
        private var binding: DetailRecyclerBinding? = null

        private val viewModel: ContactDetailsViewModel by viewModels()

        private val navArgs: ContactDetailsFragmentArgs by navArgs()

        @Inject
        lateinit var authController: AuthController

        /**
         * Both adapters are rebuilt on every onCreateView, but only one is attached to the
         * recycler.
         */
        private lateinit var adapter : ContactDetailsAdapter
        private lateinit var basicAdapter : ContactBasicUserDetailsAdapter

        @Inject
        lateinit var featureFlagRepository: FeatureFlagRepository

        /**
         * Runs before every navigation event, so both banners are cleared before leaving the
         * screen.
         */
        private fun dismissAllNotifications() {
            viewModel.dismissEmailNotification()
            viewModel.dismissPhoneNumberNotification()
        }

        /**
         * True only when neither flag is set. Arriving after an email change gives false.
         */
        fun isStandalone() = !navArgs.isWasEmailChanged && !navArgs.isWasPhoneNumberChanged

        /**
         * A standalone screen colours the navigation bar itself; otherwise the parent's default
         * options apply.
         */
        override fun applyDefaultOptions() {
            if (isStandalone()) {
                setFragmentNavigationBarColor(ColorRes.navigationBar, true)
            } else {
                super.applyDefaultOptions()
            }
        }

        override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View {
            // The provider is tied to the view lifecycle, so it is removed with the view and added
            // again on each onCreateView.
            requireActivity().addMenuProvider(CardMenuProvider(), viewLifecycleOwner, Lifecycle.State.STARTED)

            binding = DetailRecyclerBinding.inflate(inflater, container, false)
            // Row actions call straight into the view model. The feature flag is read once, when
            // the adapter is built.
            adapter = ContactDetailsAdapter(
                requireContext(),
                viewModel::dismissPhoneNumberNotification,
                viewModel::dismissEmailNotification,
                viewModel::openPhoneEditor,
                viewModel::openEmailEditor,
                ::onNHSLinkClicked,
                featureFlagRepository.isContactDetailsEnabled()
            )
            basicAdapter = ContactBasicUserDetailsAdapter(requireContext())
            // The basic-user state is read once here and again in onViewCreated; both reads must agree so
            // the observed state feeds the adapter actually attached.
            val isBasicUser = authController.isBasicUser()
            if (isBasicUser) {
                binding!!.recyclerView.adapter = basicAdapter
            } else {
                binding!!.recyclerView.adapter = adapter
            }
            // Never hidden here; for other users the card keeps whatever visibility the layout
            // gives it.
            if (isBasicUser) {
                binding!!.contactCard.visibility = View.VISIBLE
            }

            binding!!.recyclerView.layoutManager = LinearLayoutManager(requireContext())
            return binding!!.root
        }

        override fun onDestroyView() {
            super.onDestroyView()
            // Drops the reference so the fragment does not keep the destroyed view hierarchy
            // alive.
            binding = null
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)

            if (authController.isBasicUser()) {
                // Only basic users get the chat-link title; the link handler below takes the taps
                // instead of the default link handling.
                viewModel.basicState.observe(viewLifecycleOwner) { basicAdapter.updateItems(it.items) }

                val basicText = HtmlUtils.withLinkHandler(getString(R.string.contact_us_chat_to_us))

                val handler = BetterLinkMovementMethod.newInstance()
                // The listener returns true, so BetterLinkMovementMethod treats the tap as handled
                // and does not open the URL itself.
                handler.setOnLinkClickListener { widget, url ->
                    onChatLinkClicked(widget, url)
                }
                binding!!.title.text = basicText
                binding!!.title.movementMethod = handler
            }
            else {
                // Other users get their list from the full state, not the basic one.
                viewModel.state.observe(viewLifecycleOwner) { adapter.updateItems(it.items) }
            }

            // Each event picks the matching warning destination and passes on the event's user.
            viewModel.event.observe(viewLifecycleOwner, EventObserver {
                dismissAllNotifications()
                when(it) {
                    is ContactDetailsViewModel.NavigationEvent.EditEmailEvent -> {
                        NavHostFragment
                            .findNavController(this@ContactDetailsFragment)
                            .navigate(
                                ContactDetailsFragmentDirections.actionContactDetailsFragmentToChangeEmailWarningFragment(
                                    it.user
                                )
                            )
                    }
                    is ContactDetailsViewModel.NavigationEvent.EditPhoneEvent -> {
                        NavHostFragment
                            .findNavController(this@ContactDetailsFragment)
                            .navigate(
                                ContactDetailsFragmentDirections.actionContactDetailsFragmentToChangeMobileWarningFragment(
                                    it.user
                                )
                            )
                    }
                }
            })

            // Called last, after every observer is attached, and passes both navigation flags.
            viewModel.onViewCreated(navArgs.isWasEmailChanged, navArgs.isWasPhoneNumberChanged)
        }

        private fun onNHSLinkClicked() {
            // Opens the fixed address in whichever app handles ACTION_VIEW.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://settings.login.nhs.uk/"))
            startActivity(intent)
        }

        // Asks for permission first, then opens the chat whatever the answer.
        private fun onChatLinkClicked(widget: TextView, url: String): Boolean {
            (activity as CallbackProvider).notificationPermissionRequester?.apply {
                requestNotificationPermission {
                    intercomAPI.showMessenger()
                }
            }
            return true
        }

        override fun getScreenName(): String = "Contact Details"

        fun showsBottomNavigation(): Boolean = false

        override fun onBackPressed(): Boolean = false
    }
