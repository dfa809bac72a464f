/*
 * Serializable screen arguments that carry a phone number string.
 */
package tv.solrozo.main.main.login

import kotlinx.serialization.Serializable
import tv.solrozo.base.screen.BaseArguments

@Serializable
class PhoneLoginArguments(val phone: String) : BaseArguments()
