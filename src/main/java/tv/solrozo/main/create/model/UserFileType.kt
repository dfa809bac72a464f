/*
 * Two user file kinds, each carrying a lowercase string value.
 */
package tv.solrozo.main.create.model

enum class UserFileType(val value: String) {
    PHOTO("photo"),
    VIDEO("video");
}
