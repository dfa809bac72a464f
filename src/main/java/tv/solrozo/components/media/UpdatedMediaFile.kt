/*
 * Pairs a MediaFile with a mutable index; as a data class it compares by both fields.
 */
package tv.solrozo.components.media

data class UpdatedMediaFile constructor(
        var index: Int,
        var mediaFile: MediaFile,
)
