/*
 * Holds the photo, video and audio lists for choosing local material; each starts empty and can be
 * replaced as a whole.
 */
package tv.solrozo.main.base.model

import tv.solrozo.base.BaseActivityViewModel
import tv.solrozo.main.io.MediaFile

/**
 * 选择本地素材时缓存的照片、视频和音频列表
 *
 */
class ChooseMaterialLocalDataViewModel : BaseActivityViewModel() {
    var photos: List<MediaFile> = arrayListOf()
    var videos: List<MediaFile> = arrayListOf()
    var audios: List<MediaFile> = arrayListOf()
}
