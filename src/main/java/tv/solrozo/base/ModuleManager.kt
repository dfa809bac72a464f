/*
 * Holds modules by name and passes each lifecycle event on to every registered module.
 */
package tv.solrozo.base

import android.app.Application
import android.content.Context

class ModuleManager(private val context:Context)
{
    private val modules=HashMap<String,BaseModule>()
    fun add(module:BaseModule)
    {
        // Adding a module under a name already in use replaces the earlier one.
        modules[module.name]=module
    }
    /**
     * Throws NullPointerException when no module has that name.
     */
    fun getModule(name:String)=modules[name]!!
    operator fun<T:BaseModule> get(name:String)=modules[name] as T
    fun onVersionUp(oldVersionCode:Int, versionCode:Int)
    {
        // HashMap iteration order is unspecified, so modules get callbacks in no guaranteed order.
        modules.forEach{it.value.onVersionUp(oldVersionCode,versionCode)}
    }
    fun onCreate(application:Application)
    {
        modules.forEach{it.value.onCreate(application)}
    }
    fun onShowSplash(context:Context)
    {
        modules.forEach{it.value.onShowSplash(context)}
    }
}
