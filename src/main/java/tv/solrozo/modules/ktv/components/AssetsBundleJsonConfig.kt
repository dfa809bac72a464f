/*
 * Serializable root model that carries the list of bundle entries in BundleList.
 */
package tv.solrozo.modules.ktv.components

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class AssetsBundleJsonConfig(val BundleList: List<AssetsBundleJsonConfigBundleList>): BaseModel()
