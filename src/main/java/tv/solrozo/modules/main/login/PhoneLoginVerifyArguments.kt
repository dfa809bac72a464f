/*
 * Serializable arguments carrying the phone number that the verify step needs.
 */
package tv.solrozo.modules.main.login

import kotlinx.serialization.Serializable
import tv.solrozo.base.screen.BaseArguments

@Serializable
class PhoneLoginVerifyArguments(
    val phone: String
) : BaseArguments()
