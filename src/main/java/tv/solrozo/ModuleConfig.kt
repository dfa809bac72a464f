package tv.solrozo

import tv.solrozo.base.BaseModule
import tv.solrozo.components.ComponentsModule
import tv.solrozo.modules.ktv.KtvModule
import tv.solrozo.modules.main.MainModule
import tv.solrozo.modules.solrozo.SolrozoModule
import tv.solrozo.modules.unity.UnityModule

/**
 * The modules Application registers, in registration order. MainModule is the one enabled by
 * default; ComponentsModule is registered too, so it is found by its id and receives its own part
 * of the server config.
 */
object ModuleConfig {
    fun getModules(): List<BaseModule> {
        return listOf(MainModule, SolrozoModule, KtvModule, UnityModule, ComponentsModule)
    }
}
