/*
 * Carries an update prompt's text, its APK location and whether it is forced.
 */
package tv.solrozo.main

class UpdateEvent(val message: String, val updateUrl: String, val coerce: Boolean)
