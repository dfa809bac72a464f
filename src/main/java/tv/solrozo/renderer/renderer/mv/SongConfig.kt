package tv.solrozo.renderer.renderer.mv

import tv.solrozo.renderer.library.foundation.NativeObject
import tv.solrozo.renderer.library.json.Value

class SongConfig internal constructor() : NativeObject() {

    companion object {

        /**
         * These are codes for lyricsType: LRC = 0, KRC = 1, JSON = 2.
         */
        const val LYRICS_TYPE_LRC = 0
        const val LYRICS_TYPE_KRC = 1
        const val LYRICS_TYPE_JSON = 2
    }

    /**
     * 音频文件的路径
     */
    external var audioPath: String

    /**
     * 歌词文件的路径
     */
    external var lyricsPath: String

    /**
     * 音频文件的分割文件路径
     */
    external var segmentationPath: String

    /**
     * 歌词文件的类型
     */
    external var lyricsType: Int

    /**
     * 音频文件的 offset
     */
    external var offset: Int

    /**
     * 音频文件的时长
     */
    external var duration: Int

    /**
     * 音频音调
     */
    external var pitch: Int

    /**
     * 音频音量
     */
    external var volume: Double

    /**
     * 音频文件的使用时间段
     */
    external var start: Int
    external var end: Int
    /**
     * Both init overloads return a SongConfig, so creation and setup can be written as one
     * expression.
     */
    external fun init(): SongConfig
    external fun init(options: Value): SongConfig

}
