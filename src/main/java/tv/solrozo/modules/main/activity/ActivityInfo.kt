/*
 * Serializable activity record rendered by ActivityAdapter; property names serve as the JSON keys,
 * and a null join_amount hides the sign-up count.
 */
package tv.solrozo.modules.main.activity

import kotlinx.serialization.Serializable

import tv.solrozo.base.BaseModel

@Serializable
class ActivityInfo(
    val id: Int,
    val button: ActivityButton,
    val state: Int,
    val description: String,
    val cover_url: String,
    val title: String,
    val start_time: Long,
    val vote_time: Long,
    val end_time: Long,
    val join_amount: Int?,
) : BaseModel()
