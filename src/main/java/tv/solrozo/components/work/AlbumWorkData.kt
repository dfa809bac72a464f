/*
 * Pairs a local File with an album Uri as one immutable value.
 */
package tv.solrozo.components.work

import android.net.Uri
import java.io.File

class AlbumWorkData(
    val localFile: File,
    val albumUri: Uri
)
