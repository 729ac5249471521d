/*
 * Declares favourite ids that can be toggled, observed as a list, and invalidated.
 */
package com.meldenia.prescriptions.engine.repository

import kotlinx.coroutines.flow.Flow

interface FavouritesRepository {
    fun toggleFavourite(id: String)

    fun observeFavourites(): Flow<List<String>>

    fun invalidate()
}
