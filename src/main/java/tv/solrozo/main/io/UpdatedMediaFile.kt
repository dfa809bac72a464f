/*
 * Pairs a media file with an integer index, and both fields can be reassigned.
 */
package tv.solrozo.main.io

data class UpdatedMediaFile(var index: Int, var mediaFile: MediaFile)
