/*
 * Serializable personal center arguments: a user id plus separate unread flags for coins and for
 * flowers.
 */
package tv.solrozo.modules.main.mine.personalcenter

import kotlinx.serialization.Serializable
import tv.solrozo.base.screen.BaseArguments

@Serializable
class PersonalCenterArguments(
	val userId: Int,
	val coinUnread: Boolean,
	val flowerUnread: Boolean,
) : BaseArguments()
