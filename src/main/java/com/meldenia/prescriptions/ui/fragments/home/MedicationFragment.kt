/*
 * Hosts the medication dashboard. It shows a tab pager over prescriptions, orders and profiles,
 * and an area for order messages driven by MedicationViewModel. onCreateView inflates the binding
 * and sets up the pager. onViewCreated then observes the view model's LiveData, so user,
 * message-state and tab emissions update the views, and onResume asks the view model to refresh
 * message state and restyles the bars and toolbar. The binding exists only from onCreateView until
 * onDestroyView, so every view access must fall inside that window.
 */
package com.meldenia.prescriptions.ui.fragments.home

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.bold
import androidx.core.text.underline
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.TabPagerBinding
import com.meldenia.prescriptions.ColorRes
import com.meldenia.prescriptions.DrawableIds
import com.meldenia.prescriptions.StringResourceIds
import com.meldenia.prescriptions.engine.controllers.AuthController
import com.meldenia.prescriptions.ui.activities.home.DashboardActivity
import com.meldenia.prescriptions.ui.adapters.ManualOrderMessagesAdapter
import com.meldenia.prescriptions.ui.util.ToolbarWrapper
import com.meldenia.prescriptions.ui.view_models.home.MedicationViewModel
import com.meldenia.prescriptions.utils.EventObserver
import com.meldenia.prescriptions.utils.applyFragmentStatusBarStyle
import com.meldenia.prescriptions.utils.setFragmentNavigationBarColor
import com.meldenia.prescriptions.utils.visibilityOf
import dagger.hilt.android.AndroidEntryPoint
import menu.CardMenuProvider
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.openapitools.client.models.LogEventData
import transition.beginDelayedTransition

/**
 * Hilt injects authController before onCreateView reads it. The host must be DashboardActivity,
 * since several methods cast the activity to it and would throw otherwise.
 */
@AndroidEntryPoint
class MedicationFragment : MedicationHiltBase() {
    @Inject
    lateinit var authController: AuthController

    private val viewModel: MedicationViewModel by viewModels()

    /**
     * Non-null only from onCreateView until onDestroyView; clearing it stops the fragment holding
     * the old view hierarchy.
     */
    private var binding: TabPagerBinding? = null
    private lateinit var viewPagerAdapter: HomeViewPagerAdapter
    private lateinit var manualOrderMessagesAdapter: ManualOrderMessagesAdapter

    /**
     * Throws while binding is null, so callbacks that touch views are tied to viewLifecycleOwner,
     * as the observers here are.
     */
    private val bindingValue: TabPagerBinding
        get() = binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = TabPagerBinding.inflate(inflater, container, false)
        // Bound to viewLifecycleOwner, so the provider is active only while the view is at least
        // STARTED and is removed with the view.
        requireActivity().addMenuProvider(CardMenuProvider(), viewLifecycleOwner, Lifecycle.State.STARTED)

        val fragments = listOf<HomeViewPagerAdapter.Fragments>(
            HomeViewPagerAdapter.Fragments.PRESCRIPTIONS,
            HomeViewPagerAdapter.Fragments.ORDERS,
            HomeViewPagerAdapter.Fragments.PROFILES
        )
        viewPagerAdapter = HomeViewPagerAdapter(requireContext(), fragments, this)
        // Swiping is off, so the page changes only from code, such as the tabEvents observer in
        // onViewCreated.
        bindingValue.viewPager.isUserInputEnabled = false
        bindingValue.viewPager.adapter = viewPagerAdapter

        val tabLayout = bindingValue.tabLayout

        tabLayout.attachToViewPager(bindingValue.viewPager, viewPagerAdapter::getPageTitle)

        // The basic-user state is read once, when the view is created. A later login or logout
        // does not change the tabs until the view is rebuilt.
        tabLayout.enableRegularTabs = !authController.isBasicUser()

        return bindingValue.root
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so message state is refreshed each time the user comes back to
        // this screen.
        viewModel.updateMessageState()
        (activity as DashboardActivity).setBarEnabled(true)
        // getToolbar may return null, in which case these toolbar calls are skipped.
        getToolbar()?.setRootVisible(true)
        getToolbar()?.updateNavigationIcon(false)
        getToolbar()?.setStyle(ToolbarWrapper.Style.WHITE_ON_BLUE)

