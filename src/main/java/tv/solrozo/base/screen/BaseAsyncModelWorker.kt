package tv.solrozo.base.screen

import tv.solrozo.libraries.navigation.AsyncWorker

/**
 * Parent of every asynchronous router action; ActionRouter reads the same four flags as for
 * BaseModelWorker.
 */
abstract class BaseAsyncModelWorker : AsyncWorker() {
    abstract fun isExclusive(): Boolean

    abstract fun isRetryable(): Boolean

    abstract fun isForeground(): Boolean

    abstract fun isCacheable(): Boolean
}
