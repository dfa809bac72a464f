package tv.solrozo.base

/**
 * Thrown where a logged-in account is required and none is logged in.
 */
class NeedLoginException : BusinessException()
