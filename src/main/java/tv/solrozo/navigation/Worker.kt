/*
 * Base for actions turning a string parameter into an optional string.
 */
package tv.solrozo.navigation

abstract class Worker {
    abstract fun doAction(param: String): String?
}
