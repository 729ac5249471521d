/*
 * Collects the choices for one prescription order (user type, delivery method, address, pharmacy,
 * payment and exemption) in mutable fields and turns them into a RequestBuilderState when asked.
 * setupUserType must succeed first, because it assigns the lateinit user that getNextDestination
 * and hasPharmacyChoices read. Setters and enableOneClickForPrevious fill the fields.
 * Previous-order values wait in draft fields until a builder copies them across once.
 * getNextDestination picks one private builder by delivery method; each returns a Basket holding a
 * finished request or a waiting state such as Loading, Searching or Ready. reset clears every
 * field except user and deliveryFlag so the instance can be reused.
 */
package com.meldenia.prescriptions.engine.requestbuilder

import com.meldenia.prescriptions.engine.api.Medication
import com.meldenia.prescriptions.engine.api.UserExemption
import com.meldenia.prescriptions.engine.commands.pharmacy.GetPharmacyDetailsCommand
import com.meldenia.prescriptions.engine.commands.pharmacy.LookupPharmacyCommand
import com.meldenia.prescriptions.engine.commands.pharmacy.SetPharmacyFlagCommand
import com.meldenia.prescriptions.engine.requestbuilder.PrescriptionRequest.DeliveryRequest.SignUpRequest as CollectFulfilment
import com.meldenia.prescriptions.engine.requestbuilder.PrescriptionRequest.DeliveryRequest.PharmacyDelivery as InStoreFulfilment
import com.meldenia.prescriptions.engine.requestbuilder.PrescriptionRequest.DeliveryRequest.Collection as PharmacyFulfilment
import com.meldenia.prescriptions.engine.requestbuilder.PrescriptionRequest.CollectionRequest as ManualOrderConfirmation
import com.meldenia.prescriptions.engine.requestbuilder.RequestBuilderState.Basket
import com.meldenia.prescriptions.engine.requestbuilder.RequestBuilderState.Empty
import com.meldenia.prescriptions.engine.requestbuilder.RequestBuilderState.Failed
import com.meldenia.prescriptions.engine.requestbuilder.RequestBuilderState.Loading
import com.meldenia.prescriptions.engine.requestbuilder.RequestBuilderState.Ready
import com.meldenia.prescriptions.engine.requestbuilder.RequestBuilderState.Searching
import com.meldenia.prescriptions.engine.requestbuilder.RequestBuilderState.Submitted
import com.meldenia.prescriptions.engine.requestbuilder.FulfilmentOption.PharmacyCollection as InStoreSignUpUser
import com.meldenia.prescriptions.engine.requestbuilder.FulfilmentOption.HomeDelivery as MarketingUser
import com.meldenia.prescriptions.engine.usecase.GetDrugWarningsUseCase.DrugWarnings
import com.meldenia.prescriptions.engine.usecase.MemberStatusUseCase.MemberStatus
import com.meldenia.prescriptions.engine.usecase.PrescriptionSummaryUseCase
import com.meldenia.prescriptions.engine.usecase.SignupAndProfileUseCase
import com.meldenia.prescriptions.engine.usecase.UserAddressUseCase
import com.meldenia.prescriptions.model.pharmacy.PharmacyLookupResult
import com.meldenia.prescriptions.model.user.UserAddress
import com.meldenia.prescriptions.ui.util.ScreenState
import com.meldenia.prescriptions.utils.async.ResponseError
import com.meldenia.prescriptions.utils.async.ResponseErrors
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapNotNull
import org.openapitools.client.models.SelectedPharmacyResponse
import app.patient.isDependentPatient
import payment.PaymentCard
import v3.PharmacyLookupMapper
import resource.Resource
import java.math.BigDecimal

/**
 * The constructor is internal, so instances are made only inside this module. preferenceRepository
 * is used in one place: buildCollectRequest reads isChecked and calls setVisible(false).
 */
