/*
 * Declares this module's settings on top of Settings: one integer version and three boolean flags,
 * each given its default by the delegate it is built with.
 */
package tv.solrozo.modules.solrozo

import android.app.Application
import tv.solrozo.libraries.utils.Settings
import tv.solrozo.libraries.utils.SettingsBooleanPropertyDelegate
import tv.solrozo.libraries.utils.SettingsIntPropertyDelegate

class SolrozoSettings(
    application: Application,
    name: String,
) : Settings(application, name) {
    val createResourceVersionDelegate = SettingsIntPropertyDelegate(0)

    /**已展示创作向导*/
    val hasShownMVWorkGuideDelegate = SettingsBooleanPropertyDelegate(false)

    val hasShownMVWorkNextSegmentGuideDelegate = SettingsBooleanPropertyDelegate(false)

    /**不再展示创作成功提示*/
    val doNotShowCreateFinishTipsDelegate = SettingsBooleanPropertyDelegate(false)

    /**
     * Each var reads and writes through its matching delegate val above, which stays public so
     * callers can reach the delegate object itself.
     */
    var createResourceVersion by createResourceVersionDelegate
    var hasShownMVWorkGuide by hasShownMVWorkGuideDelegate
    var hasShownMVWorkNextSegmentGuide by hasShownMVWorkNextSegmentGuideDelegate
    var doNotShowCreateFinishTips by doNotShowCreateFinishTipsDelegate
}
