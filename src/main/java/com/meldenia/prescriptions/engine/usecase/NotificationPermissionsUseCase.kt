/*
 * Declares the notification-permission contract: a refresh that can be forced, per-permission
 * checks and requests that report their outcome as a Result, and a stream of consent resources.
 */
package com.meldenia.prescriptions.engine.usecase

import kotlinx.coroutines.flow.Flow
import org.openapitools.client.models.ConsentV2
import resource.Resource

interface NotificationPermissionsUseCase {

  suspend fun refresh(force: Boolean)

  suspend fun isPermissionEnabled(
    permission: Permission
  ): Result<Boolean>

  suspend fun requestPermission(
    permission: Permission
  ): Result<Unit>

  fun observeConsents(): Flow<Resource<ConsentV2>>

  /**
   * Each topic has one push entry and one email entry, and isPush tells them apart: it is true for
   * every _PUSH constant and false for every _EMAIL constant.
   */
  enum class Permission(val isPush: Boolean) {
    ORDER_UPDATES_PUSH(isPush = true),
    ORDER_UPDATES_EMAIL(isPush = false),
    ORDER_REMINDER_PUSH(isPush = true),
    ORDER_REMINDER_EMAIL(isPush = false),
    PHARMACY_SERVICES_PUSH(isPush = true),
    PHARMACY_SERVICES_EMAIL(isPush = false),
    USER_RESEARCH_PUSH(isPush = true),
    USER_RESEARCH_EMAIL(isPush = false),
    NEWS_PUSH(isPush = true),
    NEWS_EMAIL(isPush = false)
  }
}
