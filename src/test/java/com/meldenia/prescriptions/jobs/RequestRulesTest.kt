/*
 * Unit-tests the rules beneath the request screens without a UI. It covers how builder states map
 * to the navigation graph, exemption and card validation, and how a SignUpRequest becomes the
 * order sent to the backend. A fixed clock makes the date-based exemption rules repeatable, while
 * the card test uses the real current year.
 */
package com.meldenia.prescriptions.jobs

import androidx.navigation.ActivityNavigator
import androidx.navigation.NavDestination
import androidx.navigation.NavGraphNavigator
import androidx.navigation.NavInflater
import androidx.navigation.Navigator
import androidx.navigation.NavigatorProvider
import com.meldenia.prescriptions.R
import com.meldenia.prescriptions.engine.api.Medication
import com.meldenia.prescriptions.engine.api.UserExemption
import com.meldenia.prescriptions.engine.requestbuilder.PrescriptionRequest.DeliveryRequest.SignUpRequest
import com.meldenia.prescriptions.engine.requestbuilder.RequestBuilder.PaymentOption
import com.meldenia.prescriptions.engine.requestbuilder.RequestBuilderState
import com.meldenia.prescriptions.engine.usecase.CardValidationUseCase.Errors
import com.meldenia.prescriptions.engine.usecase.CardValidator
import com.meldenia.prescriptions.engine.usecase.ExemptionDetailsValidationUseCase.ErrorState
import com.meldenia.prescriptions.engine.usecase.ExemptionDetailsValidator
import com.meldenia.prescriptions.model.Address
import com.meldenia.prescriptions.model.payment.ExemptionType
import com.meldenia.prescriptions.model.payment.PaymentCardType
import com.meldenia.prescriptions.model.user.UserAddress
import com.meldenia.prescriptions.utils.UtcClock
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneOffset
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.openapitools.client.models.Fulfillment
import org.openapitools.client.models.MedicationCoursePrice
import org.openapitools.client.models.MonetaryAmount
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import payment.PaymentCard

/** The rules the request jobs (F) rest on. */
@RunWith(RobolectricTestRunner::class)
class RequestRulesTest {
    /**
     * Every date rule is measured against this fixed day through the clock below.
     */
    private val today = LocalDate.of(2026, 12, 14)
    private val clock = object : UtcClock {
        override fun localDateTimeNow(): LocalDateTime = today.atStartOfDay()
        override fun offsetDateTimeNow(): OffsetDateTime = today.atStartOfDay().atOffset(ZoneOffset.UTC)
        override fun dateNow(): LocalDate = today
    }
    private val medication = Medication("c-1", "i-1", "Salbutamol", "Two puffs", fullName = "Salbutamol inhaler",
        medicationCoursePrice = MedicationCoursePrice(9.9, true))
    private val address = UserAddress(7, "GP Registered", Address("12 Wilmslow Road", "Fallowfield", "Manchester", null, "M14 5RB"))

    /**
     * Registered under the name "fragment", so the graph's fragment destinations inflate without a
     * real FragmentNavigator or host.
     */
    @Navigator.Name("fragment")
    private class ScreenNavigator : Navigator<NavDestination>() {
        override fun createDestination() = NavDestination(this)
    }

    /** Each builder state opens the request screen it stands for: as the start and through its action. */
    @Test
    fun everyNextDestinationIsAScreenOfTheRequestGraph() {
        // The provider needs the graph, fragment and activity navigators, or inflation fails on
        // the first destination of an unknown kind.
        val provider = NavigatorProvider().apply {
            addNavigator(NavGraphNavigator(this)); addNavigator(ScreenNavigator())
            addNavigator(ActivityNavigator(RuntimeEnvironment.getApplication()))
        }
        val graph = NavInflater(RuntimeEnvironment.getApplication(), provider).inflate(R.navigation.request_graph)
        // A Basket wraps a whole request: one medication, no payment option and the GP address.
        val basket = RequestBuilderState.Basket(SignUpRequest(listOf(medication), false, false, address, PaymentOption.NoPaymentOption))
        mapOf(
            RequestBuilderState.Empty to R.id.deliveryMethodFragment,
            RequestBuilderState.Searching to R.id.deliveryAddressFragment,
            RequestBuilderState.Loading to R.id.pharmacySearchFragment,
            RequestBuilderState.Ready to R.id.directDeliveryPharmacyPickerFragment,
            RequestBuilderState.Submitted to R.id.paymentMethodFragment,
            RequestBuilderState.Failed to R.id.exemptionConfirmationFragment,
            basket to R.id.requestSummaryFragment,
        ).forEach { (state, screen) ->
            assertEquals(state.toString(), screen, graph.findNode(state.labelResId())?.id)
            // Each state's labelResId must be a node id of the graph and its titleResId an action
            // leading to that same screen.
            assertEquals(state.toString(), screen, graph.getAction(state.titleResId())?.destinationId)
        }
    }

