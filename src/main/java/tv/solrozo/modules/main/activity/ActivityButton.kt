/*
 * Serializable label and scheme for an activity's button; ActivityAdapter shows the text as the
 * state badge.
 */
package tv.solrozo.modules.main.activity

import kotlinx.serialization.Serializable

import tv.solrozo.base.BaseModel

@Serializable
class ActivityButton(
    val text: String,
    val scheme: String,
) : BaseModel()
