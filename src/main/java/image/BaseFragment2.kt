/*
 * Adds to the Fulfilment callbacks a method that returns a view of type T.
 */
package image

import android.view.View

interface BaseFragment2<T: View>: Fulfilment {
    fun view(): T
}
