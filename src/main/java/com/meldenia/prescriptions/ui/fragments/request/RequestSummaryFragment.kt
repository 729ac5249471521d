/*
 * Shows the basket summary for a prescription request and submits the order from it. Each State
 * from RequestSummaryViewModel goes to handleState. It builds the ordered list of summary rows for
 * a new SummaryAdapter, fills in the totals bar and wires the place-order and Google Pay buttons,
 * with different choices for collection and delivery requests. The button handlers build order
 * models and hand them to OrderRequestViewModel. That view model's one-shot events then navigate
 * on, ask for payment authentication or open error dialogs. Row headers either pop back to an
 * earlier step or open it in change mode, and the view binding is only valid between onCreateView
 * and onDestroyView.
 */
package com.meldenia.prescriptions.ui.fragments.request

import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.meldenia.prescriptions.R
import com.meldenia.prescriptions.engine.googlepay.GooglePayWrapper
import com.meldenia.prescriptions.engine.googlepay.model.TransactionInfo
import com.meldenia.prescriptions.engine.requestbuilder.DeliveryMethod
import com.meldenia.prescriptions.engine.requestbuilder.PrescriptionRequest
import com.meldenia.prescriptions.engine.requestbuilder.PrescriptionRequest.CollectionRequest
import com.meldenia.prescriptions.engine.requestbuilder.PrescriptionRequest.DeliveryRequest
import com.meldenia.prescriptions.engine.requestbuilder.RequestBuilder
import com.meldenia.prescriptions.model.medicationrequest.summary.BaseSummaryItem
import com.meldenia.prescriptions.ui.activities.ModalActivity
import com.meldenia.prescriptions.ui.activities.RequestActivity
import com.meldenia.prescriptions.ui.adapters.SummaryAdapter
import com.meldenia.prescriptions.ui.fragments.bottomsheets.EstimatedTotalBottomSheetFragment
import com.meldenia.prescriptions.ui.fragments.request.payment.OrderRequestErrorAction
import com.meldenia.prescriptions.ui.fragments.request.payment.OrderRequestViewModel
import callbacks.CallbackProvider
import com.meldenia.prescriptions.ui.util.CoopAlertDialog
import com.meldenia.prescriptions.ui.util.ScreenState
import com.meldenia.prescriptions.ui.view_models.RequestSummaryViewModel
import com.meldenia.prescriptions.ui.view_models.RequestSummaryViewModel.ButtonStyle
import com.meldenia.prescriptions.ui.view_models.RequestSummaryViewModel.State
import com.meldenia.prescriptions.utils.EventObserver
import com.meldenia.prescriptions.utils.ActivityLauncher
import com.meldenia.prescriptions.utils.PriceCalculator
import com.meldenia.prescriptions.utils.fluidresize.ActivityViewHolder
import com.meldenia.prescriptions.utils.fluidresize.KeyboardVisibilityDetector
import com.meldenia.prescriptions.utils.formatPounds
import com.meldenia.prescriptions.utils.setFragmentStatusBarColor
import com.meldenia.prescriptions.utils.showFragmentResponseError
import com.meldenia.prescriptions.utils.toMonetaryAmount
import databinding.FragmentRequestSummaryBinding
import app.order.PatientOrderBuilder
import app.order.PatientsAcceptOrderBuilder
import org.json.JSONObject
import app.patient.PatientProfile
import app.patient.isDependentPatient

class RequestSummaryFragment: RequestSummaryFragmentBase() {
    private val orderRequestViewModel: OrderRequestViewModel by viewModels()
    private val requestSummaryViewModel: RequestSummaryViewModel by viewModels()

    /**
     * A single notes row kept for the fragment's whole life, so that readNoteText can read its
     * editText when an order is placed even after the list has been rebuilt; it is only added to
     * the list for delivery requests with notes enabled.
     */
    private val commentItem = BaseSummaryItem.NotesItem()

    /**
     * Neither lateinit field is assigned here and both must be set before use: priceParser by
     * updateTotals for sign-up requests, and preferenceRepository by every row click listener;
     * reading either earlier throws UninitializedPropertyAccessException.
     */
    lateinit var priceParser: PriceCalculator
    lateinit var preferenceRepository: ScreenState

