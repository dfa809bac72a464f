/*
 * Opens the script screen for a VLog work, passing the work and the config's same_id. If there is
 * no screen navigator, nothing happens.
 */
package tv.solrozo.main.create.component

import tv.solrozo.base.router
import tv.solrozo.main.create.vlog.model.VLogWork
import tv.solrozo.main.create.vlog.script.ScriptArguments
import tv.solrozo.main.create.vlog.script.ScriptFragment

internal fun pushVLogScriptScreen(work: VLogWork, config: VideoEquallyResponse) {
    router.screenNavigator?.pushScreen(
        ScriptFragment::class.java,
        ScriptArguments(work, config.same_id)
    )
}
