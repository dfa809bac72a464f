/*
 * Serializable screen arguments: the bind type, and whether back is allowed, which defaults to
 * true.
 */
package tv.solrozo.modules.main.login

import kotlinx.serialization.Serializable
import tv.solrozo.base.screen.BaseArguments

@Serializable
class BindPhoneArguments(val bindType: BindType, val canBack: Boolean = true) : BaseArguments()