    private var _binding: FragmentRequestSummaryBinding? = null
    /**
     * Throws if read outside the view's lifetime; every observer below is tied to
     * viewLifecycleOwner so that callbacks do not reach it after onDestroyView.
     */
    private val binding get() = _binding!!

    private var adapter: SummaryAdapter? = null

    /**
     * Mirrors orderRequestViewModel.loading and is read by both back hooks.
     */
    private var loading: Boolean = false
    private val keyboardDetector = KeyboardVisibilityDetector()


    override fun getScreenName() = "Basket"
    override fun getToolbarTitle() = R.string.request_summary_title

    companion object {
        /**
         * This screen's own navigation destination id is passed as the request code to every
         * navigate() call that takes one.
         */
        private val requestCode: Int = R.id.requestSummaryFragment
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentRequestSummaryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Drops the binding so the fragment does not keep destroyed views alive.
        _binding = null
    }

    override fun onPause() {
        super.onPause()

        // Pairs with listen() in onResume, so only one keyboard listener is active while the
        // screen is resumed.
        keyboardDetector.stopListening()

        // On API 26 and above, puts back the default navigation bar colour that onResume replaced
        // with white; the context check keeps requireContext from throwing on a detached fragment.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && context != null) {
            activity?.window?.navigationBarColor = ContextCompat.getColor(requireContext(), R.color.nav_bar_default)
        }
    }

    override fun onResume() {
        super.onResume()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            activity?.window?.navigationBarColor = (Color.WHITE)
        val target = ActivityViewHolder.create(requireActivity())
        // While the soft keyboard is up, for example while a note is typed, the bottom bar with
        // totals and buttons is hidden; when it closes, the bar returns and focus moves to the
        // summary container.
        keyboardDetector.listen(target) {
            if (it.visible) binding.bottomBar.visibility = View.GONE else {
                binding.bottomBar.visibility = View.VISIBLE
                binding.summaryContainer.requestFocus()
            }
        }
    }

    /**
     * Both back hooks return the loading flag, which is true only while the order view model
     * reports a request in progress.
     */
    override fun onBackPressed(): Boolean {
        return loading
    }

    override fun isCancelableOnBack() = loading

    override fun onPromptDismissed() = Unit

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        getToolbar()?.setRootVisible(true)

        setFragmentStatusBarColor(R.color.request_summary_status_bar)

        requestSummaryViewModel.getState().observe(viewLifecycleOwner, ::handleState)

        // While an order request runs, this shows the spinner, records the flag for back handling
        // and passes false to updateNavigationIcon.
        orderRequestViewModel.loading.observe(viewLifecycleOwner) {
            binding.spinner.visibility = if (it) View.VISIBLE else View.GONE

            loading = it

            getToolbar()?.updateNavigationIcon(!it)
        }

        // Asks the view model to produce the State that handleState renders.
        requestSummaryViewModel.refresh()
    }

    /**
     * Each state rebuilds the whole screen: a new row list, a new adapter and layout manager, the
     * totals and the observers. Rows go in this order: patient, medication, delivery method,
     * address, the help row for collections, payment, then notes.
     */
    private fun handleState(state: State) {
        requestSummaryViewModel.clearDeliveryFlag()
        updateButtons(state)

        val mixedList = ArrayList<BaseSummaryItem>()
        mixedList.addAll(buildPatientItems(state.patient))
        mixedList.addAll(buildMedicationItems(state.request))
        mixedList.addAll(buildDeliveryItems(state.request, state.patient))

        // different data for different types of request.
        mixedList.addAll(buildAddressItems(state.request))

        when (state.request) {
            is CollectionRequest -> {
                // Collection requests get a help row. Tapping it asks for notification permission
                // through the host activity, which must implement CallbackProvider or the cast
                // throws. The help centre then opens whatever the permission result is; if the
                // requester is null, nothing happens.
                mixedList.add(
                    BaseSummaryItem.IntercomItem(
                        getString(R.string.need_to_change_delivery_address)
                    ) {
                        (activity as CallbackProvider).notificationPermissionRequester?.requestNotificationPermission { _ ->
                            intercomAPI.openHelpCenter()
                        }
                    }
                )
            }
            else -> Unit
        }

        mixedList.addAll(buildPaymentItems(state.request))

        // The notes row appears only for delivery requests with notes enabled.
        if (state.request is DeliveryRequest && (state.request as DeliveryRequest).isNotesEnabled) {
            mixedList.add(commentItem)
        }

        // The when has no else branch, so these two request types are all it takes. Collection
        // adapters get true for both flags, and delivery adapters take the request's
        // isNoteSupported and isDistanceHidden.
        val summaryAdapter = when (val request = state.request) {
            is CollectionRequest -> SummaryAdapter(
                binding.recyclerView,
                requireContext(),
                true,
                true,
                createRetryClickListener()
            )
            is DeliveryRequest -> SummaryAdapter(
                binding.recyclerView,
                requireContext(),
                request.isNoteSupported,
                request.isDistanceHidden,
                createRetryClickListener()
            )
        }.also { adapter = it }
        summaryAdapter.setItems(mixedList)

        binding.recyclerView.layoutManager = LinearLayoutManager(binding.recyclerView.context)
        binding.recyclerView.adapter = summaryAdapter
        updateTotals(state.request)
        binding.placeOrderButton.setText(getString(R.string.request_summary_submit))
        // Runs on every state, so the observers are registered again each time a state is handled.
        initObservers()
    }

    private fun initObservers() {
        orderRequestViewModel.paymentLoading.observe(viewLifecycleOwner) {
            binding.placeOrderButton.apply {
                if (it) showLoading() else hideLoading()
            }
        }

        // The event wrapper yields its content once, so re-registering observers does not repeat
        // navigation to the reminder screen, which gets a null argument.
        orderRequestViewModel.orderPlaced.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled()?.let {
                findNavController().navigate(
                    RequestSummaryFragmentDirections.actionRequestSummaryFragmentToOrderReminderFragment(null)
                )
            }
        }

        orderRequestViewModel.acceptanceCompleted.observe(viewLifecycleOwner, EventObserver {
            navigate(R.id.action_to_order_confirmation)
        })

        // When payment needs authorisation, opens the payment step with this screen's arguments
        // and request code.
        orderRequestViewModel.authRequired.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled()?.let {
                navigate(R.id.action_to_order_payment, createArguments(), requestCode)
            }
        }

        // The value carried by redirectUrl is passed unchanged to the payment authentication
        // screen.
        orderRequestViewModel.redirectUrl.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled()?.let { clientSecret ->
                getNavController()?.navigate(
                    RequestSummaryFragmentDirections.actionRequestSummaryFragmentToPaymentAuthenticationFragment(
                        clientSecret
                    )
                )
            }
        }

        // The event's showTryAgain flag decides whether the dialog gets a cancel button.
        orderRequestViewModel.errorDialog.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled()?.apply {
                showOrderErrorDialog(title, message, errorAction, showTryAgain)
            }
        }

        orderRequestViewModel.error.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled()?.let { error ->
                showFragmentResponseError(error)
            }
        }
    }

    /**
     * The rows are chosen by the type of request.summaryItem. Collection gives the collection
     * address header plus pharmacy details, and home or pharmacy delivery gives the delivery
     * address header plus the address. Any other type gives an empty list, and headers can be
     * tapped only for delivery requests.
     */
    private fun buildAddressItems(request: PrescriptionRequest): ArrayList<BaseSummaryItem> {
        val items = ArrayList<BaseSummaryItem>()

        val selectedDeliveryMethod = request.summaryItem

        if (selectedDeliveryMethod is BaseSummaryItem.DeliveryMethodItem.Collection) {
            val clickListener = if (request is DeliveryRequest) createRowClickListener(R.id.pharmacySearchFragment, R.id.action_to_pharmacy_search) else null
            items.add(
                BaseSummaryItem.CategoryTitleItem(
                    title = getString(R.string.request_summary_collection_address),
                    clickListener = clickListener
                )
            )
            items.add(
                BaseSummaryItem.CollectionDetailsItem(
                    pharmacy = selectedDeliveryMethod.pharmacy
                )
            )
        } else if (selectedDeliveryMethod is BaseSummaryItem.DeliveryMethodItem.HomeDelivery) {
            // Home and pharmacy delivery both send the user back to the delivery address step.
            val clickListener = if (request is DeliveryRequest) createRowClickListener(R.id.deliveryAddressFragment, R.id.action_to_delivery_address) else null
            items.add(
                BaseSummaryItem.CategoryTitleItem(
                    title = getString(R.string.request_summary_delivery_address),
                    clickListener = clickListener
                )
            )
            items.add(
                BaseSummaryItem.DeliveryAddress(
                    address = selectedDeliveryMethod.deliveryAddress
                )
            )
        } else if (selectedDeliveryMethod is BaseSummaryItem.DeliveryMethodItem.PharmacyDelivery) {

            val clickListener = if (request is DeliveryRequest) createRowClickListener(R.id.deliveryAddressFragment, R.id.action_to_delivery_address) else null
            items.add(
                BaseSummaryItem.CategoryTitleItem(
                    title = getString(R.string.request_summary_delivery_address),
                    clickListener = clickListener
                )
            )

            items.add(
                BaseSummaryItem.DeliveryAddress(
                    address = (
                        selectedDeliveryMethod
                        ).deliveryAddress
                )
            )
        }

        return items
    }

    /**
     * Shows the delivery method header and the request's summaryItem, the same object
     * buildAddressItems inspects. A delivery request with a pharmacy offboarding date also gets an
     * alert row.
     */
    private fun buildDeliveryItems(request: PrescriptionRequest, patient: PatientProfile): ArrayList<BaseSummaryItem> {
        val items = ArrayList<BaseSummaryItem>()

        var clickListener: View.OnClickListener? = createRowClickListener(R.id.deliveryMethodFragment, R.id.action_to_delivery_method)
        // Dependent patients and collection requests cannot change the method, so their header has
        // no click listener.
        if (patient.isDependentPatient() || request is CollectionRequest) {
            clickListener = null
        }
        // The when covers all three DeliveryMethod values, so any new value would stop this from
        // compiling.
        val titleResId = when (request.deliveryMethod) {
            DeliveryMethod.COLLECT -> R.string.request_summary_collection_method
            DeliveryMethod.HOME_DELIVERY, DeliveryMethod.PHARMACY_DELIVERY -> R.string.request_summary_delivery_method
        }

        items.add(
            BaseSummaryItem.CategoryTitleItem(
                title = getString(titleResId),
                clickListener = clickListener
            )
        )

        items.add(request.summaryItem)

        if(request is DeliveryRequest){
            val offBoardingDate = request.pharmacyOffBoardingDate
            if (offBoardingDate != null) {
                items.add(BaseSummaryItem.OffBoardingAlertItem(date = offBoardingDate))
            }
        }
        return items
    }

    /**
     * A collection request shows medication names only when the list is non-empty. A delivery
     * request always shows the header and container, and the container is editable only when the
     * payment source requires payment.
     */
    private fun buildMedicationItems(request: PrescriptionRequest): ArrayList<BaseSummaryItem> {
        var items = ArrayList<BaseSummaryItem>()
        if (request is CollectionRequest) {
            if (request.medicationNames.isNotEmpty()) {
                items.add(BaseSummaryItem.CategoryTitleItem(getString(R.string.request_summary_medication), null))
                items.add(BaseSummaryItem.MedicationNameContainer(request.medicationNames))
            }
        } else if (request is DeliveryRequest) {
            var canModify = request.paymentSource.requiresPayment
            items.add(BaseSummaryItem.CategoryTitleItem(getString(R.string.request_summary_medication), null))
            items.add(BaseSummaryItem.MedicationContainer(canModify, request.medication))
        }
        return items
    }

    /**
     * Collection rows depend on the payment method: a card shows a header and the card, no card
     * shows a header and the Google Pay row, and null shows only an add-payment row. Sign-up
     * requests branch on paymentDetails in the same way, plus an exemption case. Other delivery
     * requests, and unmatched options, get no payment rows.
     */
    private fun buildPaymentItems(request: PrescriptionRequest): ArrayList<BaseSummaryItem> {
        val items = ArrayList<BaseSummaryItem>()

        if (request is CollectionRequest) {
            when (val paymentSource = request.paymentMethod) {
                is RequestBuilder.PaymentSource.CardSource -> {
                    items.add(
                        BaseSummaryItem.CategoryTitleItem(
                            title = getString(R.string.request_summary_payment),
                            clickListener = createRowClickListener(R.id.paymentMethodFragment, R.id.action_to_payment_method)
                        )
                    )

                    items.add(
                        BaseSummaryItem.PaymentItem(
                            paymentCard = paymentSource.card
                        )
                    )
                }
                is RequestBuilder.PaymentSource.NoCardSource -> {
                    items.add(
                        BaseSummaryItem.CategoryTitleItem(
                            title = getString(R.string.request_summary_payment),
                            clickListener = createRowClickListener(R.id.paymentMethodFragment, R.id.action_to_payment_method)
                        )
                    )

                    items.add(BaseSummaryItem.GooglePayItem)
                }
                null -> items.add(
                    BaseSummaryItem.AddPaymentItem { onPaymentEditClick(it) }
                )
            }
        } else if (request is DeliveryRequest.SignUpRequest) {
            when (val paymentOption = request.paymentDetails) {
                is RequestBuilder.PaymentOption.CardPaymentOption -> {
                    items.add(buildPaymentHeader())

                    items.add(
                        BaseSummaryItem.PaymentItem(
                            paymentCard = paymentOption.paymentCard
                        )
                    )
                }
                is RequestBuilder.PaymentOption.NoPaymentOption -> {
                    items.add(buildPaymentHeader())

                    items.add(BaseSummaryItem.GooglePayItem)
                }
                is RequestBuilder.PaymentOption.ExemptionPaymentOption -> {
                    items.add(
                        BaseSummaryItem.CategoryTitleItem(
                            title = getString(R.string.request_summary_exemption),
                            clickListener = createRowClickListener(R.id.paymentMethodFragment, R.id.action_to_payment_exemption)
                        )
                    )

                    items.add(
                        BaseSummaryItem.ExemptionItem(paymentOption.exemption.exemptionType)
                    )
                }
                else -> Unit
            }
        }

        return items
    }

    /**
     * Sign-up requests show a formatted price, collection requests show request.total in pounds,
     * and every other request hides the totals and zeroes the bottom bar's top padding.
     */
    private fun updateTotals(request: PrescriptionRequest) {
        if (request is DeliveryRequest.SignUpRequest) {
            binding.totalPrice.text = priceParser.formatTotalPrice(request.paymentSource.requiresPayment, request.medication, requireContext())

            // Whether the order is free is judged by the formatted text: if formatTotalPrice
            // returns exactly the total_free string, the label loses its drawable and the message
            // is hidden. Otherwise the label opens the estimated-total sheet.
            if (binding.totalPrice.text == getString(R.string.total_free)) {
                binding.totalLabel.text = getString(R.string.total_label)
                binding.totalLabel.setCompoundDrawables(null, null, null, null)
                binding.totalMessage.visibility = View.GONE
            } else {
                val message: Int = requestSummaryViewModel.getButtonLabelRes()
                binding.totalMessage.setText(getText(message))
                binding.totalMessage.visibility = View.VISIBLE
                binding.totalLabel.setOnClickListener {
                    EstimatedTotalBottomSheetFragment().show(childFragmentManager)
                }
            }
        } else if (request is CollectionRequest) {
            binding.totalLabel.text = getString(R.string.total_label)
            binding.totalLabel.setCompoundDrawables(null, null, null, null)
            binding.totalPrice.text = formatPounds(request.total.toDouble())
            binding.totalMessage.text = getString(R.string.collection_total_message)
            binding.totalMessage.visibility = View.VISIBLE
        } else {
            // hide totals
            binding.bottomBar.setPadding(binding.bottomBar.paddingLeft, 0, binding.bottomBar.paddingRight, binding.bottomBar.paddingBottom)
            binding.totalLabel.visibility = View.GONE
            binding.totalPrice.visibility = View.GONE
            binding.totalMessage.visibility = View.GONE
        }
    }

    private fun buildPatientItems(patient: PatientProfile): ArrayList<BaseSummaryItem> {
        val items = ArrayList<BaseSummaryItem>()

        // The first and last name are joined with a single space, and a dependent patient is
        // flagged as collection only.
        items.add(
            BaseSummaryItem.PatientNameItem(
                name = patient.info.firstName + ' ' + patient.info.lastName,
                collectionOnly = patient.isDependentPatient()
            )
        )

        return items
    }

    // Returns to the destination if it is on the back stack, otherwise opens it in change mode.
    private fun createRowClickListener(@IdRes backStackDestinationId: Int, @IdRes navDestinationId: Int) =
        View.OnClickListener {
            val nav = getNavController()
            // popBackStack with inclusive false returns true when the destination was on the stack
            // and is now on top. Only when it was not found does the destination open with
            // EXTRA_IS_CHANGE_FLOW set, and with no controller nothing navigates.
            if (nav != null && !nav.popBackStack(backStackDestinationId, false)) {
                val arguments = createArguments().apply {
                    putBoolean("EXTRA_IS_CHANGE_FLOW", true)
                }

                navigate(navDestinationId, arguments, requestCode)
            }

            // Runs on every tap, whether or not navigation happened.
            preferenceRepository.setVisible(false)
        }

    private fun onPaymentEditClick(view: View) {
        // Reached from the add-payment row shown when a collection request has no payment method.
        navigate(R.id.action_to_payment_method)
    }

    /**
     * The shared sign-up payment header pops back to paymentMethodFragment when that is on the
     * stack; otherwise it follows the exemption action.
     */
    private fun buildPaymentHeader() = BaseSummaryItem.CategoryTitleItem(
        title = getString(R.string.request_summary_payment),
        clickListener = createRowClickListener(R.id.paymentMethodFragment, R.id.action_to_payment_exemption)
    )

    /**
     * The adapter's retry action opens the offboarding article through the view model.
     */
    private fun createRetryClickListener() = View.OnClickListener { requestSummaryViewModel.openOffboardingArticle() }

    /**
     * The button style shows exactly one of the Google Pay button and the place-order button. The
     * click handlers capture this state, so they act on the request of the most recent handleState
     * call.
     */
    private fun updateButtons(state: State) {
        val isGooglePay = state.buttonStyle == ButtonStyle.GOOGLE_PAY

        with(binding.googlePayBuyButton) {
            visibility = if (isGooglePay) View.VISIBLE else View.GONE
        }

        with(binding.placeOrderButton) {
            visibility = if (!isGooglePay) View.VISIBLE else View.GONE
        }

        if (state.request is CollectionRequest) {
            binding.placeOrderButton.setOnClickListener {
                // Builds the accept-order model from the order id, the card token and the total
                // converted to a monetary amount; it is only sent when build() returns a non-null
                // model.
                val model = PatientsAcceptOrderBuilder()

                model.setOrderId((state.request as CollectionRequest).orderId)
                model.setCardToken(((state.request as CollectionRequest).paymentMethod as RequestBuilder.PaymentSource.CardSource).card.token)
                model.setAmount(((state.request as CollectionRequest).total.toDouble()).toMonetaryAmount())
                model.build()?.let {
                    orderRequestViewModel.onAcceptOrder(it)
                }
            }

            with(binding.googlePayBuyButton) {
                setOnClickListener {
                    // Nothing happens if the state has no Google Pay total or the host is not a
                    // RequestActivity. The result listener is replaced on each tap before the
                    // payment sheet opens, and the price status is FINAL because a collection
                    // total is fixed.
                    state.googlePayTotal?.let { estimatedTotal ->
                        val parent = activity as? RequestActivity ?: return@setOnClickListener

                        parent.googlePayAPI.setResultListener(object : GooglePayWrapper.PaymentResultListener {
                            override fun onResult(paymentDataJSON: JSONObject) {
                                val model = PatientsAcceptOrderBuilder()

                                model.setOrderId((state.request as CollectionRequest).orderId)
                                model.setAmount(((state.request as CollectionRequest).total.toDouble()).toMonetaryAmount())

                                orderRequestViewModel.handleGooglePayAcceptSuccess(model, paymentDataJSON)
                            }
                        })

                        parent.googlePayAPI.requestPayment(estimatedTotal, TransactionInfo.TotalPriceStatus.FINAL)
                    }
                }
            }

            // Placing an order stays disabled until the collection request has a payment method.
            binding.placeOrderButton.isEnabled = (state.request as CollectionRequest).paymentMethod != null
        } else if (state.request is DeliveryRequest) {
            binding.placeOrderButton.setOnClickListener {
                (state.request as DeliveryRequest).note = readNoteText()

                val patientOrderModel = (state.request as DeliveryRequest).toOrderRequest()
                orderRequestViewModel.onPlaceOrder(patientOrderModel.toOrderPost(requireContext()))
            }

            with(binding.googlePayBuyButton) {
                setOnClickListener {
                    state.googlePayTotal?.let { estimatedTotal ->
                        val parent = activity as? RequestActivity ?: return@setOnClickListener

                        parent.googlePayAPI.setResultListener(object : GooglePayWrapper.PaymentResultListener {
                            override fun onResult(paymentDataJSON: JSONObject) {
                                (state.request as DeliveryRequest).note = readNoteText()

                                val patientOrder = (state.request as DeliveryRequest).toOrderRequest().toOrderPost(requireContext())
                                // The Google Pay delivery order copies items, amount, fulfilment
                                // and notes settings from the order post. Exemption and card token
                                // stay null, the payment data JSON goes to the view model
                                // alongside it, and the price status is ESTIMATED.
                                val orderModel = patientOrder.let {
                                    PatientOrderBuilder().apply {
                                        setItems(it.orderItems)
                                        setAmount(it.totalAmount)
                                        setFulfillment(it.fulfillment)
                                        setNotesEnabled(it.prescriptionCommentAllowed)
                                        setNotesMandatory(it.prescriptionCommentMandatory)
                                        setGpNotes(it.gpNotes)
                                        setExemption(null)
                                        setCardToken(null)
                                    }
                                }

                                orderRequestViewModel.handleGooglePayRequestSuccess(orderModel, paymentDataJSON)
                            }
                        })

                        parent.googlePayAPI.requestPayment(estimatedTotal, TransactionInfo.TotalPriceStatus.ESTIMATED)
                    }
                }
            }
        }
    }

    /**
     * With CONTACT_US, the positive button opens ModalActivity with the contact-us navigation
     * graph. With CONTINUE_TO_ORDERS, the dialog cannot be cancelled and its button sets result
     * 16181 before finishing the host activity. Any other action, null included, gives no positive
     * button.
     */
    private fun showOrderErrorDialog(title: String?, message: String?, buttonAction: OrderRequestErrorAction?, showCancelButton: Boolean) {
        val alertDialog = CoopAlertDialog(requireContext())
        alertDialog.setIcon(R.drawable.ic_error)
        alertDialog.setTitle(title)
        alertDialog.setMessage(message)

        when(buttonAction) {
            OrderRequestErrorAction.CONTACT_US -> {
                alertDialog.setPositiveButton(getString(R.string.contact_us)) { dialog, _ ->
                    dialog.dismiss()

                    activity?.also {
                        val intent = Intent(activity, ModalActivity::class.java)
                        ActivityLauncher.prepare(it, intent)
                        intent.putExtra("EXTRA_NAVIGATION_GRAPH", R.navigation.contact_us_graph)
                        startActivity(intent)
                    }
                }
            }
            OrderRequestErrorAction.CONTINUE_TO_ORDERS -> {
                alertDialog.setCancelable(false)

                alertDialog.setPositiveButton(getString(R.string.continue_to_orders)) { dialog, _ ->
                    dialog.dismiss()

                    activity?.setResult(16181)
                    activity?.finish()
                }
            }
            else -> { }
        }
        if (showCancelButton) {

            alertDialog.setNegativeButton(getString(R.string.cancel)) { dialog, _ -> dialog.dismiss() }
        }
        alertDialog.show()
    }

    /**
     * Returns null when the notes field is absent or empty, and the trimmed text otherwise: "
     * take after food " becomes "take after food", while "   " is not empty and becomes "", not
     * null.
     */
    private fun readNoteText(): String? = commentItem.editText?.text?.let {
        if (it.isEmpty()) {
            null
        } else {
            it.toString().trim()
        }
    }
}
