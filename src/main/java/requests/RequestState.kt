/*
 * Namespace for a sealed status: loading, done, or failed with its throwable.
 */
package requests

/**
 * The state of a request a screen waits on.
 */
class RequestState {
    sealed class Status {
        object Loading : Status()
        object Done : Status()
        data class Error(val error: Throwable) : Status()
    }
}
