/*
 * Base for parsers that build a NetworkAudio from a share URL; subclasses receive the Context,
 * which KGParser uses to create its WebView.
 */
package tv.solrozo.modules.solrozo.create.components.lyricsparser

import android.content.Context

import tv.solrozo.base.utils.Result

abstract class MusicUrlParser(
    protected val context: Context
) {
    /**
     * 解析网络音频链接，url：网络地址；useWebview：是否使用网络视图解析，部分页面需要使用网络视图加载；
     * callback：回调，result：解析结果，如果成功，则 result 为一个 [NetworkAudio] 类，否则会返回 [Throwable]
     */
    abstract fun parse(url: String, useWebview: Boolean, callback: (result: Result<NetworkAudio, Throwable>) -> Unit)

}
