/*
 * Kinds of media a Material can hold: photo or video.
 */
package tv.solrozo.main.create.model

enum class MaterialType {
    Photo, Video
}
