/*
 * Serializable argument type with no fields for the account deletion screen.
 */
package tv.solrozo.modules.main.setting

import kotlinx.serialization.Serializable
import tv.solrozo.base.screen.BaseArguments

@Serializable
class DeleteAccountArguments : BaseArguments()
