/*
 * Models a backend value as loading, loaded or failed, with helpers that map, inspect and filter
 * these states, singly or as Flows.
 */
package resource

import com.meldenia.prescriptions.engine.util.EngineError
import com.meldenia.prescriptions.utils.async.ResponseError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * State of a value loaded from the backend: loading, loaded (with the time its cache entry
 * expires, in epoch seconds, see CacheExpirationHandler) or failed.
 */
sealed class Resource<out T> {

    /**
     * expiresAt is 0 unless given, and map keeps it: Success(2, 100).map { it * 3 } gives
     * Success(6, 100).
     */
    data class Success<out T>(val data: T, val expiresAt: Long = 0L) : Resource<T>()

    /**
     * With no error given, EngineError.Unknown's error is used.
     */
    data class Failure(val error: ResponseError = EngineError.Unknown.error) : Resource<Nothing>()

    /**
     * The overridden equality makes every Loading instance equal, so StateFlow and data-class
     * comparisons treat two Loading values as the same.
     */
    class Loading : Resource<Nothing>() {
        override fun equals(other: Any?) = other is Loading
        override fun hashCode() = 0
    }
}

/**
 * Null counts as not loading.
 */
val Resource<*>?.isLoading: Boolean
    get() = this is Resource.Loading

/**
 * Whether a load is under way: the callers' forced refreshes (pull to refresh, a profile switch)
 * refetch unless one is running, the guard UserAddressRepositoryImpl.syncAddresses writes as
 * isLoading.not().
 */
fun Resource<*>?.isLoaded(): Boolean = isLoading

/** Maps the data of a Success; Loading and Failure pass through unchanged. */
fun <T, R> Resource<T>.map(transform: (T) -> R): Resource<R> = when (this) {
    is Resource.Success -> Resource.Success(transform(data), expiresAt)
    is Resource.Failure -> this
    is Resource.Loading -> this
}

/** Runs action with the data of a Success and returns this resource unchanged. */
inline fun <T> Resource<T>.onSuccess(action: (T) -> Unit): Resource<T> {
    if (this is Resource.Success) action(data)
    // The same instance is returned, so calls can be chained.
    return this
}

/** Emits the data of each Success, skipping Loading and Failure. */
fun <T> Flow<Resource<T>>.loaded(): Flow<T> = object : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        // Collects the upstream anew on each collection; a collector waiting for a first value
        // waits until a Success arrives.
        this@loaded.collect { if (it is Resource.Success) collector.emit(it.data) }
    }
}

/** Turns each Success into a successful Result and each Failure into a failed one, skipping Loading. */
fun <T> Flow<Resource<T>>.loadedResult(): Flow<Result<T>> = object : Flow<Result<T>> {
    override suspend fun collect(collector: FlowCollector<Result<T>>) {
        this@loadedResult.collect {
            // Loading emits nothing, so a collector sees only finished outcomes.
            when (it) {
                is Resource.Success -> collector.emit(Result.success(it.data))
                is Resource.Failure -> collector.emit(Result.failure(it.error))
                is Resource.Loading -> Unit
            }
        }
    }
}
