package tv.solrozo.base

/**
 * BusinessException that shows the default error text.
 */
class DefaultBusinessException : BusinessException(defaultErrorMessage)
