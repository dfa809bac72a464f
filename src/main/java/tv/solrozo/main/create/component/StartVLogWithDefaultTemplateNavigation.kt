/*
 * Pushes the script screen for a VLog work onto the app router's screen navigator.
 */
package tv.solrozo.main.create.component

import tv.solrozo.base.router
import tv.solrozo.main.create.vlog.model.VLogWork
import tv.solrozo.main.create.vlog.script.ScriptArguments
import tv.solrozo.main.create.vlog.script.ScriptFragment

/**
 * 打开Script页面
 */
internal fun pushVLogScriptFragment(work: VLogWork) {
  // Does nothing when no navigator is set.
  router.screenNavigator?.pushScreen(ScriptFragment::class.java, ScriptArguments(work, null))
}
