package tv.solrozo.modules.solrozo.create.mv.preview

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonObject
import tv.solrozo.base.http.NetworkBusinessException
import tv.solrozo.base.http.toPlainString
import tv.solrozo.base.screen.BasePresenter
import tv.solrozo.base.stat.StatUtils
import tv.solrozo.modules.solrozo.create.components.draft.model.RenderState

internal class MVPreviewPresenter : BasePresenter<MVPreviewArguments, MVPreviewViewModel>() {

  fun startCreateVideo() {
    if (previewUtils.needsFill()) {
      // 需要刷视频
      val currentTab = viewModel.tabState.value
      // 如果当前所在的Tab是素材tab时，召唤刷视频面板的delay为0，否则为500ms
      val delay = if (currentTab == MVPreviewOperationTab.Material) {
        0L
      } else {
        viewModel.tabState.value = MVPreviewOperationTab.Material
        500L
      }
      handler.postDelayed({ showFillHint() }, delay)
      // Creation does not start while material still needs filling.
      return
    }
    viewModel.viewModelScope.launch {
      // 处理业务异常时出错也交给 onLoadError
      try {
        // Errors thrown inside the catch below, such as a missing or non-object "data", reach
        // onLoadError.
        try {
          showLoading()
          refreshPreviewState()
          startDraftUpdate()
          startPreparing()
        } catch (e: NetworkBusinessException) {
          // code 301 && $.data.isShowTip = true && show($.data.responseMsg)
          val isExits = if (e.code == 301) {
            val dataObject = e.jsonData?.getValue("data") as JsonObject
            if (dataObject.getValue("isShowTip").toPlainString() == "true") {
              dataObject.getValue("responseMsg").toPlainString()?.let {
                viewModel.errorMessageEvent.post(it)
              }
              true
            } else {
              false
            }
          } else {
            false
          }
          if (!isExits) {
            onDisplayableLoaded(e)
          }
        }
      } catch (e: Throwable) {
        onLoadError(e)
      } finally {
        hideLoading()
      }
    }
  }

  private suspend fun doProcessRenderState() {
    val config = previewUtils.userConfig
    // Without a rewrite plan, state and export flag are left untouched.
    config.rewritePlan ?: return
    if (config.renderState == RenderState.IDLE) {
      // 结束
      return
    }
    viewModel.exportEnabled.postValue(true)
    // The states advance STARTED, SELECT_SINGER, REWRITING, REWRITTEN within one call, saving the
    // draft after each step.
    if (config.renderState == RenderState.STARTED) {
      config.renderState = RenderState.SELECT_SINGER
    }

    if (config.renderState == RenderState.SELECT_SINGER && config.singer == null) {
      // 收集数据
      val photoCount = previewUtils.userConfig.segments
        .map { it.files }
        .flatten()
        .map {
          it.file.logoPath
        }.toSet().size
      val tag = previewUtils.userConfig.tagName
      StatUtils.trackEvent("gallery_audio_rewrite_end", mapOf("photoCount" to photoCount, "tagName" to tag))

      val singerId = config.rewritePlan?.default_singer_id
      val rSinger = fetchVoiceItem(singerId)
      if (rSinger != null) {
        StatUtils.trackEvent("gallery_select_singer", mapOf("name" to rSinger.name))
      }
      // Stays null when fetchVoiceItem finds no singer.
      config.singer = rSinger
      config.isOriginalLyrics = false

      config.renderState = RenderState.REWRITING
      // 存单
      saveDraft()
    }

    if (config.renderState == RenderState.REWRITING) {
      // 重对歌
      reRenderSong(config.rewritePlan, config.singer?.singer_id)
      // 对歌完成
      config.renderState = RenderState.REWRITTEN
      // 存单
      saveDraft()
    }

    if (config.renderState == RenderState.REWRITTEN && previewUtils.hasFullSegments() && config.isOriginalLyrics == false) {
      startFillGallery()
    }

    // 结束
    config.renderState = RenderState.IDLE
    startKaraokeTaskIfNecessary()
    resetPreview()
    previewUtils.updateProgress(0)

    viewModel.exportEnabled.postValue(false)
  }

}
