/*
 * Fetches the rule list for one activity into rules, raising the inherited loading flag for the
 * duration of the request.
 */
package tv.solrozo.modules.main.activity

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import tv.solrozo.base.VMViewModel
import tv.solrozo.base.http.NetworkManager

class RuleViewModel: VMViewModel() {
     val rules = MutableLiveData<List<RuleItem>>()

    fun getActivityRule(activityId:Int) {
        viewModelScope.launch {
            try {
                loading.postValue(true)
                val resp = NetworkManager.instance.request(GetActivityRuleRequest(activityId), ActivityRuleResponse::class)
                // Replaces the whole list on each call.
                rules.postValue(resp.data.list)
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                loading.postValue(false)
            }
        }
    }
}
