/*
 * Serializable BaseModel holding one vendor token string, keyed by its property name.
 */
package tv.solrozo.modules.main.components

import kotlinx.serialization.Serializable

import tv.solrozo.base.BaseModel

@Serializable
class VendorTokenBody(
    val vendor_token: String,
) : BaseModel()
