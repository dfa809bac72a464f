/*
 * Serializable response model, built on BaseModel, for an account-deletion status check, carrying
 * a flag and display texts.
 */
package tv.solrozo.modules.main.setting

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class DeleteAccountStatusResponse(
    val status: Boolean, val title: String,
    val message: String, val strongMessage: String
) : BaseModel()
