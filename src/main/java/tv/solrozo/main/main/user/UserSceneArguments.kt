/*
 * Serializable screen arguments that carry the userId of the user whose scenes are loaded.
 */
package tv.solrozo.main.main.user

import kotlinx.serialization.Serializable

import tv.solrozo.base.screen.BaseArguments

@Serializable
class UserSceneArguments(val userId: Int) : BaseArguments() {
}
