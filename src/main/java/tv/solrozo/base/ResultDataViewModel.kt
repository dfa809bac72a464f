/*
 * Holds result objects by string key until read; each read removes its entry, so a second read of
 * the same key returns null.
 */
package tv.solrozo.base

/**
 * 用于保存页面传递返回数据
 * */
class ResultDataViewModel : BaseActivityViewModel() {

    private val dataMap = HashMap<String, BaseResultData>()

    fun putResultData(key: String, data: BaseResultData) {
        dataMap[key] = data
    }

    fun <T : BaseResultData> getResultData(key: String): T? {
        return (dataMap.remove(key) as? T)
    }

    fun clearResultData(key: String) {
        dataMap.remove(key)
    }
}
