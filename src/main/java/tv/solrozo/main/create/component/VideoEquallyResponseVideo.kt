/*
 * Holds one video record as immutable ids, integer type and source codes, file and logo paths, and
 * a Long put_time.
 */
package tv.solrozo.main.create.component

import tv.solrozo.base.BaseModel

/**
 * Fields have no defaults or nullable types, so decoding fails when any key, matched by exact
 * property name, is absent.
 */
@kotlinx.serialization.Serializable
data class VideoEquallyResponseVideo(

    val id: Int,
    val draft_id: Int,
    val user_id: Int,
    val file_id: Int,
    val type: Int,
    val source: Int,
    val file_path: String,
    val logo_path: String,

    val put_time: Long

):BaseModel()
