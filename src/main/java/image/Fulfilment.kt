/*
 * Start, error and success callbacks that take drawables; each defaults to doing nothing.
 */
package image

import android.graphics.drawable.Drawable

interface Fulfilment {
    fun onStart(placeholder: Drawable?) {}
    fun onError(error: Drawable?) {}
    fun onSuccess(result: Drawable) {}
}
