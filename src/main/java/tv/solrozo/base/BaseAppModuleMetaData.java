/*
 * Describes what each app module must supply: several identifying strings, a route-registration
 * step, and the Kotlin classes of its config model and settings type.
 */
package tv.solrozo.base;

import kotlin.reflect.KClass;

import org.jetbrains.annotations.NotNull;

import tv.solrozo.libraries.utils.Settings;

public abstract class BaseAppModuleMetaData {
    // 模块名称
    @NotNull
    public abstract String getName();


    @NotNull
    public abstract String getLocalDirName();

    // 模块prefix
    @NotNull
    public abstract String getPrefix();

    // 模块的SettingName
    @NotNull
    public abstract String getSettingName();

    // 注册路由
    public abstract void registerRoute();


    /**
     * Must be BaseModel or a subclass, given as a Kotlin class reference.
     */
    @NotNull
    public abstract KClass<? extends BaseModel> getConfigType();

    @NotNull
    public abstract KClass<? extends Settings> getSettingsType();


}
