/*
 * Persisted model that records whether the account's phone is bound.
 */
package tv.solrozo.components.account

import kotlinx.serialization.Serializable

import tv.solrozo.base.BaseModel

@Serializable
internal data class BindPhoneState(val bind: Boolean) : BaseModel()
