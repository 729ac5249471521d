/*
 * Implements SyncUseCase by calling invalidate on fourteen injected repositories, one after
 * another in a fixed sequence, with no return value and no error handling. Read each parameter's
 * type, not its name, to see which repository it holds. For example, bookingsRepository is an
 * AccountRepository, prescriptionsRepository is a GpSettingsRepository and
 * selectedMedicationRepository is a FavouritesRepository. LinkedPatientsRepository is imported
 * under the alias PagedItemsRepository, so that alias names the same type.
 */
package com.meldenia.prescriptions.engine.usecase

import com.meldenia.prescriptions.engine.repository.AddressRepository
import com.meldenia.prescriptions.engine.repository.AddressRepository2
import com.meldenia.prescriptions.engine.repository.AccountRepository
import com.meldenia.prescriptions.engine.repository.AvailableDatesRepository
import com.meldenia.prescriptions.engine.repository.ConsentRepository
import com.meldenia.prescriptions.engine.repository.ContactRepository
import com.meldenia.prescriptions.engine.repository.ExemptionRepository
import com.meldenia.prescriptions.engine.repository.FavouritesRepository
import com.meldenia.prescriptions.engine.repository.GpSettingsRepository
import com.meldenia.prescriptions.engine.repository.OrdersRepository
import com.meldenia.prescriptions.engine.repository.LinkedPatientsRepository as PagedItemsRepository
import com.meldenia.prescriptions.engine.repository.ServiceTypesRepository
import com.meldenia.prescriptions.engine.repository.TimeSlotRepository
import com.meldenia.prescriptions.engine.repository.UserRepository

/**
 * All dependencies come in through the constructor and stay fixed for the instance's life. Adding
 * a repository needs both a new parameter and a matching invalidate call in execute, or it will
 * never be cleared.
 */
class InvalidateRepositoriesUseCase(
    private val addressesRepository: AddressRepository,
    private val bookingPharmacyAvailabilityRepository: AvailableDatesRepository,
    private val bookingPharmacyRepository: ContactRepository,
    private val bookingPharmacyTimeSlotsRepository: TimeSlotRepository,
    private val bookingsRepository: AccountRepository,
    private val consentRepository: ConsentRepository,
    private val exemptionRepository: ExemptionRepository,
    private val linkedPatientsRepository: PagedItemsRepository,
    private val ordersRepository: OrdersRepository,
    private val prescriptionsRepository: GpSettingsRepository,
    private val selectedMedicationRepository: FavouritesRepository,
    private val servicesRepository: ServiceTypesRepository,
    private val userAddressRepository: AddressRepository2,
    private val userRepository: UserRepository
) : SyncUseCase {

    /**
     * The calls run strictly in the written sequence. If any invalidate throws, the exception
     * leaves execute and every repository listed after it keeps its data. Place repositories whose
     * clearing matters most earlier when editing this list.
     */
    override fun execute() {
        with(addressesRepository) {
            invalidate()
        }

        with(bookingPharmacyAvailabilityRepository) {
            invalidate()
        }

        with(bookingPharmacyRepository) {
            invalidate()
        }

        with(bookingPharmacyTimeSlotsRepository) {
            invalidate()
        }

        with(bookingsRepository) {
            invalidate()
        }

        with(consentRepository) {
            invalidate()
        }

        with(exemptionRepository) {
            invalidate()
        }

        with(linkedPatientsRepository) {
            invalidate()
        }

        with(ordersRepository) {
            invalidate()
        }

        with(prescriptionsRepository) {
            invalidate()
        }

        with(selectedMedicationRepository) {
            invalidate()
        }

        with(servicesRepository) {
            invalidate()
        }

        // AddressRepository2 is a different type from the AddressRepository cleared first, so both
        // address stores are invalidated.
        with(userAddressRepository) {
            invalidate()
        }

        with(userRepository) {
            invalidate()
        }
    }
}
