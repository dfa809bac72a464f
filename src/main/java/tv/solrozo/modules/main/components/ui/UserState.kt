/*
 * Serializable model pairing a FollowState with a mutable flag for whether flowers have been sent.
 */
package tv.solrozo.modules.main.components.ui

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel
import tv.solrozo.components.user.FollowState

@Serializable
class UserState(
    var follow: FollowState,

    var hasSentFlowers: Boolean

) : BaseModel()
