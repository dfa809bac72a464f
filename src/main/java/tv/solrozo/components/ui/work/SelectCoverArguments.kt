/*
 * Serializable screen arguments that carry a Uri, stored as a string through
 * UriAsStringSerializer, plus a width and height.
 */
package tv.solrozo.components.ui.work

import android.net.Uri
import kotlinx.serialization.Serializable
import tv.solrozo.base.UriAsStringSerializer
import tv.solrozo.base.screen.BaseArguments

@Serializable
class SelectCoverArguments(
    @Serializable(with = UriAsStringSerializer::class)
    val uri: Uri,
    val width: Int,
    val height: Int,
) : BaseArguments()
