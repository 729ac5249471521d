/*
 * Shows the signed-in user's prescriptions as a list with pull-to-refresh, plus a bottom banner
 * that scales in while medications are selected and starts an order when tapped. onCreateView
 * inflates the binding and attaches the list adapter. onViewCreated picks one of two layouts:
 * basic users get only a linking header, while other users get the banner pager and observers on
 * HomePrescriptionsViewModel. onResume reloads data for users who have access. The view model's
 * uiState drives the list, the loading view and the banner. The banner's selection count picks the
 * pager page, and tapping it runs startOrder through loadingHandler and the Google Pay wrapper.
 */
package com.meldenia.prescriptions.ui.fragments.home.prescriptions

import app.prescriptions.adapters.HomePrescriptionListAdapter
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.meldenia.prescriptions.ColorRes
import com.meldenia.prescriptions.NavGraphRes
import com.meldenia.prescriptions.R
import com.meldenia.prescriptions.engine.controllers.AuthController
import com.meldenia.prescriptions.engine.googlepay.GooglePayWrapperFactory
import com.meldenia.prescriptions.ui.activities.ModalActivity
import com.meldenia.prescriptions.ui.activities.home.DashboardActivity
import com.meldenia.prescriptions.ui.adapters.PageFragmentAdapter
import com.meldenia.prescriptions.ui.fragments.home.HomeFragmentDirections
import com.meldenia.prescriptions.ui.util.LoadingHandler
import com.meldenia.prescriptions.ui.util.ScreenState
import com.meldenia.prescriptions.ui.util.vibrate
import com.meldenia.prescriptions.ui.view_models.home.HomePrescriptionsViewModel
import com.meldenia.prescriptions.ui.view_models.home.MedicationViewModel
import com.meldenia.prescriptions.utils.ActivityLauncher
import com.meldenia.prescriptions.utils.ConversionReminder
import com.meldenia.prescriptions.utils.DurationFormatter
import com.meldenia.prescriptions.utils.EventObserver
import com.meldenia.prescriptions.utils.MainHandler
import com.meldenia.prescriptions.utils.awaitAttached
import com.meldenia.prescriptions.utils.dpToPx
import com.meldenia.prescriptions.utils.openNotificationSettings
import com.meldenia.prescriptions.utils.showFragmentResponseError
import com.meldenia.prescriptions.utils.showMessageDialog
import com.meldenia.prescriptions.utils.showNoMedicationsDialog
import com.meldenia.prescriptions.utils.showToast
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint
import app.binding.PagerBinding
import app.binding.RefreshListBinding2
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.navigation.fragment.NavHostFragment
import org.openapitools.client.models.LogEventData
import callbacks.CallbackProvider

/**
 * The list adapter reports row actions back to this fragment through the PrescriptionListener
 * overrides below.
 */
@AndroidEntryPoint
class HomePrescriptionsFragment : Hilt_HomePrescriptionsFragment(), HomePrescriptionListAdapter.PrescriptionListener {

    @Inject
    lateinit var loadingHandler: LoadingHandler

    @Inject
    lateinit var authController: AuthController

    @Inject
    lateinit var preferenceRepository: ScreenState

    @Inject
    lateinit var googlePayWrapperFactory: GooglePayWrapperFactory

    /**
     * The wrapper is built on first use from the hosting activity. The first access must therefore
     * happen while the fragment is attached, or requireActivity throws; in this class that first
     * access is in startOrder.
     */
    private val googlePay by lazy {
        googlePayWrapperFactory.createGooglePayWrapper(requireActivity())
    }

    /**
     * Resolves the theme's selectableItemBackground attribute to a drawable resource id once.
     * setBottomBarLoading and setBottomBarVisible use it as the banner's touch foreground whenever
     * the banner is clickable.
     */
    private val ripple by lazy {
        val typedValue = TypedValue()
        requireContext().theme.resolveAttribute(
            android.R.attr.selectableItemBackground, typedValue, true
        )
        typedValue.resourceId
    }

    /**
     * Set in onViewCreated when the pager is wired up, and only for users with access.
     */
    private var pagerAdapter: PageFragmentAdapter? = null
    /**
     * Passes this fragment as the listener, so row callbacks arrive at onUpdateExemptionRequested,
     * onMedicationSelectionChanged and the profile overrides.
     */
    private val adapter by lazy { HomePrescriptionListAdapter(requireContext(), this) }

    private val homePrescriptionsViewModel: HomePrescriptionsViewModel by viewModels()
    private val medicationViewModel: MedicationViewModel by viewModels()

    private var _binding: RefreshListBinding2? = null
    /**
     * Throws outside the view lifecycle, i.e. before onCreateView assigns _binding or after
     * onDestroyView clears it.
     */
    private val binding
        get() = _binding
            ?: throw NullPointerException("Cannot access binding before onCreate or after onDestroy")

