package com.meldenia.prescriptions.ui.util

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

// Additional extensions

// Removes the observer before observing again, so it is never registered twice
fun <T : Any?> LiveData<T>.observeOnce(owner: LifecycleOwner, observer: Observer<T>) {
    removeObserver(observer)
    observe(owner, observer)
}

/**
 * Does nothing while the value is null, so the first value must be set directly.
 */
fun <T : Any> MutableLiveData<T>.updateValue(update: (T) -> T) {
    value?.let {
        value = update(it)
    }
}
