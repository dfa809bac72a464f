/*
 * Serializable script snippet with mutable title, description and a material list, empty by
 * default.
 */
package tv.solrozo.main.create.vlog.choosesong

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class ScriptSnippet (
    var title: String,
    var des: String,
    var materials: ArrayList<MeipianMaterial> = arrayListOf()
):BaseModel()
