/*
 * Carries a generated material together with its target draft path and segment index.
 */
package tv.solrozo.modules.solrozo.create.creatematerial

import tv.solrozo.modules.solrozo.create.components.draft.model.Material

class CreateMaterialGeneratedEvent(
    val sourceDraftOutputPath: String,
    val segmentIndex: Int,
    val material: Material,
)
