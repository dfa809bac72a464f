package tv.solrozo.modules.solrozo.create.mv.preview

import tv.solrozo.modules.solrozo.create.choosematerial.ChooseMaterialResultData
import tv.solrozo.modules.solrozo.create.crop.CropPhotoResult
import tv.solrozo.modules.solrozo.create.crop.CropVideoResult

suspend fun resumeWithResults(
    owner: MVPreviewFragment,
    addMaterialResultData: ChooseMaterialResultData?,
    cropVideoResultData: CropVideoResult,
    cropPhotoResultData: CropPhotoResult,
) {
    // While paused, nothing is applied or saved.
    if (owner.isPaused) {
        return
    }
    owner.presenter.applyChooseResult(addMaterialResultData, cropVideoResultData, cropPhotoResultData)
    owner.onPendingMaterialReady()
    // Clearing isReady makes the auto-fill and its extra save happen once. Later resumes only save
    // an existing draft.
    if (owner.viewModel.isReady) {
        owner.utils.autoFillAll()
        owner.presenter.doSaveDraft(null)
        owner.viewModel.isReady = false
    }
    owner.presenter.saveDraftIfExist(null)
}
