/*
 * Stores result data under string keys so screens can hand results to each other.
 */
package tv.solrozo.base.screen

import java.util.HashMap

class ResultDataViewModel : BaseActivityViewModel() {

    private val results = HashMap<String, BaseResultData>()

    fun removeResult(key: String) {
        results.remove(key)
    }

    fun getResult(key: String): BaseResultData? {
        return results.get(key)
    }

    fun <T: BaseResultData> takeResult(key: String): T? {
        // Removing while reading means a second take for the same key returns null.
        return results.remove(key) as? T
    }

    fun putResult(key: String, data: BaseResultData) {
        // An existing entry under the same key is replaced.
        results[key] = data
    }
}
