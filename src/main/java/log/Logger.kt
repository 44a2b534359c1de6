package log

import timber.log.Timber

object Logger {
    /** Timber's logging calls, e.g. `Logger.logging.d(message = "...")`. */
    val logging = Timber.Forest
}
