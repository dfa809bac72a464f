/*
 * Serializable screen arguments that add no fields to BaseArguments.
 */
package tv.solrozo.modules.solrozo.create.gallery

import kotlinx.serialization.Serializable
import tv.solrozo.base.screen.BaseArguments

@Serializable
class GalleryPreviewArguments : BaseArguments() {
}
