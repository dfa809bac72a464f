/*
 * Singleton metadata for the ktv module, returned through the overridden getters: name, route
 * prefix, local directory, settings type and config type. registerRoute adds three page routes to
 * the router's route map and registers two action workers with ActionRegistry. It builds most of
 * the paths through KtvModule.instance.buildPagePath, which it reads on each call, so that
 * instance must be non-null by then.
 */
package tv.solrozo.modules.ktv;

import com.therouter.router.RouteItem;
import com.therouter.router.RouteMapKt;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import org.jetbrains.annotations.NotNull;

import tv.solrozo.base.BaseAppModuleMetaData;
import tv.solrozo.base.BaseModel;
import tv.solrozo.base.BaseModule;
import tv.solrozo.base.screen.ActionRegistry;
import tv.solrozo.libraries.utils.Settings;
import tv.solrozo.modules.ktv.home.CreateKaraokeRoomWorker;
import tv.solrozo.modules.ktv.home.JoinRoomWorker;

public final class KtvModuleMeta extends BaseAppModuleMetaData {

	@NotNull
	public static final KtvModuleMeta INSTANCE = new KtvModuleMeta();

	/**
	 * Private so that INSTANCE stays the only instance.
	 */
	private KtvModuleMeta() {

	}

	@NotNull
	private static final String name = "ktv";

	@NotNull
	private static final String prefix = "/ktv";

	@NotNull
	private static final String localDirName = "ktv";

	/**
	 * Kotlin class handles are created once, at class load, through Reflection.
	 */
	@NotNull
	private static final KClass<? extends Settings> settingsType = Reflection.getOrCreateKotlinClass(KtvSettings.class);

	@NotNull
	private static final String settingName = "KtvSettings";

	@NotNull
	private static final KClass<? extends BaseModel> configType = Reflection.getOrCreateKotlinClass(KtvConfig.class);

	@NotNull
	@Override
	public KClass<? extends BaseModel> getConfigType() {
		return configType;
	}

	@NotNull
	@Override
	public String getLocalDirName() {
		return localDirName;
	}

	@NotNull
	@Override
	public String getName() {
		return name;
	}

	@NotNull
	@Override
	public String getPrefix() {
		return prefix;
	}

	@NotNull
	@Override
	public String getSettingName() {
		return settingName;
	}

	@NotNull
	@Override
	public KClass<? extends Settings> getSettingsType() {
		return settingsType;
	}

	@Override
	public void registerRoute() {
		BaseModule instance = KtvModule.instance;
		// Each RouteItem pairs a path with a fully qualified class name, and the two trailing
		// fields are left empty.
		RouteMapKt.addRouteItem(
			new RouteItem(
				instance.buildPagePath("family/detail"),
				"tv.solrozo.modules.ktv.family.FamilyDetailActivity",
				"",
				""
		));
		RouteMapKt.addRouteItem(
			new RouteItem(
				instance.buildPagePath("karaoke/family_list"),
				"tv.solrozo.modules.ktv.family.FamilyListFragment",
				"",
				""
		));
		// This path is a fixed literal rather than one built through buildPagePath, which gives
		// the same fragment a second route.
		RouteMapKt.addRouteItem(
			new RouteItem(
				"/main/karaoke/family_list",
				"tv.solrozo.modules.ktv.family.FamilyListFragment",
				"",
				""
			));
		// Each action path gets a single worker instance, created here at registration time.
		ActionRegistry.instance.register(instance.buildPagePath("/room/join"), new JoinRoomWorker());
		ActionRegistry.instance.register(instance.buildPagePath("room/create/karaoke"), new CreateKaraokeRoomWorker());
	}
}
