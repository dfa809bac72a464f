/*
 * Serializable arguments for choosing a cover, made of a content Uri plus integer width and heigh
 * values.
 */
package tv.solrozo.main.create.share

import android.net.Uri
import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseArguments
import tv.solrozo.base.UriAsStringSerializer

/**
 * Uri has no built-in kotlinx serializer, so the uri field is encoded through
 * UriAsStringSerializer.
 */
@Serializable
class SelectCoverArguments(
    @Serializable(with = UriAsStringSerializer::class)
    val uri: Uri,
    val width: Int,
    val heigh: Int,
) : BaseArguments()