    @Test
    fun exemptionDetailsAreCheckedForTheirType() {
        val validator = ExemptionDetailsValidator(clock)
        // Only the type is required; the certificate, expiry and NI number default to null, as the
        // under-16 case uses.
        fun errors(type: ExemptionType, cert: String? = null, expiry: LocalDate? = null, ni: String? = null) =
            validator.validate(UserExemption(type, cert, expiry, ni))
        // An expiry equal to today is accepted, while the day before is refused as past.
        assertEquals(emptyList<ErrorState>(), errors(ExemptionType.MATERNITY, "12345678", today))
        // Without an expiry the date is reported invalid, and both errors come together in this
        // order.
        assertEquals(listOf(ErrorState.ERROR_INVALID_CERT, ErrorState.ERROR_INVALID_DATE), errors(ExemptionType.PRE_PAYMENT, "12AB"))
        assertEquals(listOf(ErrorState.ERROR_PAST_DATE), errors(ExemptionType.HC2, "12345678", today.minusDays(1)))
        assertEquals(emptyList<ErrorState>(), errors(ExemptionType.HRT, "AB123456789", today.plusYears(1)))
        // One character fewer than the accepted HRT certificate is refused.
        assertEquals(listOf(ErrorState.ERROR_INVALID_CERT), errors(ExemptionType.HRT, "AB12345678", today.plusYears(1)))
        assertEquals(listOf(ErrorState.ERROR_INVALID_NI_LENGTH), errors(ExemptionType.INCOME_SUPPORT, ni = "QQ1234"))
        assertEquals(emptyList<ErrorState>(), errors(ExemptionType.UNDER_16))
    }

    @Test
    fun cardNumberExpiryAndCvvAreChecked() {
        val validator = CardValidator()
        // The two-digit year after the current one, so a year ending in 30 gives "12/31".
        val nextYear = (LocalDate.now().year + 1) % 100
        assertEquals(emptyList<Errors>(), validator.validate("4242 4242 4242 4242", "123", "12/$nextYear"))
        // Changing only the last digit fails the number check.
        assertEquals(listOf(Errors.CARD_NUMBER), validator.validate("4242 4242 4242 4241", "123", "12/$nextYear"))
        // Month 13 is a format error, not a past date.
        assertEquals(listOf(Errors.EXPIRY_DATE_FORMAT), validator.validate("4242424242424242", "123", "13/$nextYear"))
        assertEquals(listOf(Errors.EXPIRY_DATE_NOT_IN_FUTURE), validator.validate("4242424242424242", "123", "01/20"))
        // A two-digit CVV is refused for this card.
        assertEquals(listOf(Errors.CVV), validator.validate("5454545454545454", "12", "06/$nextYear"))
        // American Express is refused whatever its number
        assertEquals(listOf(Errors.CARD_NUMBER), validator.validate("378282246310005", "1234", "06/$nextYear"))
    }

    @Test
    fun homeDeliveryOrderCarriesTheChosenCardOrExemption() {
        val context = RuntimeEnvironment.getApplication()
        val card = PaymentCard(PaymentCardType.VISA, "4242", today.plusYears(2), "tok_visa_4242")
        val byCard = SignUpRequest(listOf(medication), true, false, address, PaymentOption.CardPaymentOption(card))
            .apply { note = "Please post" }.toOrderRequest().toOrderPost(context)
        assertEquals("tok_visa_4242", byCard.cardToken)
        assertEquals("Please post", byCard.gpNotes)
        assertNull(byCard.exemption)
        assertEquals(Fulfillment.DeliveryType.homeDelivery, byCard.fulfillment.deliveryType)
        assertEquals("M14 5RB", byCard.fulfillment.address.postcode)
        assertEquals(1, byCard.orderItems.size)
        // three items at £9.90 come to £29.70, not a penny more
        val three = SignUpRequest(List(3) { medication.copy(price = "£9.90") }, true, false, address, PaymentOption.CardPaymentOption(card))
            .toOrderRequest().toOrderPost(context)
        // The total is split into whole pounds and pence, so three items at 9.90 give 29 and 70.
        assertEquals(MonetaryAmount(29, 70, "GBP"), three.totalAmount)

        val exemption = UserExemption(ExemptionType.MATERNITY, "12345678", today.plusMonths(3))
        val exempt = SignUpRequest(listOf(medication), true, false, address, PaymentOption.ExemptionPaymentOption(exemption, false))
            .toOrderRequest().toOrderPost(context)
        assertNull(exempt.cardToken)
        // The maternity exemption is sent as its short code, and no card token goes with it.
        assertEquals("D", exempt.exemption?.code)
    }
}
