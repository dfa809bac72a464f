package tv.solrozo.base.account

/**
 * Posted on the default EventBus after the new account is saved and set: the account id, the id
 * of the account logged in before (0 when none) and whether listeners should show the change.
 */
class LoginEvent(val id: Int, val lastLoginAccountId: Int, val notify: Boolean)
