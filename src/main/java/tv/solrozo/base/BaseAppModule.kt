/*
 * Gives each app module an identity, a typed settings object and a typed config, all driven by a
 * metadata object. The metadata comes from a class named after the module plus a Meta suffix, read
 * through its static INSTANCE field. If that lookup fails in any way, the metadata is derived from
 * the module's own class name by reflection. Id, base path and local directory name come from this
 * metadata, and release() calls its registerRoute. Config starts from an empty JSON object until
 * loadConfig replaces it; settings exist only after initSettings.
 */
package tv.solrozo.base

import android.app.Application
import kotlinx.serialization.json.JsonObject
import tv.solrozo.libraries.utils.Settings
import kotlin.reflect.KClass

abstract class BaseAppModule<SettingsType : Settings, ConfigType : BaseModel> : BaseModule() {
    override fun getLocalDirName(): String {
        return metaData.localDirName
    }

    override fun getId(): String {
        return metaData.name
    }

    override fun getBasePath(): String {
        return metaData.prefix
    }

    override fun release() {
        metaData.registerRoute()
    }

    /**
     * Property initialisers run in declaration order, so metaData must stay above config, which
     * reads its configType.
     */
    val metaData: BaseAppModuleMetaData = findMetaData() ?: createDefaultMetaData()
    var config: ConfigType = BaseModel.fromJsonElementClass(metaData.configType as KClass<ConfigType>, JsonObject(hashMapOf()))
    /**
     * For class a.b.FooModule, instanceName is a.b.Foo, the classes a.b.FooSettings and
     * a.b.FooConfig are loaded, name and localDirName are a.b.foo, and prefix is /a.b.Foo;
     * Class.forName throws if either class is absent. Here registerRoute does nothing.
     */
    private fun createDefaultMetaData(): BaseAppModuleMetaData {
        val className = javaClass.name
        // class name without its six-character suffix
        val instanceName = className.substring(0, className.length - 6)
        val name = instanceName.lowercase()
        val settingName = "${instanceName}Settings"
        val settingsType = Class.forName(settingName).kotlin as KClass<SettingsType>
        val configName = "${instanceName}Config"
        val configType = Class.forName(configName).kotlin as KClass<ConfigType>
        val prefix = "/$instanceName"
        val localDirName = instanceName.lowercase()
        return object : BaseAppModuleMetaData() {
            override fun registerRoute() {}
            override fun getSettingsType() = settingsType
            override fun getName() = name
            override fun getPrefix() = prefix
            override fun getLocalDirName() = localDirName
            override fun getConfigType() = configType
            override fun getSettingName() = settingName
        }
    }
    lateinit var settings: SettingsType
    /**
     * Any failure yields null, so the default metadata is used: no Meta class, no INSTANCE field,
     * an object of another type, or a null qualifiedName for anonymous classes.
     */
    private fun findMetaData(): BaseAppModuleMetaData? {
        try {
            val className = this::class.qualifiedName ?: return null
            val clazz = Class.forName("${className}Meta")
            val instanceField = clazz.getDeclaredField("INSTANCE")
            return instanceField.get(null) as? BaseAppModuleMetaData
        } catch (_: Throwable) {
            return null
        }
    }
    /**
     * Must run before settings is read; the settings class needs a constructor taking
     * (Application, String), which receives the metadata's setting name.
     */
    fun initSettings(application: Application) {
        val clazz = metaData.settingsType as KClass<SettingsType>
        settings = clazz.java.getDeclaredConstructor(Application::class.java, String::class.java)
            .newInstance(application, metaData.settingName)
    }
    /**
     * Replaces the config that was built from an empty JSON object at construction.
     */
    open fun loadConfig(jsonObject: JsonObject) {
        this.config = BaseModel.fromJsonElementClass(
            metaData.configType as KClass<ConfigType>,
            jsonObject
        )
    }
}
