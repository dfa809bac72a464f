/*
 * Serializable arguments that pass a list of image strings to the song search screen.
 */
package tv.solrozo.modules.solrozo.create.gallery

import kotlinx.serialization.Serializable
import tv.solrozo.base.screen.BaseArguments

@Serializable
class SearchGallerySongArguments(
    val images: List<String>
) : BaseArguments()
