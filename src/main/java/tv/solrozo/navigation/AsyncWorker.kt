/*
 * Base for workers that take an action string and deliver a string result through a callback
 * instead of returning it.
 */
package tv.solrozo.navigation

abstract class AsyncWorker {

    abstract fun doAction(action : String, callback : (result : String) -> Unit)

}
