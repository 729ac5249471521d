/*
 * Writes a CalendarEventRepository.Factory into a BookingsFragment's non-private
 * calendarRepositoryFactory field, storing the argument exactly as given.
 */
package com.meldenia.prescriptions.ui.fragments.services;

import com.meldenia.prescriptions.engine.repository.CalendarEventRepository;

public final class BookingsFragmentRepositoryBinder {
  public static void setRepository(BookingsFragment fragment,
      CalendarEventRepository.Factory repository) {
    fragment.calendarRepositoryFactory = repository;
  }
}
