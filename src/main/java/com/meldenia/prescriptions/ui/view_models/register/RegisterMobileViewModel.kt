/*
 * Drives a mobile-number sign-up screen. It checks the entry, normalizes it to E.164 with GB as
 * the default region, and sends it with a device id through SignupMobileCommand inside
 * viewModelScope. The outcome is published as a ViewState on uiState. A separate events stream
 * reports live formatting results, so typing feedback never changes the screen state. Observers
 * get read-only LiveData through getUiState and getEvents.
 */
package com.meldenia.prescriptions.ui.view_models.register

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meldenia.prescriptions.engine.commands.signup.SignupMobileCommand
import com.meldenia.prescriptions.ui.util.updateValue
import com.meldenia.prescriptions.utils.async.ResponseError
import com.meldenia.prescriptions.utils.isValidUkMobile
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import kotlinx.coroutines.launch

class RegisterMobileViewModel(
    private val signupMobileCommand: SignupMobileCommand,
) : ViewModel() {

    sealed class ViewState {
        object Idle : ViewState()
        object Loading : ViewState()
        /**
         * Keeps both the number as typed and its E.164 form, so the screen can show one and reuse
         * the other; expiryInMins is copied from the reply and may be null.
         */
        class CodeSent(
            val number: String,
            val formattedNumber: String,
            val expiryInMins: Int?
        ) : ViewState()
        sealed class Error : ViewState(){
            object GenericError : Error()
            object AlreadyRegistered : Error()
            object InvalidNumber : Error()
        }
    }

    sealed class Event {
        class FormattedNumber(val value : CharSequence?) : Event()
        object InvalidInput : Event()
    }

    private val uiState = MutableLiveData<ViewState>(ViewState.Idle)
    /**
     * The same object as uiState, typed as read-only, so only this class can post new states.
     */
    private val uiStateLive = uiState as LiveData<ViewState>

    private val events = MutableLiveData<Event>()
    private val eventsLive = events as LiveData<Event>

    /**
     * Does nothing when deviceId is empty, and only its first element is ever sent. Sets
     * InvalidNumber without a request unless userEntry.isValidUkMobile() holds.
     */
    fun sendMobileNumber(userEntry : CharSequence?, deviceId : ArrayList<String>) {
        if(deviceId.isEmpty()) return
        if(!userEntry.isValidUkMobile()) {
            uiState.updateValue {
                ViewState.Error.InvalidNumber
            }
            return
        }
        val rawNumber = userEntry.toString()
        // GB is the default region, so a national entry such as 07700 900123 becomes
        // +447700900123. A NumberParseException after the UK check passed still ends as
        // InvalidNumber rather than escaping.
        val formattedNumber = try {
            val phoneUtil = PhoneNumberUtil.getInstance()
            phoneUtil.format(phoneUtil.parse(rawNumber, "GB"),
                PhoneNumberUtil.PhoneNumberFormat.E164)
        } catch (e: NumberParseException) {
            uiState.updateValue {
                ViewState.Error.InvalidNumber
            }
            return
        }
        viewModelScope.launch {
            // Loading is set inside the coroutine before the suspending execute call, and the
            // request carries the E.164 form rather than rawNumber.
            uiState.updateValue { ViewState.Loading }
            val result =
                signupMobileCommand.execute(formattedNumber, deviceId[0])
            result.onSuccess { reply ->
                uiState.updateValue {
                    ViewState.CodeSent(
                        rawNumber,
                        formattedNumber,
                        reply.expiryInMins
                    )
                }
            }
            // Only a ResponseError with code 409 maps to AlreadyRegistered; any other code, or any
            // other exception type, maps to GenericError.
            result.onFailure { exception ->
                if(exception is ResponseError){
                    // 409 Conflict: the number is already registered
                    if(exception.code == 409)
                        uiState.updateValue {
                            ViewState.Error.AlreadyRegistered
                        }
                    else
                        uiState.updateValue {
                            ViewState.Error.GenericError
                        }
                }
                else
                    uiState.updateValue {
                        ViewState.Error.GenericError
                    }
            }
        }
    }

    /**
     * Emits FormattedNumber only when number.isValidUkMobile() holds and formatting succeeds; every
     * other case emits InvalidInput. This never changes uiState.
     */
    fun formatNumber(number : CharSequence?){
        if(number.isValidUkMobile()) {
            val formattedNumber = try {
                val phoneUtil = PhoneNumberUtil.getInstance()
                phoneUtil.format(phoneUtil.parse(number, "GB"),
                    PhoneNumberUtil.PhoneNumberFormat.E164)
            }catch(e: NumberParseException){
                // Events are written with the value setter, so formatNumber must be called on the
                // main thread.
                events.value = Event.InvalidInput
                return
            }
            events.value = Event.FormattedNumber(formattedNumber)
        }
        else events.value = Event.InvalidInput
    }

    /**
     * Returns to Idle from whatever the current state is, including CodeSent or Loading, not only
     * from an error.
     */
    fun clearInvalidNumber(){
        uiState.updateValue {
            ViewState.Idle
        }
    }

    fun getEvents() : LiveData<Event> {
        return eventsLive
    }

    fun getUiState() : LiveData<ViewState> {
        return uiStateLive
    }

}