class RequestBuilder internal constructor(
    private val getDirectDeliveryPharmaciesCommand: GetPharmacyDetailsCommand,
    private val getIsPharmacyInRangeCommand: SetPharmacyFlagCommand,
    private val getPharmacyCommand: LookupPharmacyCommand,
    private val getSelectedPharmacyUseCase: PrescriptionSummaryUseCase,
    private val getGPRegisteredAddressUseCase: UserAddressUseCase,
    private val previousOrderHandler: PreviousOrderHandler,
    private val linkedPatientUseCase: SignupAndProfileUseCase,
    private val preferenceRepository: ScreenState,
) {
    /**
     * Passed as isNotesMandatory into every request type that carries notes; it is set only
     * through setOneClick.
     */
    private var oneClickSelected = false
    /**
     * Set by enableOneClickForPrevious; together with draftMoved it decides whether the draft
     * fields get copied. selectCollect and markExemptionChecked clear it.
     */
    private var draftSet = false
    /**
     * Set by moveDraftToCurrent so the drafts are copied at most once; clearPharmacySelection
     * clears it again.
     */
    private var draftMoved = false
    /**
     * Sent as hidePharmacyDistance. In-store setup and one-click restoration set it true; only
     * clearDeliveryFlag clears it, and reset leaves it alone.
     */
    private var deliveryFlag = false
    /**
     * An Expired value makes buildPharmacyDeliveryRequest return Empty; an Expiring value supplies
     * pharmacyOffBoardingDate to the pharmacy requests.
     */
    private var dateSelection: MemberStatus? = null

    sealed class PaymentOption {
        object NoPaymentOption : PaymentOption()
        object ExemptionNotRequired : PaymentOption()
        class CardPaymentOption(
            val paymentCard: PaymentCard,
        ) : PaymentOption()

        /**
         * When exemptionRequired is true, buildCollectRequest returns Failed instead of a Basket.
         */
        class ExemptionPaymentOption(
            val exemption: UserExemption,
            val exemptionRequired: Boolean,
        ) : PaymentOption()
    }

    sealed class PaymentSource {
        class CardSource(val card: PaymentCard) : PaymentSource()
        /**
         * resolvePaymentOption maps this to ExemptionNotRequired; enableOneClickForPrevious
         * chooses it when the previous order used Google Pay.
         */
        object NoCardSource : PaymentSource()
    }

    /**
     * Reading this before setupUserType has succeeded throws UninitializedPropertyAccessException.
     */
    lateinit var user: FulfilmentOption

    /**
     * Previous-order values parked here stay out of use until moveDraftToCurrent overwrites
     * pharmacy, address and paymentSource with them.
     */
    private var draftAddress: UserAddress? = null
    private var draftPharmacy: PharmacyLookupResult? = null
    private var draftPaymentSource: PaymentSource? = null

    /**
     * A MarketingUser has choices when the direct-delivery list is non-empty; an InStoreSignUpUser
     * reports its own express flag.
     */
    fun hasPharmacyChoices(): Boolean = when (val u = user) {
        is MarketingUser -> pharmacyOptions.isNotEmpty()
        is InStoreSignUpUser -> u.express
    }

    /**
     * Only stored and returned; none of the builders read it.
     */
    private var drugWarnings = DrugWarnings.NONE
    var medications: List<Medication> = emptyList()

    var address: UserAddress? = null

    private var deliveryMethod: DeliveryMethod? = null
    var pharmacy: PharmacyLookupResult? = null
    /**
     * A list of exactly one entry is picked automatically by buildMarketingUserRequest.
     */
    var pharmacyOptions = emptyList<PharmacyLookupResult>()
        private set
    /**
     * Only setupDirectDelivery writes it; updateDirectDeliveryList leaves it unchanged.
     */
    var dspExclusion = false
        private set
    var selectedPharmacy: PharmacyLookupResult? = null
    /**
     * When reference, amount and address are all non-null, getNextDestination skips every other
     * route and builds the manual confirmation.
     */
    private var reference: String? = null
    private var pharmacyIds = emptyList<String>()
    private var amount: BigDecimal? = null
    var exemption: UserExemption? = null
    /**
     * Feeds the exemptionRequired flag of ExemptionPaymentOption in resolvePaymentOption.
     */
    private var exemptionChecked = false
    private var pendingUpdate = false
    private var paymentSource: PaymentSource? = null
    private var exemptionRequired = false
    private var marketingUser = false

    /**
     * Returns false as soon as any call fails, leaving user unassigned. Fields set in the in-store
     * branch stay set even so.
     */
    suspend fun setupUserType(): Boolean {
        val selectedPharmacyResponse = getSelectedPharmacyUseCase.getPrescriptionSummary().getOrElse { return false }
        val address = getGPRegisteredAddressUseCase.getUserAddress().getOrElse { return false }

        // a selected pharmacy with an ODS code makes an in-store sign-up user
        val odsCode = selectedPharmacyResponse.response.odsCode
        val pharmacy = selectedPharmacyResponse.pharmacy
        val brand = selectedPharmacyResponse.response.brand

        // Both an ODS code and a pharmacy are needed for the in-store option; otherwise the user
        // gets home delivery using the GP-registered address.
        val option: FulfilmentOption = if (odsCode == null || pharmacy == null) {
            MarketingUser(address)
        } else {
            val verifiable = PharmacyLookupMapper.isVerifiable(selectedPharmacyResponse)
            // The range check runs only for verifiable pharmacies, and a failed check aborts
            // setup; unverifiable ones count as out of range.
            val inRange = if (verifiable) {
                getIsPharmacyInRangeCommand.execute(odsCode, address.region, false).getOrElse { return false }
            } else {
                false
            }
            InStoreSignUpUser(pharmacy, odsCode, address, inRange)
        }

        when (option) {
            is InStoreSignUpUser -> {
                // A null delivery method makes getNextDestination decide by user.selected, and
                // pharmacy and address are preset from the option.
                deliveryMethod = null
                this.pharmacy = option.pharmacy
                this.address = option.address
                deliveryFlag = true
            }

            is MarketingUser -> if (!setupDirectDelivery(address.region)) return false
        }

        // For this one brand value the option is marked selected, so a null delivery method leads
        // to a pharmacy delivery request instead of Empty.
        if (brand == SelectedPharmacyResponse.Brand.Rowlands) {
            option.selected = true
        }

        // Assigned only after every call has succeeded, so a false return never stores a new
        // option.
        this.user = option
        return true
    }

    /**
     * Results come back through non-local returns from the inline onSuccess and onFailure blocks.
     * A 404 counts as an empty list and still returns true; any other failure returns false.
     */
    private suspend fun setupDirectDelivery(region: String): Boolean {
        getDirectDeliveryPharmaciesCommand.execute(region)
            .onSuccess { response ->
                pharmacyOptions = response.pharmacies
                dspExclusion = response.dspExclusion
                return true
            }
            .onFailure { e ->
                if (ResponseErrors.fromThrowable(e).code == 404) {
                    pharmacyOptions = emptyList()
                    return true
                }
            }
        return false
    }

    /**
     * Unlike setupDirectDelivery, a 404 here returns false, and dspExclusion is not updated.
     */
    suspend fun updateDirectDeliveryList(region: String): Boolean {
        getDirectDeliveryPharmaciesCommand.execute(region)
            .onSuccess { response ->
                pharmacyOptions = response.pharmacies
                return true
            }
        return false
    }

    fun selectCollect() {
        deliveryMethod = DeliveryMethod.COLLECT
        // Clearing draftSet stops any previous-order drafts from being copied by later builds.
        draftSet = false
    }

    /**
     * With an ODS code, the pharmacy is looked up first. A 404 returns success before any field
     * changes, and other errors are returned as failure. With null data, the flags are still set
     * and every draft stays null.
     */
    suspend fun enableOneClickForPrevious(previousOrderData: PreviousOrderData?): Result<Unit> {
        previousOrderData?.odsCode?.let {
            getPharmacyCommand.execute(it)
                .onSuccess { pharmacy -> draftPharmacy = pharmacy }
                .onFailure { e ->
                    if (e is ResponseError && e.code == 404) {
                        // unknown pharmacy, nothing is restored
                        return Result.success(Unit)
                    } else {
                        return Result.failure(e)
                    }
                }
        }

        draftSet = true
        deliveryFlag = true
        deliveryMethod = previousOrderData?.let { DeliveryMethod.fromDeliveryType(it.deliveryType) }
        draftAddress = previousOrderData?.address
        previousOrderData?.let {
            // Google Pay wins over a stored card. With neither, draftPaymentSource keeps its
            // earlier value.
            when {
                // no card on the previous order
                it.usedGooglePay -> draftPaymentSource = PaymentSource.NoCardSource
                // card used on the previous order
                it.card != null -> draftPaymentSource = PaymentSource.CardSource(it.card)
            }
        }
        // Forces the exemption to be confirmed again through markExemptionChecked or
        // setExemptionChecked.
        exemptionChecked = false
        return Result.success(Unit)
    }

    suspend fun setupManualPaymentConfirmation(
        reference: String,
        pharmacyIds: List<String>,
        amount: BigDecimal,
        address: UserAddress,
    ) {
        // Wipes any earlier order so stale pharmacy, exemption or draft values cannot leak into
        // the confirmation.
        reset()

        this.reference = reference
        this.pharmacyIds = pharmacyIds
        this.amount = amount
        this.deliveryMethod = DeliveryMethod.HOME_DELIVERY
        this.address = address

        val previousOrderData = previousOrderHandler.load()
        // Without a card on the previous order, paymentSource stays null after reset, and
        // buildHomeDeliveryRequest sends it as null.
        previousOrderData?.card?.let {
            paymentSource = PaymentSource.CardSource(it)
        }
    }

    suspend fun getNextDestination(): RequestBuilderState {
        return when {
            reference != null && amount != null && address != null -> buildHomeDeliveryRequest()
            else -> {
                // Suspends until the profile flow emits its first Success; first() throws if the
                // flow ends without one.
                val linkedPatient = linkedPatientUseCase.getProfile().mapNotNull {
                    when (it) {
                        is Resource.Success -> it.data
                        else -> null
                    }
                }.first()

                // The override is written to deliveryMethod, so it persists for later calls as
                // well.
                if (linkedPatient.isDependentPatient()) {
                    // route all orders via collect method only
                    deliveryMethod = DeliveryMethod.COLLECT
                }

                when (deliveryMethod) {
                    null -> if (user.selected) {
                        buildPharmacyDeliveryRequest()
                    } else {
                        Empty
                    }

                    // HOME_DELIVERY is built by buildCollectRequest, which uses the
                    // CollectFulfilment alias.
                    DeliveryMethod.HOME_DELIVERY -> buildCollectRequest()
                    DeliveryMethod.PHARMACY_DELIVERY -> if (user is InStoreSignUpUser) {
                        buildInStoreSignUpRequest()
                    } else {
                        buildMarketingUserRequest()
                    }

                    DeliveryMethod.COLLECT -> buildPharmacyDeliveryRequest()
                }
            }
        }
    }

    /**
     * Any state other than Basket gives null. The call runs the builders, so it can move drafts or
     * fill in default addresses.
     */
    suspend fun getFinishedRequest(): PrescriptionRequest? = (getNextDestination() as? Basket)?.request

    fun markExemptionChecked() {
        // Counts as checked only when an exemption is present; for example, a null exemption
        // leaves exemptionChecked false.
        exemptionChecked = exemption != null
        draftSet = false
    }

    fun clearPharmacySelection() {
        // If draftSet is still true, the next build copies the draft fields again, and after an
        // earlier move they are null.
        draftMoved = false
        selectedPharmacy = null
        address = null
    }

    fun isOneClick(): Boolean = dspExclusion
    val isMarketingUser: Boolean get() = exemptionRequired

    /*
    Resets the request data so the builder can be reused.
    */
    fun reset() {
        drugWarnings = DrugWarnings.NONE
        medications = emptyList()
        reference = null
        pharmacyIds = emptyList()
        amount = null
        deliveryMethod = null
        address = null
        pharmacy = null
        pharmacyOptions = emptyList()
        dspExclusion = false
        selectedPharmacy = null
        exemption = null
        exemptionChecked = false
        pendingUpdate = false
        paymentSource = null
        exemptionRequired = false
        marketingUser = false
        oneClickSelected = false
        draftSet = false
        draftMoved = false
        dateSelection = null
        draftAddress = null
        draftPharmacy = null
        draftPaymentSource = null
    }

    /**
     * True only between enableOneClickForPrevious and the first build that copies the drafts.
     */
    private fun shouldMoveDraft() = draftSet && !draftMoved

    private fun moveDraftToCurrent() {
        pharmacy = draftPharmacy
        address = draftAddress
        paymentSource = draftPaymentSource

        draftPharmacy = null
        draftAddress = null
        draftPaymentSource = null
        draftMoved = true
    }

    /**
     * Precedence: exemptionRequired first, then an exemption, then the payment source; with none
     * of these the result is null.
     */
    private fun resolvePaymentOption(
        exemptionRequired: Boolean,
        exemption: UserExemption?,
        paymentSource: PaymentSource?,
    ): PaymentOption? = when {
        exemptionRequired -> PaymentOption.NoPaymentOption
        // Evaluates as (incomplete and no pending update) or checked. For example, complete
        // details with exemptionChecked false give false, while incomplete details with no pending
        // update give true.
        exemption != null -> PaymentOption.ExemptionPaymentOption(exemption, !exemption.isDetailComplete() && !pendingUpdate || exemptionChecked)
        paymentSource == null -> null
        else -> when (paymentSource) {
            is PaymentSource.CardSource -> PaymentOption.CardPaymentOption(paymentSource.card)
            is PaymentSource.NoCardSource -> PaymentOption.ExemptionNotRequired
        }
    }

    internal fun clearDeliveryFlag() {
        deliveryFlag = false
    }

    private fun buildPharmacyDeliveryRequest(): RequestBuilderState {
        if (shouldMoveDraft()) {
            moveDraftToCurrent()
        }

        // Waits with Loading until a pharmacy has come from setup, a draft or the caller.
        val pharmacy = pharmacy ?: return Loading

        // An expired membership returns Empty before any request is built.
        val expiry = (dateSelection as? MemberStatus.Expired)?.let { return Empty }
        val expiringMember = (dateSelection as? MemberStatus.Expiring)
        return Basket(
            PharmacyFulfilment(
                medication = medications,
                pharmacyOffBoardingDate = expiringMember?.expiryDate,
                isNotesEnabled = marketingUser,
                isNotesMandatory = oneClickSelected,
                pharmacy = pharmacy,
                hidePharmacyDistance = deliveryFlag,
            ),
        )
    }

    private fun buildCollectRequest(): RequestBuilderState {
        // For a selected user with the preference checked, it hides the preference and returns
        // Loading without copying drafts or building a request.
        if (user.selected && preferenceRepository.isChecked) {
            preferenceRepository.setVisible(false)
            return Loading
        }

        if (shouldMoveDraft()) {
            moveDraftToCurrent()
        }

        val address = address

        val payment = resolvePaymentOption(exemptionRequired, exemption, paymentSource)
        val showFailure = payment is PaymentOption.ExemptionPaymentOption && payment.exemptionRequired

        // Checked in order: a missing address gives Searching, an unresolved payment gives
        // Submitted, and an exemption that needs attention gives Failed.
        return when {
            address == null -> Searching
            payment == null -> Submitted
            showFailure -> Failed
            else -> Basket(
                CollectFulfilment(
                    medication = medications,
                    isNotesEnabled = marketingUser,
                    isNotesMandatory = oneClickSelected,
                    address = address,
                    paymentDetails = payment,
                ),
            )
        }
    }

    private fun buildMarketingUserRequest(): RequestBuilderState {
        // getNextDestination calls this only when user is not an InStoreSignUpUser, so the cast
        // matches the other option type.
        val homeDelivery = user as MarketingUser

        // Auto-selects only when exactly one pharmacy is offered. With zero or three, the result
        // stays null and the state becomes Ready.
        if (selectedPharmacy == null) {
            selectedPharmacy = findSinglePharmacy()
        }

        if (address == null) {
            // use the gp registered address when no address is set
            address = homeDelivery.address
        }

        val pharmacy = selectedPharmacy
        val address = address!!
        val expiring = (dateSelection as? MemberStatus.Expiring)

        return if (pharmacy != null) {
            Basket(
                InStoreFulfilment(
                    medication = medications,
                    pharmacyOffBoardingDate = expiring?.expiryDate,
                    isNotesEnabled = marketingUser,
                    isNotesMandatory = oneClickSelected,
                    pharmacy = pharmacy,
                    address = address,
                ),
            )
        } else {
            Ready
        }
    }

    private fun findSinglePharmacy(): PharmacyLookupResult? = if (pharmacyOptions.size == 1) {
        pharmacyOptions.first()
    } else {
        null
    }

    private fun buildInStoreSignUpRequest(): RequestBuilderState {
        // Always uses the pharmacy held in the user option, so selectedPharmacy has no effect
        // here.
        val collection = user as InStoreSignUpUser
        if (address == null) {
            // use the gp registered address when no address is set
            address = collection.address
        }

        val address = address!!

        val expiring = (dateSelection as? MemberStatus.Expiring)

        return Basket(
            InStoreFulfilment(
                medication = medications,
                pharmacyOffBoardingDate = expiring?.expiryDate,
                isNotesEnabled = marketingUser,
                isNotesMandatory = oneClickSelected,
                pharmacy = collection.pharmacy,
                address = address,
            ),
        )
    }

    private fun buildHomeDeliveryRequest(): RequestBuilderState {
        // These non-null assertions hold because getNextDestination checks reference, amount and
        // address before calling this.
        val pharmacyId = reference!!
        val amount = amount!!
        val address = address!!
        return Basket(
            ManualOrderConfirmation(
                orderId = pharmacyId,
                medicationNames = pharmacyIds,
                total = amount,
                address = address,
                paymentMethod = paymentSource,
            ),
        )
    }

    fun setDeliveryMethod(deliveryMethod: DeliveryMethod?) {
        this.deliveryMethod = deliveryMethod
    }

    fun setDrugWarnings(drugWarnings: DrugWarnings) {
        this.drugWarnings = drugWarnings
    }

    /**
     * When true, resolvePaymentOption returns NoPaymentOption regardless of exemption or card.
     */
    fun setExemptionRequired(exemptionRequired: Boolean) {
        this.exemptionRequired = exemptionRequired
    }

    fun setMarketingUser(marketingUser: Boolean) {
        this.marketingUser = marketingUser
    }

    fun setOneClick(oneClickSelected: Boolean) {
        this.oneClickSelected = oneClickSelected
    }

    fun setPaymentSource(source: PaymentSource?) {
        this.paymentSource = source
    }

    fun setDateSelection(dateSelection: MemberStatus?) {
        this.dateSelection = dateSelection
    }

    /**
     * Unlike markExemptionChecked, this sets the flag even when no exemption is present and leaves
     * draftSet unchanged.
     */
    fun setExemptionChecked(checked: Boolean) {
        this.exemptionChecked = checked
    }

    /**
     * A pending update keeps an incomplete exemption from being flagged as required, unless
     * exemptionChecked is also set.
     */
    fun setPendingUpdate(pendingUpdate: Boolean) {
        this.pendingUpdate = pendingUpdate
    }

    fun getDeliveryMethod() = deliveryMethod

    fun getDrugWarnings() = drugWarnings

    fun getReference() = reference

    fun getPaymentSource(): PaymentSource? = paymentSource

    fun getDateSelection(): MemberStatus? = dateSelection
}
