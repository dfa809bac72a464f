/*
 * Holds one staff credit: a job title and a list of names. The native UserConfigStaff is created
 * on first read of nativeObject, refreshed from these fields on every read, and freed by destroy.
 */
package tv.solrozo.main.create.vlog.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import tv.solrozo.base.BaseModel
import tv.solrozo.renderer.renderer.vlog.UserConfigStaff

@Serializable
data class VLogUserConfigStaff (
    val title: String = "", // 职位，如 摄影, 剪辑 等
    val name: ArrayList<String> = arrayListOf(), // 名字
) : BaseModel() {
    @Transient
    var _nativeObject: UserConfigStaff? = null
    private fun createNativeObject(): UserConfigStaff {
        return UserConfigStaff().init()
    }
    private fun setNativeObjectValue(value: UserConfigStaff) {
        value.title = title
        value.name = name.toTypedArray()
    }
    val nativeObject: UserConfigStaff
        get() {
            if (_nativeObject == null) {
                _nativeObject = createNativeObject()
            }
            // Fields are copied again on every read, so later edits to name reach the native
            // object; the list is converted to a new array each time.
            setNativeObjectValue(_nativeObject!!)
            return _nativeObject!!
        }

    /**
     * After destroy, the next nativeObject read creates and fills a fresh native object.
     */
    fun destroy() {
        _nativeObject?.__destroy__()
        _nativeObject = null
    }
}
