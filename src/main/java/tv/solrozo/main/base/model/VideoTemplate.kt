/*
 * Holds one video template record as a serializable model extending BaseModel, and can turn itself
 * into a SceneInfo carrying only the paths, id and md5.
 */
package tv.solrozo.main.base.model

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

/**
 * kotlinx.serialization uses property names such as logo_url as field keys unchanged, so renaming
 * a property changes the expected field name.
 */
@Serializable
class VideoTemplate(
    val id : Int,
    val name : String,
    val logo_url: String,           //视频分类的logo图标url
    val logo_path: String,          //视频分类的logo图标相对路径
    val play: String,               //视频/人像的移动端播放地址
    val compress_path: String,      //压缩模板-底板视频相对路径
    val path: String,
    val md5: String,                //压缩模板-底板视频文件md5值
    val duration: Double,
    val width: Int,
    val height: Int,
    val shape: Int,
    val upload_time: Long,
    val like_amount: Int,
    val like_amount_string:String,
    val share_amount: Int,
    val work_label:Int,
    val type: Int,
    val astrict: Int,
    val location: String?,
    val score: Int,
):BaseModel(){

    /**
     * Arguments are positional, so their order must match SceneInfo's constructor; logo_url, play
     * and the numeric fields are dropped.
     */
    fun toSceneInfo() : SceneInfo{
        return SceneInfo(
            id,
            this.logo_path,
            this.path,
            this.compress_path,
            md5)
    }
}
