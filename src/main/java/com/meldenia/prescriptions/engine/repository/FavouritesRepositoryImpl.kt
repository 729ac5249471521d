package com.meldenia.prescriptions.engine.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

class FavouritesRepositoryImpl: FavouritesRepository {
    /**
     * Held in memory only, so favourites do not outlive this instance.
     */
    private val favouritesState = MutableStateFlow(emptyList<String>())
    private val favourites: Flow<List<String>> = favouritesState

    /**
     * A new list is assigned so the StateFlow emits. Mutating the current list in place would
     * compare equal and notify no collectors.
     */
    override fun toggleFavourite(id: String) {
        // Create a mutable copy of the current favourites
        val updatedFavourites = favouritesState.value.toMutableList()

        // Add or remove the id from the favourites list
        if (updatedFavourites.contains(id)) {
            // Ids are only added when absent, so each id appears at most once.
            updatedFavourites.remove(id)
        } else {
            updatedFavourites.add(id)
        }

        // Update the state
        favouritesState.value = updatedFavourites
    }

    override fun observeFavourites(): Flow<List<String>> {
        return favourites
    }

    override fun invalidate() {
        this.favouritesState.value = emptyList()
    }
}
