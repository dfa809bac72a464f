/*
 * Keeps every registered module both in an id-keyed map for lookup and in one of two lists, chosen
 * by isEnabledByDefault. Each dispatch method forwards one lifecycle callback, window size or
 * config to all eagerModules first, then to all lazyModules, in registration order. A module
 * therefore takes part only in dispatches made after its register call.
 */
package tv.solrozo

import android.app.Activity
import android.content.Context
import kotlinx.serialization.json.JsonObject
import tv.solrozo.base.BaseAppModule
import tv.solrozo.base.BaseApplication
import tv.solrozo.base.BaseModule

class ModuleManager {

    val moduleMap: MutableMap<String, BaseModule> = HashMap()

    val eagerModules = arrayListOf<BaseModule>()

    val lazyModules = arrayListOf<BaseModule>()

    fun register(module: BaseModule) {
        // A second module with an existing id replaces the map entry, yet both modules stay in the
        // lists and receive every dispatch.
        moduleMap[module.getId()] = module

        if (module.isEnabledByDefault()) {
            eagerModules.add(module)
        } else {
            lazyModules.add(module)
        }
    }

    fun <T : BaseModule> findModuleTyped(name: String): T? {
        // T is erased, so the as? cast only checks against BaseModule. A module of another subtype
        // reaches the caller and fails where it is used as T.
        return moduleMap[name] as? T
    }

    fun findModule(name: String): BaseModule? {
        return moduleMap[name]
    }

    fun dispatchActivity(activity: Activity) {
        for (module in eagerModules) {
            module.onActivityAttached(activity)
        }

        for (module in lazyModules) {
            module.onActivityAttached(activity)
        }
    }

    fun dispatchApplicationCreate(application: BaseApplication) {
        for (module in eagerModules) {
            // Settings are initialised before onAppCreated, and release follows straight after it
            // for each module.
            if (module is BaseAppModule<*, *>) {
                module.initSettings(application)
            }

            module.onAppCreated(application)

            module.release()
        }

        for (module in lazyModules) {
            if (module is BaseAppModule<*, *>) {
                module.initSettings(application)
            }

            module.onAppCreated(application)

            module.release()
        }
    }

    fun dispatchApplicationStarted(application: BaseApplication) {
        for (module in eagerModules) {
            module.onAppAttached(application)
        }

        for (module in lazyModules) {
            module.onAppAttached(application)
        }
    }

    fun dispatchAttachBaseContext(context: Context) {
        for (module in eagerModules) {
            module.onContextAttached(context)
        }

        for (module in lazyModules) {
            module.onContextAttached(context)
        }
    }

    fun applyModuleConfigs(jsonObject: JsonObject) {
        for (module in eagerModules) {
            if (module is BaseAppModule<*, *>) {
                // A module whose id is missing, or whose entry is not a JSON object, gets an empty
                // JsonObject, so loadConfig runs for every BaseAppModule.
                val item = jsonObject[module.getId()]

                module.loadConfig(item as? JsonObject ?: JsonObject(HashMap()))
            }
        }

        for (module in lazyModules) {
            if (module is BaseAppModule<*, *>) {
                val item = jsonObject[module.getId()]

                module.loadConfig(item as? JsonObject ?: JsonObject(HashMap()))
            }
        }
    }

    fun dispatchDimensionChange(width: Int, height: Int) {
        for (module in eagerModules) {
            module.onWindowResized(width, height)
        }

        for (module in lazyModules) {
            module.onWindowResized(width, height)
        }
    }
}
