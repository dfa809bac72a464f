/*
 * Declares the singleton CreateModule, which takes all of its members from __CreateModule.
 */
package tv.solrozo.main.create

object CreateModule : __CreateModule()
