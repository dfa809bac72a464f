/*
 * Describes a test module to the app's module loading: its name, local directory, path prefix,
 * settings name and the Kotlin classes of its config and settings. registerRoute then puts one
 * screen into TheRouter's route map and two workers into ActionRegistry. All three paths come from
 * TestModule's buildPagePath, so "/screen", "/double" and "/secret" end up under whatever path
 * that module builds.
 */
package tv.solrozo.base.screen;

import com.therouter.router.RouteItem;
import com.therouter.router.RouteMapKt;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import org.jetbrains.annotations.NotNull;
import tv.solrozo.base.BaseAppModuleMetaData;
import tv.solrozo.base.BaseModel;
import tv.solrozo.base.BaseModule;
import tv.solrozo.libraries.utils.Settings;

/** Registers a screen and two actions the way the modules' Meta tables (e.g. ComponentsModuleMeta) do. */
public final class TestModuleMeta extends BaseAppModuleMetaData {
   @NotNull
   public static final TestModuleMeta INSTANCE = new TestModuleMeta();

   @Override @NotNull public String getName() { return "test"; }
   @Override @NotNull public String getLocalDirName() { return "test"; }
   @Override @NotNull public String getPrefix() { return "/test"; }
   @Override @NotNull public String getSettingName() { return "TestSettings"; }
   @Override @NotNull public KClass<? extends BaseModel> getConfigType() { return Reflection.getOrCreateKotlinClass(TestConfig.class); }
   @Override @NotNull public KClass<? extends Settings> getSettingsType() { return Reflection.getOrCreateKotlinClass(TestSettings.class); }

   @Override
   public void registerRoute() {
      BaseModule module = TestModule.INSTANCE;
      // The screen class is given as a string, so renaming or moving TestScreen is not caught at
      // compile time and only shows when the route is matched.
      RouteMapKt.addRouteItem(new RouteItem(module.buildPagePath("/screen"), "tv.solrozo.base.screen.TestScreen", "", ""));
      ActionRegistry registry = ActionRegistry.INSTANCE;
      registry.register(module.buildPagePath("/double"), new DoubleWorker());
      registry.register(module.buildPagePath("/secret"), new SecretWorker());
   }
}