    /**
     * Set in onViewCreated from authController.isBasicUser() and read in onResume. onResume always
     * follows onViewCreated, so it sees the current value.
     */
    private var hasNoAccess = false

    override fun getScreenName(): String = "Dashboard_Prescriptions"

    /**
     * Opens ModalActivity with the home navigation graph passed as an extra.
     * ActivityLauncher.prepare gets the intent before launch, and nothing happens if the fragment
     * is detached.
     */
    override fun onPrimaryAction() {
        activity?.apply {
            val intent = Intent(this, ModalActivity::class.java)
            ActivityLauncher.prepare(requireContext(), intent)
            intent.putExtra("EXTRA_NAVIGATION_GRAPH", NavGraphRes.homeNavGraph)
            this@HomePrescriptionsFragment.startActivity(intent)
        }
    }

    override fun onUpdateExemptionRequested(
        item: HomePrescriptionListAdapter.PrescriptionListItem.UpdateExemptionListItem,
    ) {
        // dismissNotice returns the removed row's index, or a negative value when nothing was
        // removed. For example, 2 animates row 2 out, while -1 leaves the list untouched.
        homePrescriptionsViewModel.dismissNotice(item).also { position ->
            if (position >= 0) {
                binding.recyclerView.adapter?.notifyItemRemoved(position)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // Inflated with attachToParent false, because the fragment manager adds the returned root
        // itself.
        _binding = RefreshListBinding2.inflate(inflater, container, false)
        // Set up adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Both bindings are cleared because _contentBinding is an alias of binding.summary and
        // would otherwise keep the destroyed views alive.
        _binding = null
        _contentBinding = null
    }

    private var _contentBinding: PagerBinding? = null
    /**
     * Unlike binding, this getter returns null instead of throwing, which is why every banner
     * access uses safe calls.
     */
    private val contentBinding get() = _contentBinding

    override fun onPause() {
        super.onPause()
        // Stops any banner animation still running and clears the in-animation flag.
        contentBinding?.root?.animation?.cancel()
        bottomBarVisible = false
    }

    override fun onResume() {
        super.onResume()
        // Logs the view event on every resume, including for basic users.
        lifecycleScope.launch { analyticsProvider.log(LogEventData.LogEvent.VIEW_MEDICATION) }
        if (!hasNoAccess) {
            // The plain load() here differs from the pull-to-refresh path, which passes forceLoad
            // = true.
            homePrescriptionsViewModel.load()
            // Set up pull to refresh
            context?.let {
                binding.homePrescriptionsRefresh.run {
                    setColorSchemeColors(ContextCompat.getColor(it, ColorRes.colorPrimary))
                    setOnRefreshListener {
                        refreshAll(this)
                    }
                }
            }
            if (orderInProgress) {
                orderInProgress = false
            }
            loadPrescriptions()
        }
    }

    private fun loadPrescriptions() {
        homePrescriptionsViewModel.transferSelectedPharmacy()
    }

    private fun refreshAll(refreshView: SwipeRefreshLayout) {
        // The swipe spinner is cleared at once, so progress from then on is shown only through
        // loadingState and the uiState observer.
        refreshView.isRefreshing = false
        homePrescriptionsViewModel.load(forceLoad = true)
        // A refresh also updates the medication view model's message state, not only the list.
        medicationViewModel.updateMessageState()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Basic users see only the header, and its button casts the host to DashboardActivity.
        // That cast throws if the fragment is hosted elsewhere.
        hasNoAccess = authController.isBasicUser()
        if (hasNoAccess) {
            binding.homePrescriptionsRefresh.visibility = View.GONE
            binding.summary.root.visibility = View.GONE
            binding.loadingState.visibility = View.GONE
            binding.header.root.visibility = View.VISIBLE
            binding.header.button.setOnClickListener {
                (requireActivity() as DashboardActivity).startNhsLinking()
            }
        } else {
            if (activity != null) {
                _contentBinding = binding.summary
                val pager = contentBinding?.pager
                // childFragmentManager makes the pager's pages child fragments of this one.
                val pageAdapter = PageFragmentAdapter(childFragmentManager).also { pagerAdapter = it }
                pager?.adapter = pageAdapter
            }
            // Waits until the banner root is attached, then collapses it to scaleY 0 around
            // pivotOffset. setBottomBarVisible later animates it back to full height.
            viewLifecycleOwner.lifecycleScope.launch {
                (contentBinding?.root)?.awaitAttached()
                (contentBinding?.root)?.pivotY = pivotOffset
                (contentBinding?.root)?.scaleY = 0f
                (contentBinding?.indicatorLayout)?.setOnClickListener { onBannerButtonClicked() }
            }

            // EventObserver delivers each exemption event once, so a given event triggers
            // navigation to exemption settings only one time.
            homePrescriptionsViewModel.exemptionLiveData.observe(
                viewLifecycleOwner, EventObserver { exemption ->
                    val action = HomeFragmentDirections
                        .actionHomeMedicationsFragmentToExemptionSettings(null, exemption, true, true)
                    NavHostFragment.findNavController(this).navigate(action)
                }
            )

            // Idle shows the loading view. Loaded fills the adapter and sizes the banner by
            // selectedCount. Error hides the banner and the list, then reports the error both
            // through showFragmentResponseError and as a toast.
            homePrescriptionsViewModel.uiState.observe(viewLifecycleOwner) { state ->
                when (state) {
                    is HomePrescriptionsViewModel.UiState.Idle -> {
                        binding.loadingState.visibility = View.VISIBLE
                        binding.recyclerView.visibility = View.GONE
                    }
                    is HomePrescriptionsViewModel.UiState.Loaded -> {
                        adapter.updateItems(state.items)
                        binding.loadingState.visibility = View.GONE
                        binding.recyclerView.visibility = View.VISIBLE
                        if (state.shouldScrollUp) {
                            binding.recyclerView.scrollToPosition(0)
                        }
                        // For example, a selectedCount of 3 moves the pager to page 3 and shows
                        // the banner, while 0 hides the banner.
                        showPage(state.selectedCount)
                    }
                    is HomePrescriptionsViewModel.UiState.Error -> {
                        setBottomBarVisible(false)
                        binding.recyclerView.visibility = View.GONE
                        showFragmentResponseError(this@HomePrescriptionsFragment, state.error)
                        context?.let {
                            it.showToast(state.error.localizedMessage.orEmpty(), Toast.LENGTH_SHORT)
                        }
                    }
                }
            }
        }
        // Runs for both basic users and users with access.
        showAllowNotificationsViewIfNeeded()
    }

    /**
     * While loading, the banner cannot be clicked, loses its ripple and shows only the progress
     * bar. Afterwards the caption and icon come back through MainHandler.postDelayed2 rather than
     * immediately.
     */
    private fun setBottomBarLoading(loading: Boolean) {
        if (loading) {
            contentBinding?.indicatorLayout?.isClickable = false
            contentBinding?.indicatorLayout?.isFocusable = false
            // View.foreground is only settable from API 23, hence the version check here and in
            // the other banner methods.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                contentBinding?.indicatorLayout?.foreground = null
            }
            contentBinding?.captionText?.visibility = View.INVISIBLE
            contentBinding?.imageView?.visibility = View.INVISIBLE
            contentBinding?.progressBar?.visibility = View.VISIBLE
        } else {
            contentBinding?.indicatorLayout?.isClickable = true
            contentBinding?.indicatorLayout?.isFocusable = true
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                contentBinding?.indicatorLayout?.foreground =
                    ContextCompat.getDrawable(requireContext(), ripple)
            }
            contentBinding?.progressBar?.visibility = View.INVISIBLE
            MainHandler.postDelayed2 {
                contentBinding?.captionText?.visibility = View.VISIBLE
                contentBinding?.imageView?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * When hiding while the fragment is not resumed, the animation is skipped and the banner
     * simply goes GONE. Otherwise scaleY is animated to 1 or 0 over duration, which defaults to
     * 300 ms.
     */
    private fun setBottomBarVisible(visible: Boolean, duration: Long = 300) {
        if (!isResumed && !visible) {
            contentBinding?.root?.animation?.start()
            lifecycleScope.launch {
                contentBinding?.root?.visibility = View.GONE
            }
            return
        }
        lifecycleScope.launch {
            // Set true when each animation starts; onBottomBarAnimationEnd and onPause set it back
            // to false.
            bottomBarVisible = true
            val scaleY = if (visible) 1f else 0f
            if (visible) {
                // The banner is made visible before scaling up so the growth can be seen. Hiding
                // is left to the animation's end action.
                contentBinding?.root?.visibility = View.VISIBLE
                contentBinding?.indicatorLayout?.apply {
                    isClickable = true
                    isFocusable = true
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        foreground = ContextCompat.getDrawable(context, ripple)
                    }
                }
            }
            contentBinding?.root?.animate()?.scaleY(scaleY)
                ?.withEndAction {
                    onBottomBarAnimationEnd(visible)
                }
                ?.setDuration(duration)
                ?.start()
        }
    }

    private var bottomBarVisible = false

    /**
     * After a hide animation, the banner is removed from layout and loses its click, focus and
     * ripple; after a show animation only the flag changes.
     */
    private fun onBottomBarAnimationEnd(visible: Boolean) {
        bottomBarVisible = false
        if (!visible) {
            contentBinding?.root?.visibility = View.GONE
            contentBinding?.indicatorLayout?.apply {
                isClickable = false
                isFocusable = false
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) foreground = null
            }
        }
    }

    /**
     * Runs on the main dispatcher inside the view's lifecycle scope, so it is cancelled when the
     * view is destroyed. return@withContext leaves only the inner block, so the assignment after
     * it runs on every path.
     */
    private fun startOrder(): Job =
        viewLifecycleOwner.lifecycleScope.launch {
            withContext(Dispatchers.Main) {
                val medications = homePrescriptionsViewModel.getSelectedMedications()
                // With nothing selected, the banner's loading state is undone and no request is
                // built.
                if (medications.isNullOrEmpty()) {
                    setBottomBarLoading(false)
                    orderInProgress = false
                    return@withContext
                }
                // This is the first use of googlePay here, so the wrapper is created at this
                // point. The banner leaves its loading state before the true/false result picks
                // the next screen.
                val result = loadingHandler.initializeRequestBuilder(googlePay, medications)
                setBottomBarLoading(false)
                if (result) {
                    (activity as DashboardActivity).openRequest()
                } else {
                    showMessageDialog(
                        this@HomePrescriptionsFragment,
                        getString(R.string.error_generic_message)
                    )
                }
            }
            orderInProgress = true
        }

    /**
     * onResume resets this to false.
     */
    private var orderInProgress = false

    private fun onBannerButtonClicked() =
        viewLifecycleOwner.lifecycleScope.launch {
            activity?.let {
                // The selection is checked again at tap time because it may have changed since the
                // banner appeared.
                if (homePrescriptionsViewModel.getSelectedMedications().isNullOrEmpty()) {
                    context?.showNoMedicationsDialog()
                } else {
                    analyticsProvider.log(LogEventData.LogEvent.REQUEST_MEDICATION)
                    setBottomBarLoading(true)
                    startOrder()
                }
            }
        }

    /**
     * 200 dp converted to pixels, used as the banner's pivotY for the scale animation.
     */
    private val pivotOffset = dpToPx(200).toFloat()

    private fun showPage(position: Int) {
        // A position of 0 or less hides the banner instead of changing page.
        if (position > 0) {
            contentBinding?.pager?.setCurrentItem(position, true)
            setBottomBarVisible(true)
        } else {
            setBottomBarVisible(false)
        }
    }

    @SuppressLint("InlinedApi")
    override fun onMedicationSelectionChanged(
        item: HomePrescriptionListAdapter.PrescriptionListItem.MedicationListItem,
    ) {
        // Gives haptic feedback before the view model deselects the medication by its id.
        requireContext().vibrate(0, 200L)
        homePrescriptionsViewModel.deselectMedication(item.medication.id)
    }

    override fun onUpdateProfileRequested(
        item: HomePrescriptionListAdapter.PrescriptionListItem.UpdateProfileListItem,
    ) {
        // Same index contract as onUpdateExemptionRequested: only a non-negative position removes
        // a row.
        homePrescriptionsViewModel.dismissMessage(item).also { position ->
            if (position >= 0) {
                binding.recyclerView.adapter?.notifyItemRemoved(position)
            }
        }
    }

    override fun onUpdateProfileRequestedNoItem() {
        homePrescriptionsViewModel.onUpdateProfileClick()
    }

    private fun showAllowNotificationsViewIfNeeded() {
        // The prompt is considered only while preferenceRepository.isEnabled is true. Nothing
        // happens if the host activity is not a CallbackProvider.
        if (preferenceRepository.isEnabled) {
            (requireActivity() as? CallbackProvider)?.notificationPermissionRequester?.requestNotificationPermission {
                val channelEnabled = ConversionReminder.isChannelEnabled(requireActivity())
                // it != true covers both a denial and a null result. The dialog also appears when
                // permission is granted but the reminder channel is off, as long as the fragment
                // still has a context.
                if ((it != true || !channelEnabled) && context != null) {
                    MaterialAlertDialogBuilder(requireContext()).run {
                        setTitle(getString(R.string.allow_notifications_title))
                        setMessage(getString(R.string.allow_notifications_message))
                        setPositiveButton(R.string.open_settings) { _, _ ->
                            activity?.openNotificationSettings()
                        }
                        setNegativeButton(R.string.cancel) { _, _ -> }
                        DurationFormatter.applyDialogTypeface(requireContext(), show())
                        // Called only after the dialog has been shown, not when permission and
                        // channel are both fine.
                        preferenceRepository.setChecked(false)
                    }
                }
            }
        }
    }

    companion object
}