        setFragmentNavigationBarColor(ColorRes.navigationBarColor, true)
        applyFragmentStatusBarStyle()
    }

    override fun getToolbarTitle() = StringResourceIds.medicationTitle

    @SuppressLint("UnsafeOptInUsageError", "SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Cleared leaves countView as it is. This observer and the state observer both write
        // countView, so whichever emits last decides the text.
        viewModel.selectedUser.observe(viewLifecycleOwner) { user ->
            when (user) {
                is MedicationViewModel.UserNameState.Cleared -> {

                }

                is MedicationViewModel.UserNameState.Present -> {
                    bindingValue.countView.text = user.username
                }
            }
        }

        viewModel.state.observe(viewLifecycleOwner) { state ->
            when (val messageState = state.messageState) {
                MedicationViewModel.MessageState.Idle -> hideMessages()
                is MedicationViewModel.MessageState.Multiple -> {
                    val expanded = messageState.expanded
                    // The adapter and layout manager are rebuilt on every Multiple emission,
                    // including one caused only by toggling expanded.
                    manualOrderMessageList(messageState.messages)
                    bindingValue.tabHeader.messageList.visibility = visibilityOf(expanded)
                    val icon = if (expanded) DrawableIds.expandedIcon else DrawableIds.collapsedIcon
                    bindingValue.tabHeader.toggleIcon
                        .setImageResource(icon)
                }

                is MedicationViewModel.MessageState.Single -> showMessage(messageState.message)
            }

            state.selectedUser?.let { user ->
                bindingValue.countView.text = "${user.firstName} ${user.surname}"
                // titleView is visible only for collection-only users.
                bindingValue.titleView.visibility = visibilityOf(user.collectionOnly)
                (bindingValue.countView.parent as ViewGroup).beginDelayedTransition()
            }
        }

        // Moves the pager to the page index carried by each tab event.
        viewModel.tabEvents.observe(viewLifecycleOwner, EventObserver { tab ->
            bindingValue.viewPager.currentItem = tab.pageIndex
        })
        // Logged only for basic users. The coroutine is cancelled if the fragment is destroyed
        // first.
        if (authController.isBasicUser()) {
            lifecycleScope.launch {
                analyticsProvider.log(LogEventData.LogEvent.BASIC_REGISTRATION_MEDICATION)
            }
        }
    }

    /**
     * Builds prefix, space, bold actionableUntil, space, suffix. With prefix P, actionableUntil X
     * and suffix S, the result reads "P X S" with only X in bold.
     */
    private fun getMessageBodyText(message: MedicationViewModel.Message): SpannedString {
        val builder = SpannableStringBuilder()
        builder.append(this.getString(StringResourceIds.messageBodyPrefix) + " ")

        builder.bold {
            this.append(message.actionableUntil)
        }

        builder.append(" " + this.getString(StringResourceIds.messageBodySuffix))
        return SpannedString(builder)
    }

    /**
     * Returns the view-message label fully underlined; it takes no message, so the footer and
     * every list row get the same label.
     */
    private fun getMessageViewText(): SpannedString {
        val builder = SpannableStringBuilder()
        builder.underline {
            this.append(this@MedicationFragment.getString(StringResourceIds.viewMessage))
        }

        return SpannedString(builder)
    }

    private fun showMessage(message: MedicationViewModel.Message) {
        bindingValue.tabFooter.bodyText.text =
            getMessageBodyText(message)
        bindingValue.tabFooter.viewMessageLink.text =
            getMessageViewText()
        // Each call replaces the listener, so the link opens the order of the message shown last.
        bindingValue.tabFooter.viewMessageLink.setOnClickListener {
            (requireActivity() as DashboardActivity).openOrderConfirmation(message.orderId)
        }
        bindingValue.tabFooter.root.visibility = View.VISIBLE
        bindingValue.tabHeader.root.visibility = View.GONE
    }

    private fun manualOrderMessageList(messages: List<MedicationViewModel.Message>) {

        // onMessageClicked is a bound reference to the host activity's openOrderConfirmation,
        // captured when the adapter is built.
        manualOrderMessagesAdapter = ManualOrderMessagesAdapter(
            context = requireContext(),
            messages = messages,
            getMessageBody = ::getMessageBodyText,
            getMessageView = ::getMessageViewText,
            onMessageClicked = (requireActivity() as DashboardActivity)::openOrderConfirmation
        )

        // The list sits inside the header, so it must not scroll on its own
        bindingValue.tabHeader.messageList.layoutManager =
            object : LinearLayoutManager(requireContext()) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }

        bindingValue.tabHeader.messageList.adapter = manualOrderMessagesAdapter

        // Only asks the view model to flip expansion; the state emission that follows sets list
        // visibility and the toggle icon.
        bindingValue.tabHeader.toggleButton.setOnClickListener {
            viewModel.toggleMessagesDropdown()
        }

        // The count is passed as a string format argument, so three messages insert "3".
        bindingValue.tabHeader.messageCount.text =
            getString(StringResourceIds.manualOrderMessagesCount, messages.size.toString())

        // Header and footer never show together: Multiple shows the header, Single the footer, and
        // Idle neither.
        bindingValue.tabFooter.root.visibility = View.GONE
        bindingValue.tabHeader.root.visibility = View.VISIBLE
    }

    private fun hideMessages() {
        bindingValue.tabFooter.root.visibility = View.GONE
        bindingValue.tabHeader.root.visibility = View.GONE
    }

    override fun getScreenName(): String {
        // Returns a constant, whatever the selected tab or user.
        return "Medication Dashboard"
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, bindingValue throws until onCreateView runs again.
        binding = null
    }
}
