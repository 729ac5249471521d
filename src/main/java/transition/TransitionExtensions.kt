package transition

import android.transition.TransitionManager
import android.view.ViewGroup

/**
 * Animates the changes made to this group's children before the next frame with the default
 * transition.
 */
fun ViewGroup.beginDelayedTransition() = TransitionManager.beginDelayedTransition(this)
