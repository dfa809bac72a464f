/*
 * Describes the components module as a single shared object: its name, route prefix, local
 * directory name and the Kotlin classes of its settings and config. Callers read these through
 * getters that override the base metadata type. registerRoute connects the module to navigation.
 * It adds two route entries that both point to the H5 fragment class, and it registers each H5
 * command object with ActionRegistry under two paths. The static initializer sets all values once,
 * so every getter returns the same object for the life of the class.
 */
package tv.solrozo.components;

import com.therouter.router.RouteItem;
import com.therouter.router.RouteMapKt;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import org.jetbrains.annotations.NotNull;

import tv.solrozo.base.BaseAppModuleMetaData;
import tv.solrozo.base.BaseModel;
import tv.solrozo.base.BaseModule;
import tv.solrozo.base.screen.ActionRegistry;
import tv.solrozo.components.ui.h5.H5BackCommand;
import tv.solrozo.components.ui.h5.H5CloseCommand;
import tv.solrozo.components.ui.h5.H5DismissCommand;
import tv.solrozo.components.ui.h5.H5GetStatusBarHeightCommand;
import tv.solrozo.components.ui.h5.H5GetTokenCommand;
import tv.solrozo.components.ui.h5.H5GetVersionCommand;
import tv.solrozo.components.ui.h5.H5GiveFlowerCommand;
import tv.solrozo.components.ui.h5.H5LoginCommand;
import tv.solrozo.components.ui.h5.H5OpenRootCommand;
import tv.solrozo.components.ui.h5.H5RefreshCommand;
import tv.solrozo.components.ui.h5.H5ShareCommand;
import tv.solrozo.components.ui.h5.ShowH5PopupCommand;
import tv.solrozo.libraries.utils.Settings;

public final class ComponentsModuleMeta extends BaseAppModuleMetaData {
   @NotNull
   public static final ComponentsModuleMeta INSTANCE;
   @NotNull
   private static final String name;
   @NotNull
   private static final String prefix;
   @NotNull
   private static final String localDirName;
   /**
    * Holds ComponentsSettings as a KClass rather than a java.lang.Class, converted in the static
    * block with Reflection.getOrCreateKotlinClass.
    */
   @NotNull
   private static final KClass<? extends Settings> settingsType;
   /**
    * Holds the settings class's simple name as a separate string literal, so renaming that class
    * would not change this value.
    */
   @NotNull
   private static final String settingName;
   @NotNull
   private static final KClass<? extends BaseModel> configType;

   /**
    * Private so INSTANCE stays the only instance; the constructor reads none of the static fields.
    */
   private ComponentsModuleMeta() {
   }

   @Override
   @NotNull
   public KClass<? extends BaseModel> getConfigType() {
      return configType;
   }

   @Override
   @NotNull
   public String getLocalDirName() {
      return localDirName;
   }

   @Override
   @NotNull
   public String getName() {
      return name;
   }

   @Override
   @NotNull
   public String getPrefix() {
      return prefix;
   }

   @Override
   @NotNull
   public String getSettingName() {
      return settingName;
   }

   @Override
   @NotNull
   public KClass<? extends Settings> getSettingsType() {
      return settingsType;
   }

   @Override
   public void registerRoute() {
      // Every module-relative path below goes through buildPagePath on this module, while the
      // literal "/main/..." paths next to them are passed unchanged.
      BaseModule module = ComponentsModule.INSTANCE;
      // Registers the same fragment class name twice, under the module-built path and under the
      // fixed /main/h5 path, so either path resolves to H5Fragment; the two trailing empty strings
      // are passed to RouteItem as they are.
      RouteItem route = new RouteItem(module.buildPagePath("/h5"), "tv.solrozo.components.ui.h5.H5Fragment", "", "");
      RouteMapKt.addRouteItem(route);
      route = new RouteItem("/main/h5", "tv.solrozo.components.ui.h5.H5Fragment", "", "");
      RouteMapKt.addRouteItem(route);
      // From here on each command is created once, and that one instance is registered under both
      // of its paths, so any state it holds is shared between them.
      H5GetVersionCommand getVersionCommand = new H5GetVersionCommand();
      ActionRegistry registry = ActionRegistry.INSTANCE;
      registry.register(module.buildPagePath("/h5/get_version"), getVersionCommand);
      registry.register("/main/h5/get_version", getVersionCommand);
      H5GetTokenCommand getTokenCommand = new H5GetTokenCommand();
      registry.register(module.buildPagePath("/h5/get_token"), getTokenCommand);
      registry.register("/main/h5/get_token", getTokenCommand);
      // Login, share and show_h5_popup differ on the fixed side: their second path is /main/<name>
      // without the /h5 segment, while the module-built path still uses /h5/<name>.
      H5LoginCommand loginCommand = new H5LoginCommand();
      registry.register(module.buildPagePath("/h5/login"), loginCommand);
      registry.register("/main/login", loginCommand);
      H5ShareCommand shareCommand = new H5ShareCommand();
      registry.register(module.buildPagePath("/h5/share"), shareCommand);
      registry.register("/main/share", shareCommand);
      H5CloseCommand closeCommand = new H5CloseCommand();
      registry.register(module.buildPagePath("/h5/close"), closeCommand);
      registry.register("/main/h5/close", closeCommand);
      H5OpenRootCommand openRootCommand = new H5OpenRootCommand();
      registry.register(module.buildPagePath("/h5/open_root"), openRootCommand);
      registry.register("/main/h5/open_root", openRootCommand);
      H5DismissCommand dismissCommand = new H5DismissCommand();
      registry.register(module.buildPagePath("/h5/dismiss"), dismissCommand);
      registry.register("/main/h5/dismiss", dismissCommand);
      ShowH5PopupCommand showPopupCommand = new ShowH5PopupCommand();
      registry.register(module.buildPagePath("/h5/show_h5_popup"), showPopupCommand);
      registry.register("/main/show_h5_popup", showPopupCommand);
      H5RefreshCommand refreshCommand = new H5RefreshCommand();
      registry.register(module.buildPagePath("/h5/refresh"), refreshCommand);
      registry.register("/main/h5/refresh", refreshCommand);
      H5GetStatusBarHeightCommand statusBarHeightCommand = new H5GetStatusBarHeightCommand();
      registry.register(module.buildPagePath("/h5/get_status_bar_height"), statusBarHeightCommand);
      registry.register("/main/h5/get_status_bar_height", statusBarHeightCommand);
      H5BackCommand backCommand = new H5BackCommand();
      registry.register(module.buildPagePath("/h5/back"), backCommand);
      registry.register("/main/h5/back", backCommand);
      H5GiveFlowerCommand giveFlowerCommand = new H5GiveFlowerCommand();
      registry.register(module.buildPagePath("/h5/give_flower"), giveFlowerCommand);
      registry.register("/main/h5/give_flower", giveFlowerCommand);
   }

   static {
      // INSTANCE is created before the other fields are assigned; the constructor touches none of
      // them, so this order does not affect the instance, and outside code can only reach the
      // getters once this block has finished.
      INSTANCE = new ComponentsModuleMeta();
      name = "components";
      prefix = "/components";
      localDirName = "components";
      settingsType = Reflection.getOrCreateKotlinClass(ComponentsSettings.class);
      settingName = "ComponentsSettings";
      configType = Reflection.getOrCreateKotlinClass(ComponentsConfig.class);
   }
}
