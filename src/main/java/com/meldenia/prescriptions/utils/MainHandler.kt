/*
 * Posts a block to one shared Handler after a delay in seconds, so 1.5 becomes 1500 ms.
 */
package com.meldenia.prescriptions.utils

import android.os.Handler

class MainHandler {

    companion object {
        private var handler = Handler()

        fun postDelayed2(delay: Double = 1.0, block: () -> Unit) {
            handler.postDelayed({ block() }, (delay * 1000).toLong())
        }
    }
}
