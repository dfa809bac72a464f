/*
 * Opens the VIP purchase screen when run as a model worker. It takes the current activity from
 * UnityMainActivity and returns without starting anything if none is available. Otherwise it
 * launches UnityScreenActivity with a root fragment path and a JSON parameter that holds a source
 * field.
 */
package tv.solrozo.modules.unity.components

import android.content.Context
import android.content.Intent
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import tv.solrozo.base.EmptyModel
import tv.solrozo.base.jsonToString
import tv.solrozo.base.screen.ModelWorker
import tv.solrozo.modules.unity.UnityMainActivity
import tv.solrozo.modules.unity.UnityScreenActivity
import kotlin.reflect.KClass

class UnityBuyVIPCommand : ModelWorker<EmptyModel, EmptyModel>() {

    override fun runModel(param: EmptyModel): EmptyModel {
        val pActivity: Context = UnityMainActivity.instance.get() ?: return EmptyModel()

        val intent = Intent(pActivity, UnityScreenActivity::class.java)
        intent.putExtra("ROOT_FRAGMENT_PATH_KEY", "/main/mine/bought_vip")
        // The parameter is passed as a JSON string with a single "source" key.
        intent.putExtra("ROOT_FRAGMENT_PARAM_KEY", JsonObject(mapOf("source" to JsonPrimitive("花园"))).jsonToString())
        pActivity.startActivity(intent)
        return EmptyModel()
    }

    override fun getModelClass(): KClass<EmptyModel> = EmptyModel::class

    override fun isCacheable() = false
    override fun isRetryable() = false
    override fun isForeground() = false
    override fun isExclusive() = true
}
