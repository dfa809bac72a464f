/*
 * Posted on the default EventBus by AccountManager.logout after the account is cleared.
 */
package tv.solrozo.main.base

class LogoutEvent
