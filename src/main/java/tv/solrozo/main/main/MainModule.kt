/*
 * Exposes one shared object instance of __MainModule.
 */
package tv.solrozo.main.main

object MainModule : __MainModule()
