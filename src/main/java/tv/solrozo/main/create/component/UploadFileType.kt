/*
 * Kinds of uploadable file, each mapped to a fixed integer code.
 */
package tv.solrozo.main.create.component

enum class UploadFileType(val value: Int) {
    Scene(1),
    Audio(2),
}
