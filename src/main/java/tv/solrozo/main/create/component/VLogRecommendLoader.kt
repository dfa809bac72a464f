/*
 * Asks the server for VLog recommendations from the trip answers and decodes the default template
 * it returns. With no recommended templates, the VLog starts from that default and the callback is
 * passed on. Otherwise the callback gets null and the template selection screen opens with the
 * list and the default.
 */
package tv.solrozo.main.create.component

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString
import tv.solrozo.base.jsonEncoder
import tv.solrozo.base.router
import tv.solrozo.main.create.vlog.model.Accompany
import tv.solrozo.main.create.vlog.model.ChildrenAge
import tv.solrozo.main.create.vlog.model.Relation
import tv.solrozo.main.create.vlog.model.TripMode
import tv.solrozo.main.create.vlog.selecttemplate.SelectTemplateArguments
import tv.solrozo.main.create.vlog.selecttemplate.SelectTemplateFragment
import tv.solrozo.network.NetworkManager

internal suspend fun loadVLogRecommend(
    type: Int,
    keyword: String,
    tripMode: List<TripMode>,
    age: ChildrenAge,
    relation: Relation,
    accompany: Accompany,
    callback: (Throwable?) -> Unit,
) {
    try {
        val response = NetworkManager.sendAndAwait(
            VLogRecommendRequest(type, keyword, tripMode, age, relation, accompany),
            VLogRecommendResponse::class,
        )
        // The default is decoded even when recommendations exist, because the selection screen
        // also receives it.
        val template = jsonEncoder.decodeFromString<VLogVideoTemplate>(response.data.default)
        // No recommended templates: start directly with the default one
        if (response.data.template.isEmpty()) {
            // The callback is handed on here, so this function does not call it itself on this
            // path.
            VideoManager.startVLogWithDefaultTemplate(template, callback)
        } else {
            callback(null)
            // Jump to [SelectTemplateFragment]
            withContext(Dispatchers.Main) {
                router.screenNavigator?.pushScreen(
                    SelectTemplateFragment::class.java,
                    SelectTemplateArguments(response.data.template, template),
                )
            }
        }
    } catch (e: Throwable) {
        callback(e)
    }
}
