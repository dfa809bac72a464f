/*
 * Backs the screen for editing a segment's materials. onCreate takes the draft data from the scope
 * keyed by ChooseLyricsFragment, stores it in the view model and wraps it in a PreviewUtils; every
 * other method reads through that object, so onCreate must run first. Results reach the view
 * through the view model's LiveData (selectedIndex, autoFillMode, scoreData), always via
 * postValue. Tapping a file opens a crop screen: files whose type is VIDEO go to
 * CropVideoFragment, sometimes after a loading-wrapped lookup of the scene's collected state, and
 * all others go to CropPhotoFragment, both carrying the segment and file index as material info.
 */
package tv.solrozo.modules.solrozo.create.mv.preview

import android.net.Uri
import android.os.Bundle
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tv.solrozo.base.screen.BasePresenter
import tv.solrozo.base.screen.NoneArguments
import tv.solrozo.base.screen.PageNavigator
import tv.solrozo.components.account.AccountManager
import tv.solrozo.components.work.SceneManager
import tv.solrozo.modules.solrozo.create.chooselyrics.ChooseLyricsFragment
import tv.solrozo.modules.solrozo.create.components.draft.MVDraftScopedData
import tv.solrozo.modules.solrozo.create.components.draft.model.MVUserFile
import tv.solrozo.modules.solrozo.create.components.draft.model.MVUserSegmentConfig
import tv.solrozo.modules.solrozo.create.components.draft.model.UserFileType
import tv.solrozo.modules.solrozo.create.crop.CropPhotoArguments
import tv.solrozo.modules.solrozo.create.crop.CropPhotoArgumentsMaterialInfo
import tv.solrozo.modules.solrozo.create.crop.CropPhotoArgumentsRect
import tv.solrozo.modules.solrozo.create.crop.CropPhotoFragment
import tv.solrozo.modules.solrozo.create.crop.CropVideoArguments
import tv.solrozo.modules.solrozo.create.crop.CropVideoArgumentsCropInfo
import tv.solrozo.modules.solrozo.create.crop.CropVideoArgumentsCropInfoRect
import tv.solrozo.modules.solrozo.create.crop.CropVideoArgumentsMaterialInfo
import tv.solrozo.modules.solrozo.create.crop.CropVideoArgumentsScene
import tv.solrozo.modules.solrozo.create.crop.CropVideoArgumentsVideoInfo
import tv.solrozo.modules.solrozo.create.crop.CropVideoFragment
import tv.solrozo.modules.solrozo.create.mv.utils.PreviewUtils

class MVEditSegmentMaterialPresenter : BasePresenter<NoneArguments, MVEditSegmentMaterialViewModel>() {

    /**
     * Set only in onCreate; any call that reaches it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var previewUtils: PreviewUtils

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This must be assigned before previewUtils is built, because the PreviewUtils constructor
        // takes it and the crop methods read the draft shape from it.
        viewModel.draftScopedData = getScopedDataByScope(
            ChooseLyricsFragment::class.java,
            MVDraftScopedData::class.java
        )

        previewUtils = PreviewUtils(viewModel.draftScopedData)
    }

    /**
     * The preview counts as empty exactly when previewUtils reports free style. In that case the
     * material name is empty and isWithinTotalSeconds passes every segment.
     */
    fun isPreviewEmpty(): Boolean {
        return previewUtils.isFreeStyle()
    }

    /**
     * This returns an empty string in free style or when no segment is selected. Otherwise it
     * returns the lyrics line that previewUtils gives for the selected index.
     */
    fun getSelectedMaterialName(): String {
        if (previewUtils.isFreeStyle()) {
            return ""
        }
        return viewModel.selectedIndex.value?.let { previewUtils.getLyricsLine(it) } ?: ""
    }

    /**
     * This is null only while selectedIndex holds no value, which is its initial state in the view
     * model.
     */
    fun getSelectedSegmentConfig(): MVUserSegmentConfig? {
        return viewModel.selectedIndex.value?.let { getSegmentConfig(it) }
    }

    fun getSegmentConfig(segmentIndex: Int): MVUserSegmentConfig {
        return previewUtils.getSegmentConfig(segmentIndex)
    }

    /**
     * This returns true without checking durations when the preview is empty or the segment has no
     * totalSeconds.
     */
    fun isWithinTotalSeconds(segmentConfig: MVUserSegmentConfig): Boolean {
        if (isPreviewEmpty()) {
            return true
        }

        val ts = segmentConfig.totalSeconds ?: return true
        // Only a segment whose leftSeconds is exactly 0.0 is checked; a null or nonzero value
        // counts as within limits. Example: files of 4 s and 8 s give 12, which is within
        // a totalSeconds of 12 but not of 11. Each duration is a frame count over the frame rate,
        // so a full segment's sum may pass totalSeconds by rounding alone; 1 ms is allowed for it.
        if (segmentConfig.leftSeconds == 0.0) {
            val pureSeconds = segmentConfig.files.map { it.data.duration }.sum()
            return pureSeconds <= ts + 0.001
        } else {
            return true
        }
    }

    fun resetSelection() {
        // postValue applies later on the main thread, so reading selectedIndex.value right after
        // this call may still give the old index.
        viewModel.selectedIndex.postValue(previewUtils.currentSegmentIndex)
    }

