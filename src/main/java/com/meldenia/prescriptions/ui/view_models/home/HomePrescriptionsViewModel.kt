/*
 * Turns several observed sources into one home-screen list state, and handles user actions on that
 * list. Banner messages and profile status are merged into UIOptions. UIOptions is then combined
 * with favourite ids, the linked profile and the medications into a UiState, shared through
 * stateIn and exposed as LiveData. The UiState list is ordered as notices, then at most one update
 * prompt, then medications or an error row, then a footer. The action methods either change what
 * the list shows or trigger refreshes and events.
 */
package com.meldenia.prescriptions.ui.view_models.home

import app.prescriptions.adapters.HomePrescriptionListAdapter.PrescriptionListItem
import app.prescriptions.adapters.HomePrescriptionListAdapter.PrescriptionListItem.FooterListItem
import app.prescriptions.adapters.HomePrescriptionListAdapter.PrescriptionListItem.MedicationListItem
import app.prescriptions.adapters.HomePrescriptionListAdapter.PrescriptionListItem.MedicationUnavailableListItem
import app.prescriptions.adapters.HomePrescriptionListAdapter.PrescriptionListItem.NoMedicationsListItem
import app.prescriptions.adapters.HomePrescriptionListAdapter.PrescriptionListItem.NoticeListItem
import app.prescriptions.adapters.HomePrescriptionListAdapter.PrescriptionListItem.RetrieveErrorListItem
import app.prescriptions.adapters.HomePrescriptionListAdapter.PrescriptionListItem.UpdateExemptionListItem
import app.prescriptions.adapters.HomePrescriptionListAdapter.PrescriptionListItem.UpdateProfileListItem
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.meldenia.prescriptions.StringResourceIds
import com.meldenia.prescriptions.engine.analytics.AnalyticsProvider
import com.meldenia.prescriptions.engine.api.Medication
import com.meldenia.prescriptions.engine.api.UserExemption
import com.meldenia.prescriptions.engine.cache.BooleanFlag
import com.meldenia.prescriptions.engine.commands.pharmacy.SelectPharmacyCommand
import com.meldenia.prescriptions.engine.repository.FavouritesRepository
import com.meldenia.prescriptions.engine.repository.FeatureFlagRepository
import com.meldenia.prescriptions.engine.repository.GpSettingsRepository
import com.meldenia.prescriptions.engine.repository.StatusRepository
import com.meldenia.prescriptions.engine.usecase.ExemptionUseCases
import com.meldenia.prescriptions.engine.usecase.GetCurrentMessagesUseCase
import com.meldenia.prescriptions.engine.usecase.GetCurrentMessagesUseCase.MessageType
import com.meldenia.prescriptions.engine.usecase.ProfileStatusUseCase
import com.meldenia.prescriptions.engine.usecase.SignupAndProfileUseCase
import com.meldenia.prescriptions.ui.util.ScreenState
import com.meldenia.prescriptions.utils.Event2
import com.meldenia.prescriptions.utils.async.ResponseError
import com.meldenia.prescriptions.utils.async.fromThrowable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.launch
import org.openapitools.client.models.LogEventData
import org.openapitools.client.models.Message
import resource.Resource
import resource.map

