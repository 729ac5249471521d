/*
 * Exposes the user's notification consents as a flow and lets callers read or toggle single
 * permissions. Repository emissions are merged with local values held in mutableState, so a toggle
 * shows up straight away. A toggle that the repository rejects is rolled back to the earlier
 * value. isPermissionEnabled and requestPermission both wait for the first non-Loading value of
 * that merged flow. requestPermission then converts the consent to a permission map, flips one
 * entry and converts the map back before it is saved.
 */
package com.meldenia.prescriptions.engine.usecase

import com.meldenia.prescriptions.engine.repository.ConsentRepository
import com.meldenia.prescriptions.engine.util.EngineError
import resource.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.merge
import org.openapitools.client.models.ConsentV2

class NotificationPermissionsUseCaseImpl(
    private val consentRepository: ConsentRepository,
) : NotificationPermissionsUseCase {

    /**
     * Holds local values pushed by requestPermission. It starts as Loading, which readers skip
     * until a real value arrives.
     */
    private val mutableState = MutableStateFlow<Resource<ConsentV2>>(Resource.Loading())
    /**
     * Loading and cancellation failures from the repository are dropped, so only data or real
     * errors reach the merged flow.
     */
    private val filteredState = consentRepository.observeConsent()
        .filterNot { it is Resource.Loading }
        .filterNot { it is Resource.Failure && it.error == EngineError.Cancelled.error }

    /**
     * Each collector gets both sources interleaved, so the latest emission from either one wins.
     * Consecutive equal values are emitted only once.
     */
    private val state: Flow<Resource<ConsentV2>> = merge(mutableState,filteredState).buffer().distinctUntilChanged()

    /**
     * The map is mutable so that requestPermission can flip a single entry in place.
     */
    private fun ConsentV2.toPermissionMap(): MutableMap<NotificationPermissionsUseCase.Permission, Boolean> {
        return mutableMapOf(
            NotificationPermissionsUseCase.Permission.NEWS_EMAIL to newsEmailConsent,
            NotificationPermissionsUseCase.Permission.NEWS_PUSH to newsPushNotificationConsent,

            NotificationPermissionsUseCase.Permission.ORDER_UPDATES_EMAIL to orderUpdatesEmailConsent,
            NotificationPermissionsUseCase.Permission.ORDER_UPDATES_PUSH to orderUpdatesPushNotificationConsent,

            NotificationPermissionsUseCase.Permission.USER_RESEARCH_EMAIL to userResearchEmailConsent,
            NotificationPermissionsUseCase.Permission.USER_RESEARCH_PUSH to userResearchPushNotificationConsent,

            NotificationPermissionsUseCase.Permission.ORDER_REMINDER_EMAIL to orderReminderEmailConsent,
            NotificationPermissionsUseCase.Permission.ORDER_REMINDER_PUSH to orderReminderPushNotificationConsent,

            NotificationPermissionsUseCase.Permission.PHARMACY_SERVICES_EMAIL to pharmacyServicesEmailConsent,
            NotificationPermissionsUseCase.Permission.PHARMACY_SERVICES_PUSH to pharmacyServicesPushNotificationConsent,
        )
    }

    /**
     * Every one of the ten keys must be present, or the !! throws a NullPointerException.
     */
    private fun Map<NotificationPermissionsUseCase.Permission, Boolean>.toConsent(): ConsentV2 {
        return ConsentV2(
            newsEmailConsent = this[NotificationPermissionsUseCase.Permission.NEWS_EMAIL]!!,
            newsPushNotificationConsent = this[NotificationPermissionsUseCase.Permission.NEWS_PUSH]!!,
            orderUpdatesEmailConsent = this[NotificationPermissionsUseCase.Permission.ORDER_UPDATES_EMAIL]!!,
            orderUpdatesPushNotificationConsent = this[NotificationPermissionsUseCase.Permission.ORDER_UPDATES_PUSH]!!,
            userResearchEmailConsent = this[NotificationPermissionsUseCase.Permission.USER_RESEARCH_EMAIL]!!,
            userResearchPushNotificationConsent = this[NotificationPermissionsUseCase.Permission.USER_RESEARCH_PUSH]!!,
            orderReminderEmailConsent = this[NotificationPermissionsUseCase.Permission.ORDER_REMINDER_EMAIL]!!,
            orderReminderPushNotificationConsent = this[NotificationPermissionsUseCase.Permission.ORDER_REMINDER_PUSH]!!,
            pharmacyServicesEmailConsent = this[NotificationPermissionsUseCase.Permission.PHARMACY_SERVICES_EMAIL]!!,
            pharmacyServicesPushNotificationConsent = this[NotificationPermissionsUseCase.Permission.PHARMACY_SERVICES_PUSH]!!

        )
    }

    /**
     * Suspends until a Success or Failure arrives. A Failure becomes Result.failure carrying the
     * resource's error.
     */
    override suspend fun isPermissionEnabled(permission: NotificationPermissionsUseCase.Permission): Result<Boolean> {
        return observeConsents()
            .mapNotNull {
                when (it) {
                    is Resource.Failure -> Result.failure(it.error)
                    is Resource.Success -> Result.success(it.data)
                    is Resource.Loading -> null
                }
            }
            .first()
            .map { it.toPermissionMap()[permission]!! }
    }

    /**
     * ORDER_UPDATES_EMAIL returns success with no read, change or save.
     */
    override suspend fun requestPermission(permission: NotificationPermissionsUseCase.Permission): Result<Unit> {
        // Order update e-mails are not toggled
        if(permission == NotificationPermissionsUseCase.Permission.ORDER_UPDATES_EMAIL) return Result.success(Unit)

        // A failed read returns its error at once, before any local value is published.
        val consent = observeConsents()
            .mapNotNull {
                when (it) {
                    is Resource.Failure -> Result.failure(it.error)
                    is Resource.Success -> Result.success(it.data)
                    is Resource.Loading -> null
                }
            }
            .first()
            .getOrElse { return Result.failure(it) }

        val perms = consent.toPermissionMap()
        // Flips the stored value, for example NEWS_PUSH true becomes false.
        perms[permission] = !perms[permission]!!
        val updated = perms.toConsent()
        // publish the change at once, restored if the update fails
        mutableState.value = Resource.Success(updated, 0L)
        // onFailure returns the repository's Result unchanged, so the caller still sees the
        // failure after the rollback.
        return consentRepository.updateConsent(updated).onFailure {
            // rollback
            mutableState.value = Resource.Success(consent, 0L)
        }
    }

    /**
     * Nothing is returned here; fresh data reaches callers only through observeConsent and the
     * merged flow.
     */
    override suspend fun refresh(force: Boolean) {
        consentRepository.refresh(force)
    }

    /**
     * Every call returns the same merged flow, so all observers see the same local overrides.
     */
    override fun observeConsents(): Flow<Resource<ConsentV2>> = state
}