    /**
     * The config is returned unchanged in every case. autoFillMode is only posted when both
     * totalSeconds and leftSeconds are non-null.
     */
    fun refreshSegmentState(segmentIndex: Int): MVUserSegmentConfig {
        val segmentConfig = getSegmentConfig(segmentIndex)

        val ts = segmentConfig.totalSeconds
        val ls = segmentConfig.leftSeconds

        ts ?: return segmentConfig
        ls ?: return segmentConfig

        // For example, with a total of 10 and 9.95 left the difference is 0.05, which gives Fill.
        // With 5 left the difference is 5, which gives Replace. A difference of exactly 0.1 still
        // counts as Fill.
        if (ts - ls > 0.1) {
            // replace mode
            viewModel.autoFillMode.postValue(AutoFillTextMode.Replace)
        } else {
            viewModel.autoFillMode.postValue(AutoFillTextMode.Fill)
        }

        return segmentConfig
    }

    /**
     * Only the currently selected segment posts its score. Calls for any other index, or calls
     * made while nothing is selected, change nothing.
     */
    fun updateScore(segmentIndex: Int) {
        val currIndex = viewModel.selectedIndex.value
        if (currIndex != null && segmentIndex == currIndex) {
            val selectedSegmentConfig = getSelectedSegmentConfig()
            if (selectedSegmentConfig != null) {
                viewModel.scoreData.postValue(selectedSegmentConfig.score)
            }
        }
    }

    /**
     * The segment config is fetched before the file lookup. The method returns silently when
     * previewUtils has no file at these indices.
     */
    fun onFileClicked(fileIndex: Int, segmentIndex: Int) {
        val segmentConfig = previewUtils.getSegmentConfig(segmentIndex)
        val file = previewUtils.getFileAt(segmentIndex, fileIndex) ?: return

        if (file.data.type == UserFileType.VIDEO.value) {
            val scene = file.data.scene

            val sceneId = scene?.id

            // The collected-state lookup runs only for a logged-in user and a file whose scene has
            // an id. Otherwise the crop screen opens at once with no scene.
            if (AccountManager.isLoggedIn && sceneId != null) {
                // isCollectedOrFetch is a suspend call made under the loading wrapper. The crop
                // screen is then opened on Dispatchers.Main once it returns.
                launchWithLoading {
                    val sceneIsCollected = SceneManager.isCollectedOrFetch(sceneId)
                    withContext(Dispatchers.Main) {
                        openCropVideo(
                            sceneId,
                            sceneIsCollected,
                            fileIndex,
                            segmentIndex,
                            segmentConfig,
                            file
                        )
                    }
                }
            } else {
                openCropVideo(
                    sceneId = null,
                    sceneIsCollected = null,
                    fileIndex,
                    segmentIndex,
                    segmentConfig,
                    file
                )
            }
        } else {
            openCropPhoto(file, fileIndex, segmentIndex)
        }
    }

    /**
     * The photo crop gets the file's stored size and rotation, the draft shape's ratio, and the
     * file's existing crop rect for that shape, or null if there is none.
     */
    private fun openCropPhoto(file: MVUserFile, fileIndex: Int, segmentIndex: Int) {
        PageNavigator.openFragmentIn(
            navigator = navigator,
            CropPhotoFragment::class.java,
            arguments = CropPhotoArguments(
                uri = Uri.fromFile(File(file.file.path)),
                width = file.data.width,
                height = file.data.height,
                rotate = file.data.rotate,
                cropRatio = viewModel.draftScopedData.draft.shape.ratio,
                cropRect = file.getCropRect(viewModel.draftScopedData.draft.shape)
                    ?.let { CropPhotoArgumentsRect.fromUserConfigRect(it) },
                materialInfo = CropPhotoArgumentsMaterialInfo(segmentIndex, fileIndex)
            )
        )
    }

    /**
     * The title is getSelectedMaterialName(), which follows viewModel.selectedIndex and not the
     * segmentIndex parameter.
     */
    private fun openCropVideo(
        sceneId: Int?,
        sceneIsCollected: Boolean?,
        fileIndex: Int,
        segmentIndex: Int,
        segmentConfig: MVUserSegmentConfig,
        file: MVUserFile,
    ) {
        PageNavigator.openFragmentIn(
            navigator = navigator,
            CropVideoFragment::class.java,
            arguments = CropVideoArguments(
                getSelectedMaterialName(),
                videoInfo = CropVideoArgumentsVideoInfo(
                    uri = Uri.fromFile(File(file.file.path)),
                    duration = file.data.duration
                ),
                cropRatio = viewModel.draftScopedData.draft.shape.ratio,
                leftDuration = segmentConfig.leftSeconds,
                cropInfo = CropVideoArgumentsCropInfo(
                    start = file.data.start,
                    end = file.data.end,
                    rotate = file.data.rotate,
                    duration = file.data.duration,
                    rect = file.getCropRect(viewModel.draftScopedData.draft.shape)
                        ?.let { CropVideoArgumentsCropInfoRect.fromUserConfigRect(rect = it) }
                ),
                scene = sceneId?.let {
                    // A scene is built only when sceneId is non-null. A null collected state
                    // becomes false, and user is always null.
                    CropVideoArgumentsScene(
                        id = it,
                        collected = sceneIsCollected ?: false,
                        user = null
                    )
                },
                materialInfo = CropVideoArgumentsMaterialInfo(
                    segmentIndex,
                    fileIndex
                )
            )
        )
    }
}
