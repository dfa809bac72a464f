package tv.solrozo.components.ui.h5

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

/**
 * The app's version name and version code.
 */
@Serializable
class H5VersionData(val version: String, val version_code: Int) : BaseModel()
