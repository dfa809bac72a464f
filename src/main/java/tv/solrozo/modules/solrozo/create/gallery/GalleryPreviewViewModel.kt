/*
 * Holds the shared material selection for the preview; it must be assigned before the fragment's
 * view is built.
 */
package tv.solrozo.modules.solrozo.create.gallery

import tv.solrozo.base.screen.BaseViewModel

class GalleryPreviewViewModel : BaseViewModel<GalleryPreviewArguments>() {

    lateinit var materialData: ChooseGalleryMaterialData

}
