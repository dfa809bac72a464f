/*
 * Serializable holder of profile edits (user name, sex, icon, background local path) that one edit
 * screen exposes by scope so other screens can read and change it.
 */
package tv.solrozo.modules.main.setting

import kotlinx.serialization.Serializable
import tv.solrozo.base.screen.BaseScopedData
import tv.solrozo.components.user.Sex

@Serializable
class EditMyInfoScopedData(
    var userName: String? = null,
    var sex: Sex? = null,
    val icon: String? = null,
    var backgroundLocalPath: String? = null
) : BaseScopedData()
