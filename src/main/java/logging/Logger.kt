package logging

import timber.log.Timber

/** Logging facade over Timber; `Logger.x(...)` and `Logger.instance.x(...)` are the same calls. */
object Logger {
    val instance: Logger get() = this

    fun d(message: String) = Timber.d(message)

    fun d(tag: String, message: String) = Timber.tag(tag).d(message)

    fun debug(message: String) = d(message)

    fun debug(tag: String, message: String) = d(tag, message)

    fun w(message: String, t: Throwable?) = Timber.w(t, message)

    fun w(tag: String, message: String) = Timber.tag(tag).w(message)

    fun w(tag: String, message: String, t: Throwable?) = Timber.tag(tag).w(t, message)

    fun e(message: String) = Timber.e(message)

    fun e(t: Throwable?, message: String) = Timber.e(t, message)
}
