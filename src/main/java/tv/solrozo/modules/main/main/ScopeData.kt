package tv.solrozo.modules.main.main

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

/**
 * A gallery work's score as the server rates it: its rank text (e.g. "S").
 */
@Serializable
class ScopeData(
    val rank: String = "",
) : BaseModel()
