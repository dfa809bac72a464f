/*
 * Holds one song's audio and lyrics settings in a native object, with each property read and
 * written through native accessors. An instance comes from the internal constructor and is set up
 * by either init overload, which both return a SongConfig so calls can be chained.
 */
package tv.solrozo.renderer.renderer.mv

import tv.solrozo.renderer.library.foundation.NativeObject
import tv.solrozo.renderer.library.json.Value

class SongConfig internal constructor() : NativeObject() {

    companion object {

        /**
         * Codes meant for lyricsType; the three values run consecutively from zero.
         */
        const val LYRICS_TYPE_LRC = 0
        const val LYRICS_TYPE_KRC = 1
        const val LYRICS_TYPE_JSON = 2
    }

    /**
     * 音频文件的路径
     */
    var audioPath: String external get external set

    /**
     * 歌词文件的路径
     */
    var lyricsPath: String external get external set

    /**
     * 音频文件的分割文件路径
     */
    var segmentationPath: String external get external set

    /**
     * 歌词文件的类型
     */
    var lyricsType: Int external get external set

    /**
     * 音频文件的 offset
     */
    var offset: Int external get external set

    /**
     * 音频文件的时长
     */
    var duration: Int external get external set

    /**
     * 音频音调
     */
    var pitch: Int external get external set

    /**
     * 音频音量
     */
    var volume: Double external get external set

    /**
     * 音频文件的使用时间段
     */
    var start: Int external get external set
    var end: Int external get external set
    external fun init(): SongConfig
    external fun init(options: Value): SongConfig

}
