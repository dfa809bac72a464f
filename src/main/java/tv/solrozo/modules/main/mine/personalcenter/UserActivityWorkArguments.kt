/*
 * Serializable argument type that adds no fields or behaviour to BaseArguments.
 */
package tv.solrozo.modules.main.mine.personalcenter

import kotlinx.serialization.Serializable
import tv.solrozo.base.screen.BaseArguments

@Serializable
class UserActivityWorkArguments : BaseArguments() {
}
