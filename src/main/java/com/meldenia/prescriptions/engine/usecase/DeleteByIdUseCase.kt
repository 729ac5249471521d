/*
 * Deletes one item by its String id and reports the outcome through a Unit Result.
 */
package com.meldenia.prescriptions.engine.usecase

interface DeleteByIdUseCase {
    suspend fun deleteById(id: String): Result<Unit>
}
