package tv.solrozo.main.base

/**
 * Posted on the default EventBus after the new account is saved and set.
 */
class LoginEvent
