/*
 * Timber tree whose log override has an empty body, so messages planted through it produce no
 * output.
 */
package com.talbevia.skyticket.util

import timber.log.Timber

class ReleaseTree: Timber.Tree() {
    override fun log(
        priority: Int,
        tag: String?,
        message: String,
        t: Throwable?
    ) {
        //全てのログを無視させています。
    }
}
