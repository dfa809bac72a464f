/*
 * Serializable response body that carries the certificate text in cert.
 */
package tv.solrozo.components.utils

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
internal class OaidCertResponse(val cert: String) : BaseModel()
