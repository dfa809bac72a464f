package tv.solrozo.modules.solrozo.create.mv.preview

import tv.solrozo.modules.solrozo.create.choosematerial.ChooseMaterialResultData
import tv.solrozo.modules.solrozo.create.crop.CropPhotoResult
import tv.solrozo.modules.solrozo.create.crop.CropVideoResult

suspend fun resumeWithResults(
    owner: MVPreviewFragment,
    addMaterialResultData: ChooseMaterialResultData?,
    cropVideoResultData: CropVideoResult?,
    cropPhotoResultData: CropPhotoResult?,
) {
    // While paused, nothing is applied or saved.
    if (owner.paused) {
        return
    }
    owner.presenter.applyChooseResult(addMaterialResultData, cropVideoResultData, cropPhotoResultData)
    owner.applyPendingMaterial()
    // ready is set when a style or renderer change asked for a re-render: the segments and the
    // data source are rebuilt and saved once, and later resumes only save an existing draft.
    if (owner.viewModel.ready) {
        owner.presenter.previewUtils.rebuildSegments()
        owner.presenter.previewUtils.dataSource.setup()
        owner.presenter.doSaveDraft(null)
        owner.viewModel.ready = false
    }
    owner.presenter.saveDraftIfExist(null)
}
