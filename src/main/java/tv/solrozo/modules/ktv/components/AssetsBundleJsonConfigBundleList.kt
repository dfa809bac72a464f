/*
 * Serializable entry that pairs a bundle name with its file hash string.
 */
package tv.solrozo.modules.ktv.components

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class AssetsBundleJsonConfigBundleList(val BundleName: String, val FileHash: String): BaseModel()
