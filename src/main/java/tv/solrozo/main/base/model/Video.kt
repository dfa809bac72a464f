/*
 * Holds one serializable video record with its media paths, size, duration and social counters,
 * and turns it into two smaller models, VideoTemplate and SceneInfo, by passing along chosen
 * fields.
 */
package tv.solrozo.main.base.model

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class Video(
    val id: Int,
    val name: String,
    val logo_url: String,
    val logo_path: String,
    val play: String,
    val compress_path: String,
    val path: String,
    val md5: String,
    val duration: Double,
    val width: Int,
    val height: Int,
    val shape: Int,
    val upload_time: Long,
    val like_amount: Int,
    val like_amount_string: String,
    val share_amount: Int,
    val work_label: Int,
    val type: Int,
    val astrict: Int,
    val location: String?,
    val score: Int,
    val like: Boolean,
    val tag: List<String>,
    val collect: Boolean,
    val comment_amount: Int,
) : BaseModel() {

    /**
     * Passes the first twenty-one properties in declaration order, leaving out like, tag, collect
     * and comment_amount.
     */
    fun toTemplate(): VideoTemplate {
        return VideoTemplate(
            id,
            name,
            logo_url,
            logo_path,
            play,
            compress_path,
            path,
            md5,
            duration,
            width,
            height,
            shape,
            upload_time,
            like_amount,
            like_amount_string,
            share_amount,
            work_label,
            type,
            astrict,
            location,
            score
        )
    }

    /**
     * Passes id, logo_path, path, compress_path and md5, in that positional order.
     */
    fun toSceneInfo(): SceneInfo {
        return SceneInfo(id, logo_path, path, compress_path, md5)
    }

}
