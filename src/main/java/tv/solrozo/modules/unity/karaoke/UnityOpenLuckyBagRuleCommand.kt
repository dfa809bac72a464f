/*
 * Launches the lucky bag rule screen as a worker that returns no data: runModel receives the
 * decoded UnityOpenLuckyBagRuleData, looks up the main activity, and starts UnityScreenActivity
 * with a fragment path and JSON arguments built from the id.
 */
package tv.solrozo.modules.unity.karaoke

import android.content.Context
import android.content.Intent
import kotlin.reflect.KClass
import tv.solrozo.base.EmptyModel
import tv.solrozo.base.screen.ModelWorker
import tv.solrozo.modules.unity.UnityMainActivity
import tv.solrozo.modules.unity.UnityScreenActivity

class UnityOpenLuckyBagRuleCommand : ModelWorker<UnityOpenLuckyBagRuleData, EmptyModel>() {
    override fun isRetryable(): Boolean = false

    override fun isCacheable(): Boolean = false

    override fun isForeground(): Boolean = false

    override fun isExclusive(): Boolean = true

    override fun getModelClass(): KClass<UnityOpenLuckyBagRuleData> = UnityOpenLuckyBagRuleData::class

    // Opens the lucky bag rule screen in UnityScreenActivity when the main activity is still alive.
    override fun runModel(param: UnityOpenLuckyBagRuleData): EmptyModel {
        // When instance.get() yields null, the worker ends quietly with an empty model and opens
        // no screen.
        val activity: Context = UnityMainActivity.instance.get()
            ?: return EmptyModel()


        val intent = Intent(activity, UnityScreenActivity::class.java)
        intent.putExtra("ROOT_FRAGMENT_PATH_KEY", "/unity/karaoke/lucky_bag_rule")
        // The id is sent as a JSON string built by LuckyBagRuleArguments, not as a plain Int
        // extra.
        intent.putExtra("ROOT_FRAGMENT_PARAM_KEY", LuckyBagRuleArguments(param.id).toJsonString())
        activity.startActivity(intent)

        return EmptyModel()
    }
}