class HomePrescriptionsViewModel(
    private val currentMessagesUseCase: GetCurrentMessagesUseCase,
    private val prescriptionsRepository: GpSettingsRepository,
    private val preferenceRepository: ScreenState,
    private val analytics: AnalyticsProvider,
    private val sessionFlags: BooleanFlag,
    private val featureFlagRepository: FeatureFlagRepository,
    private val selectedMedicationRepository: FavouritesRepository,
    private val selectedPharmacyRepository: StatusRepository,
    private val setSelectedPharmacyCommand: SelectPharmacyCommand,
    linkedPatientUseCase: SignupAndProfileUseCase,
    private val profileStatusUseCase: ProfileStatusUseCase,
    private val exemptionUseCase: ExemptionUseCases,
) : ViewModel() {

  /**
   * Emits exactly one value, the banner-message result, so it fetches only when it is collected.
   */
  private val message = flow {
    emit(
        currentMessagesUseCase.execute(MessageType.Banner),
    )
  }

  /**
   * A failed message fetch does not fail the options and is treated as an empty message list,
   * while the profile status keeps its Loading/Success/Failure state.
   */
  private val uiOptions = combine(message, profileStatusUseCase.getProfileStatus()) { message, status ->
    status.map {
      UIOptions(
          messages = message.getOrNull() ?: listOf(),
          isProfileComplete = it.isComplete,
          isExemptionExpired = it.isExemptionExpired,
      )
    }
  }

  private val _state = combine(
      selectedMedicationRepository.observeFavourites(),
      linkedPatientUseCase.getProfile(),
      prescriptionsRepository.observeMedications(),
      // Waits until the options are no longer loading
      uiOptions.transform {
        // Loading values are dropped, so the outer combine stays at the Idle initial value until
        // options arrive.
        when (it) {
          is Resource.Loading -> return@transform
          is Resource.Success -> emit(Result.success(it.data))
          is Resource.Failure -> emit(Result.failure(it.error))
        }
      },
  ) { selectedIds, patient, medicationsResource, uiOptions ->
    when (patient) {
      is Resource.Success -> Unit
      is Resource.Failure -> return@combine UiState.Error(patient.error)
      is Resource.Loading -> return@combine UiState.Idle
    }
    // Patient loading or failure has already returned, so an options failure is only reported once
    // the profile succeeded.
    val optionalError = uiOptions.exceptionOrNull()
    var isExemptionExpired = false
    if (optionalError != null) {
      return@combine UiState.Error(optionalError.fromThrowable())
    } else {
      isExemptionExpired = uiOptions.getOrThrow().isExemptionExpired
    }
    val isProfileMissing = !uiOptions.getOrThrow().isProfileComplete
    val messages = uiOptions.getOrThrow().messages
    val list = ArrayList<PrescriptionListItem>()
    when (medicationsResource) {
      is Resource.Loading -> return@combine UiState.Idle
      is Resource.Success -> {
        val medications = medicationsResource.data
        if (medications.isEmpty()) {
          // When the medication list is empty, a single placeholder row holds the patient's first
          // name.
          list.add(NoMedicationsListItem(patient.data.info.firstName))
        } else {
          for (medication in medications) {
            val isSelected = selectedIds.contains(medication.id)
            // Every medication gets a row; only requestable ones carry the selection flag taken
            // from the favourite ids.
            if (medication.canBeRequested) {
              list.add(MedicationListItem(medication, isSelected))
            } else {
              list.add(MedicationUnavailableListItem(medication))
            }
          }
        }
      }

      is Resource.Failure -> {
        list.add(RetrieveErrorListItem)
      }
    }
    // Counted before prompts and notices are prepended, which does not matter because only
    // MedicationListItem rows are counted.
    val selectedCount = list.filterIsInstance<MedicationListItem>().count { it.isSelected }
    var shouldScrollToBottom = false
    // An incomplete profile takes precedence, so at most one of the two update prompts is shown.
    // The exemption prompt is hidden once dismissNotice sets the session flag.
    if (isProfileMissing) {
      list.add(0, UpdateProfileListItem)
      shouldScrollToBottom = true
    }
    else if (isExemptionExpired && !sessionFlags.flag) {
      list.add(0, UpdateExemptionListItem)
      shouldScrollToBottom = true
    }

    // Inserted in reverse so the messages end up in their original order at the top
    messages.reversed().forEach { notice ->
      list.add(
          0, NoticeListItem(message = notice.text),
      )
    }

    // The default notice is added at index 0 only when there are no banner messages and the
    // pharmacy feature check returns false, so it sits above any update prompt.
    if (messages.isEmpty() && !featureFlagRepository.isCoopPharmacyOpen()) {
      list.add(0, NoticeListItem(messageRes = StringResourceIds.defaultNotice))
    }

    // The footer is appended last, so it always follows the medications or the error row.
    list.add(FooterListItem)

    // For example, messages [A, B], an incomplete profile and two medications give A, B,
    // UpdateProfile, med1, med2, Footer, with shouldScrollUp set to true.
    UiState.Loaded(
        items = list,
        selectedCount = selectedCount,
        shouldScrollUp = shouldScrollToBottom,
    )
  }.stateIn(
      scope = viewModelScope,
      started = SharingStarted.WhileSubscribed(),
      initialValue = UiState.Idle,
  )

  /**
   * WhileSubscribed stops the upstream combine when no collector remains, and each new
   * subscription restarts it from Idle.
   */
  val uiState: LiveData<UiState> = _state.asLiveData(viewModelScope.coroutineContext)

  /**
   * Starts as null, and filterNotNull keeps observers from receiving that initial value; Event2
   * wraps each exemption emitted by onUpdateProfileClick.
   */
  private val exemptionFlow = MutableStateFlow<Event2<UserExemption>?>(null)
  val exemptionLiveData = exemptionFlow.filterNotNull().asLiveData(viewModelScope.coroutineContext)

  /**
   * Returns the list of currently selected medications, if any
   */
  fun getSelectedMedications(): List<Medication>? {
    // Reads the latest value held by stateIn, so it returns null while the state is Idle or Error.
    val state = _state.value
    if (state !is UiState.Loaded) {
      return null
    }
    val items = state.items
    return items.filterIsInstance<MedicationListItem>()
        .filter { it.isSelected }
        .map {
          it.medication
        }
  }

  fun deselectMedication(itemID: String) {
    // Toggles the id, and the observed favourites then re-run the combine with the changed
    // selection.
    selectedMedicationRepository.toggleFavourite(itemID)
  }

  /**
   * Removes the item from the current Loaded list in place and sets the session flag so later
   * emissions leave out the exemption prompt. It returns the removed index, or -1 when the item is
   * absent or the state is not Loaded.
   */
  fun dismissNotice(item: UpdateExemptionListItem) =
      (uiState.value as? UiState.Loaded)?.items?.let { list ->
        list.indexOf(item).also { index ->
          if (index >= 0) {
            list.removeAt(index)
            sessionFlags.flag = true
          }
        }
      } ?: -1

  /**
   * Works like dismissNotice for the profile prompt, but after a removal it calls setBusy(true) on
   * the screen state instead of setting the session flag.
   */
  fun dismissMessage(item: UpdateProfileListItem) =
      (uiState.value as? UiState.Loaded)?.items?.let { list ->
        list.indexOf(item).also { index ->
          if (index >= 0) {
            list.removeAt(index)
            preferenceRepository.setBusy(true)
          }
        }
      } ?: -1

  /**
   * Refreshes profile status first. A forced load then refreshes medications; otherwise it
   * refreshes GP settings.
   */
  fun load(forceLoad: Boolean = false) {
    viewModelScope.launch {
      profileStatusUseCase.refreshStatus()
      if (forceLoad) {
        prescriptionsRepository.refreshMedications()
      } else {
        prescriptionsRepository.refreshGpSettings()
      }
    }
  }

  /**
   * Emits only when the exemption call succeeds with a non-null value; failures and null results
   * are ignored.
   */
  fun onUpdateProfileClick() {
    viewModelScope.launch {
      val userExemption = exemptionUseCase.getUserExemption()
      if (userExemption.isSuccess && userExemption.getOrNull() != null) {
        exemptionFlow.value = Event2(userExemption.getOrNull()!!)
      }
    }
  }

  fun transferSelectedPharmacy() {

    viewModelScope.launch {

      // Does nothing when no pharmacy hint is stored.
      val pharmacy = preferenceRepository.hint ?: return@launch
      val result = setSelectedPharmacyCommand.execute(pharmacy)

      // Stops after a failed command, so no analytics is logged and no hide or refresh happens.
      if (!result.isSuccess) {
        return@launch
      }

      // The analytics event is chosen from the screen state's isLoading value.
      if (preferenceRepository.isLoading) {
        analytics.log(LogEventData.LogEvent.COMPLETE_STORE_ACTIVATION_WITH_ODS)
      } else {
        analytics.log(LogEventData.LogEvent.COMPLETE_STORE_ACTIVATION)
      }

      preferenceRepository.hide()

      // Forces a status refresh after the pharmacy change.
      selectedPharmacyRepository.refresh(force = true)
    }
  }

  /**
   * The state the screen renders; Idle is also the initial value before any data arrives.
   */
  sealed class UiState {
    object Idle : UiState()

    /**
     * items is a mutable ArrayList because the dismiss methods remove rows from it directly.
     */
    data class Loaded(
        val items: ArrayList<PrescriptionListItem>,
        val selectedCount: Int,
        val shouldScrollUp: Boolean,
    ) : UiState()

    data class Error(val error: ResponseError) : UiState()
  }

  /**
   * Holds the banner messages and the profile flags taken from one profile-status success.
   */
  data class UIOptions(
      val messages: List<Message>,
      val isProfileComplete: Boolean,
      val isExemptionExpired: Boolean
  )
}
