package com.meldenia.prescriptions.ui.view_models.address

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.meldenia.prescriptions.StringResourceIds
import com.meldenia.prescriptions.engine.usecase.DeleteUserAddressUseCase
import com.meldenia.prescriptions.engine.usecase.EditAddressUseCase
import com.meldenia.prescriptions.engine.usecase.SaveUserAddressUseCase
import com.meldenia.prescriptions.model.user.UserAddress
import com.meldenia.prescriptions.utils.MainHandler
import com.meldenia.prescriptions.utils.UkFormatUtils
import com.meldenia.prescriptions.utils.async.ResponseError
import kotlinx.coroutines.launch
import requests.RequestState

class AddressValidationViewModel(application: Application) : BaseViewModel(application) {
  /**
   * Must be set before validate or deleteAddress runs, or access throws.
   */
  lateinit var addUserAddressUseCase: SaveUserAddressUseCase

  lateinit var editUserAddressUseCase: EditAddressUseCase

  lateinit var deleteUserAddressUseCase: DeleteUserAddressUseCase

  sealed class FieldState {
    object Valid : FieldState()
    class Invalid(
      val messageResId: Int,
    ) : FieldState()
  }

  /**
   * The state of the latest save, edit or delete request.
   */
  val requestState = MutableLiveData<RequestState.Status>()

  private val _streetState = MutableLiveData<FieldState>()
  val streetState: LiveData<FieldState> get() = _streetState

  private val _cityState = MutableLiveData<FieldState>()
  val cityState: LiveData<FieldState> get() = _cityState

  private val _postcodeState = MutableLiveData<FieldState>()
  val postcodeState: LiveData<FieldState> get() = _postcodeState

  /**
   * A field that has never been validated holds null and counts as not valid.
   */
  private fun isFormValid(): Boolean =
    streetState.value is FieldState.Valid &&
        cityState.value is FieldState.Valid &&
        postcodeState.value is FieldState.Valid

  /**
   * Valida que el campo cumpla el formato postal del Reino Unido.
   * Actualiza el estado del [targetState] según la validez.
   */
  private fun validateFormat(
    input: String?,
    targetState: MutableLiveData<FieldState>,
  ) {
    // A null or non-matching postcode is Invalid with the postcode message.
    targetState.value =
      input?.takeIf { UkFormatUtils.isValidUkPostcode(it) }?.let { FieldState.Valid }
        ?: FieldState.Invalid(StringResourceIds.invalidPostcodeMessage)
  }

  /**
   * Valida que la cadena tenga longitud válida (entre 1 y 255 caracteres).
   * Actualiza el [targetState] con [FieldState.Valid] o [FieldState.Invalid] con el [errorMessageResId].
   */
  private fun validateLength(
    input: String?,
    targetState: MutableLiveData<FieldState>,
    errorMessageResId: Int,
  ) {
    when {
      input?.let { isValidLength(it) } == true -> targetState.value = FieldState.Valid
      else -> targetState.value = FieldState.Invalid(errorMessageResId)
    }
  }

  fun deleteAddress(address: UserAddress) {
    viewModelScope.launch {
      requestState.value = RequestState.Status.Loading
      // Only a ResponseError failure updates requestState; other failures leave it unchanged.
      run {
        deleteUserAddressUseCase.deleteAddress(address)
      }.onSuccess {
        requestState.value = RequestState.Status.Done
      }.onFailure { ex ->
        if (ex is ResponseError) {
          requestState.value = RequestState.Status.Error(ex)
        }
      }
    }
  }

  fun validate(address: UserAddress) {
    // line1 is checked as the street and line3 as the city; line2 is not checked.
    validateLength(
      input = address.address?.line1,
      targetState = _streetState,
      errorMessageResId = StringResourceIds.invalidStreetMessage,
    )
    validateLength(
      input = address.address?.line3,
      targetState = _cityState,
      errorMessageResId = StringResourceIds.invalidCityMessage,
    )
    validateFormat(
      input = address.address?.postCode,
      targetState = _postcodeState,
    )
    // The save runs only if all three fields are still Valid when this delayed block fires; any
    // invalid field means nothing is sent and only the field states change.
    MainHandler.postDelayed2(0.1) {
      if (isFormValid()) {
        createAddress(address)
      }
    }
  }

  private fun createAddress(address: UserAddress) {
    viewModelScope.launch {
      requestState.value = RequestState.Status.Loading
      run {
        // A null id means a new address to save; any other id updates the existing one.
        if (address.id == null) {
          addUserAddressUseCase.saveAddress(address)
        } else {
          editUserAddressUseCase.updateAddress(address)
        }
      }.onSuccess {
        requestState.value = RequestState.Status.Done
      }.onFailure { ex ->
        if (ex is ResponseError) {
          requestState.value = RequestState.Status.Error(ex)
        }
      }
    }
  }

  /**
   * Length is counted after trimming, so whitespace-only is rejected: "  Main St " counts 7. The
   * address itself is saved untrimmed.
   */
  private fun isValidLength(value: String): Boolean {
    val normalized = value.trim()
    return normalized.isNotEmpty() && normalized.length < 256
  }
}
