/*
 * Fills every segment's video and image materials in one go. The presenter's autoFillAll flow
 * emits download progress, which is shown as loading text. On completion, work is posted to the
 * background handler: it updates the user files, rebuilds the preview data source, refreshes the
 * UI on the main thread and saves the draft.
 */
package tv.solrozo.main.create.mv.preview

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion

/**
 * 一键填充所有视频和图片素材
 */
internal suspend fun MVPreviewFragment.runAutoFillAllMaterials() {
    try {
        presenter.autoFillAll().flowOn(Dispatchers.Main).onCompletion {
            // 下载完成
            presenter.backgroundThreadHandler.post {
                // 判断是否正常完成
                if (it == null) {
                    // Per-segment user files are updated only when the flow completed without an
                    // error. Even after a failure, the preview is rebuilt and the draft saved.
                    presenter.notifyDataChanged()
                    // 更新每一段的本地用户文件
                    val configs = viewModel.mvWorkScopedData.work.userConfig.segments
                    for (i in configs.indices) {
                        presenter.updateUserFiles(i)
                    }
                }
                // IO结束，准备预览素材
                viewModel.previewDataSource.setup()
                activity?.runOnUiThread {
                    // 隐藏loading
                    hideLoadingView()
                    // 刷新素材列表
                    editSegmentMaterialFragment.notifyDataSetChanged()
                    // After filling, the preview restarts paused and muted at the current segment.
                    isPlaying = false
                    viewModel.previewDataSource.mute(true)
                    previewPlayerView.startFromSegmentAfterTransition(viewModel.mvWorkScopedData.currentSegmentIndex)
                }
                presenter.saveDraft()
            }
        }.collect {
            // Each item carries the downloaded and total counts, so 3 of 10 shows 正在下载素材：3/10.
            setLoadingText("正在下载素材：" + it.downloaded + "/" + it.total)
        }
    } catch (ignore: Throwable) {
    }
}
