/*
 * Throwable that carries an integer code alongside its message.
 */
package tv.solrozo.base.screen

class ActionException(val code: Int, message: String) : Throwable(message)
