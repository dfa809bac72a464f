/*
 * Serializable template config holding three template sources plus resources, and mapping each
 * source to a local JSON file through SolrozoFileManager.
 */
package tv.solrozo.modules.solrozo.create.components.draft.model

import java.io.File
import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel
import tv.solrozo.libraries.utils.MD5Utils
import tv.solrozo.modules.solrozo.components.io.SolrozoFileManager

@Serializable
class MVConfigTemplate(
    val id: Int,
    val name: String,
    val update_time: Long,
    val template_h: String,
    val template_v: String,
    val template_s: String,
    val resource: List<MVConfigTemplateResource>,
) : BaseModel() {

    // Local files are named by the MD5 of the template source plus its update time
    val localPathH: File get() {
        // Because update_time is part of the name, a newer update_time gives a new filename
        // (hash_100.json becomes hash_200.json), so an older cached file is not picked up.
        val filename = MD5Utils.md5OfString(template_h) + "_" + update_time + ".json"
        return SolrozoFileManager.getTemplateFile(filename)
    }
    val localPathS: File get() {
        val filename = MD5Utils.md5OfString(template_s) + "_" + update_time + ".json"
        return SolrozoFileManager.getTemplateFile(filename)
    }
    /**
     * Same naming as the two getters above; each getter recomputes the MD5 on every read rather
     * than caching it.
     */
    val localPathV: File get() {
        val filename = MD5Utils.md5OfString(template_v) + "_" + update_time + ".json"
        return SolrozoFileManager.getTemplateFile(filename)
    }
}
