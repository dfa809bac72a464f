package tv.solrozo.base.screen

import tv.solrozo.libraries.navigation.Worker

/**
 * Parent of every synchronous router action. ActionRouter reads the four flags before it runs the
 * worker: isExclusive when the caller waits for login, isRetryable when it drops non-exclusive
 * actions, isForeground when it drops non-retryable ones, and isCacheable to defer the action
 * until the user has logged in.
 */
abstract class BaseModelWorker : Worker() {
    abstract fun isExclusive(): Boolean

    abstract fun isRetryable(): Boolean

    abstract fun isForeground(): Boolean

    abstract fun isCacheable(): Boolean
}
