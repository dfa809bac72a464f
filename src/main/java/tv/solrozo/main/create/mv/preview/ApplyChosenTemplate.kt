/*
 * Switches the MV preview to a chosen render template. The template is downloaded first, and only
 * after that succeeds is the old player destroyed, the template handed to the presenter and the
 * preview data source rebuilt. Playback then resumes on the UI thread, and the callback reports
 * the outcome.
 */
package tv.solrozo.main.create.mv.preview

import android.view.View
import tv.solrozo.main.create.component.GetRenderTemplateResponse
import tv.solrozo.main.create.component.RenderTemplateManager
import tv.solrozo.main.create.model.TemplateInfo

/**
 * 应用某个模板，完成或失败时回调
 */
internal suspend fun MVPreviewFragment.applyChosenTemplate(
  template: GetRenderTemplateResponse,
  isPlaying: Boolean,
  callback: (Throwable?) -> Unit
) {
    // 开始下载模板
    try {
        val templateInfo =
          TemplateInfo(template.template_name, template.update_time)
        val renderTemplateType = viewModel.mvWorkScopedData.work.renderTemplateType
        val workId = viewModel.mvWorkScopedData.work.id
        RenderTemplateManager.downloadTemplate(templateInfo, renderTemplateType, workId)
    } catch (exception: Throwable) {
        // A download failure goes to the callback and returns early, so the current player and
        // template stay in place.
        callback(exception)
        return
    }
    // 销毁播放器
    previewPlayerView.destroy()
    presenter.setTemplate(template)
    // 预览
    viewModel.previewDataSource.setup()
    activity?.runOnUiThread {
        // 隐藏loading弹窗
        hideLoadingView()
        // 更新播放状态
        this.isPlaying = isPlaying
        // 隐藏预览界面
        previewPlayerView.visibility = View.INVISIBLE
        // When playing, sound is on and the video player restarts at 0.0. Otherwise audio is muted
        // and the preview restarts at the current segment.
        if (isPlaying) {
            viewModel.previewDataSource.mute(false)
            videoPlayer.start(0.0)
        } else {
            viewModel.previewDataSource.mute(true)
            previewPlayerView.startFromSegmentAfterTransition(viewModel.mvWorkScopedData.currentSegmentIndex)
        }
        callback(null)
    }
}
