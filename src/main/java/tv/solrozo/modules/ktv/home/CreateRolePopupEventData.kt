/*
 * Popup event payload in which show defaults to false and every other field defaults to null.
 */
package tv.solrozo.modules.ktv.home

class CreateRolePopupEventData(
    val show: Boolean = false,
    val sceneType: Int? = null,
    val message: String? = null,
    val room: KtvRoom? = null,
    val roleId: Int? = null,
    val status:Int? = null
)
