package tv.solrozo.modules.solrozo.create.components

import tv.solrozo.base.utils.Result

/**
 * Result callback of an AsyncModelWorker: receives the model or the error.
 */
typealias Callback<R, E> = (Result<R, E>) -> Unit

/**
 * Returned by an AsyncModelWorker; cancels the running work with the given cause.
 */
typealias CancelWithError = (Throwable) -> Unit
