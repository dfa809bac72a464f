/*
 * Holds the shared selection data that the presenter assigns in onCreate.
 */
package tv.solrozo.modules.solrozo.create.gallery

import tv.solrozo.base.screen.BaseViewModel

class ChooseGalleryMaterialViewModel : BaseViewModel<ChooseGalleryMaterialArguments>() {
    lateinit var chooseMaterialData: ChooseGalleryMaterialData
}
