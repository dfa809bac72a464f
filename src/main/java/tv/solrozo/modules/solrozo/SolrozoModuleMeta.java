/*
 * Supplies the solrozo module's fixed identity values to BaseAppModuleMetaData through getter
 * overrides, and in registerRoute fills the global route map and the action registry. Each page
 * route pairs a path from SolrozoModule.INSTANCE.buildPagePath with a fragment class given only by
 * its fully qualified name. Each action path is bound to a worker object. Several pages and most
 * create actions are registered twice, under a module-built path and under a fixed path starting
 * with /create, and for actions both paths share one worker instance.
 */
package tv.solrozo.modules.solrozo;

import com.therouter.router.RouteItem;
import com.therouter.router.RouteMapKt;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import org.jetbrains.annotations.NotNull;

import tv.solrozo.base.BaseAppModuleMetaData;
import tv.solrozo.base.BaseModel;
import tv.solrozo.base.screen.ActionRegistry;
import tv.solrozo.libraries.utils.Settings;
import tv.solrozo.modules.solrozo.create.components.CopyWorkWorker;
import tv.solrozo.modules.solrozo.create.components.OpenAppWorker;
import tv.solrozo.modules.solrozo.create.components.SelectCoverWorker;
import tv.solrozo.modules.solrozo.create.components.draft.CheckPendingDraftWorker;
import tv.solrozo.modules.solrozo.create.components.draft.CheckResourceWorker;
import tv.solrozo.modules.solrozo.create.components.draft.ClearDraftWorker;
import tv.solrozo.modules.solrozo.create.components.draft.DeleteDraftWorker;
import tv.solrozo.modules.solrozo.create.components.draft.OpenDraftWorker;
import tv.solrozo.modules.solrozo.create.components.draft.OpenPendingDraftWorker;

/**
 * Singleton metadata for the solrozo module. It holds the name, route prefix, local directory, and
 * settings and config types, and it registers the module's pages and actions.
 */
public final class SolrozoModuleMeta extends BaseAppModuleMetaData {

    /**
     * The only instance, since the constructor is private. It is created before settingsType and
     * configType are assigned, because those two are not compile-time constants, so anything run
     * inside the constructor that read them would see null.
     */
    public static final @NotNull SolrozoModuleMeta INSTANCE = new SolrozoModuleMeta();

    private static final @NotNull String name = "solrozo";

    private static final @NotNull String prefix = "/solrozo";

    private static final @NotNull String localDirName = "solrozo";

    /**
     * Held as a Kotlin KClass because the overridden getter returns KClass;
     * Reflection.getOrCreateKotlinClass wraps the Java class SolrozoSettings.
     */
    private static final @NotNull KClass<? extends Settings> settingsType = Reflection.getOrCreateKotlinClass(SolrozoSettings.class);

    /**
     * Spelled the same as the simple name of SolrozoSettings, but nothing ties the two together,
     * so renaming the class leaves this string unchanged.
     */
    private static final @NotNull String settingName = "SolrozoSettings";

    /**
     * Wrapped the same way as settingsType; SolrozoConfig has to extend BaseModel for this field's
     * declared type to hold.
     */
    private static final @NotNull KClass<? extends BaseModel> configType = Reflection.getOrCreateKotlinClass(SolrozoConfig.class);

    private SolrozoModuleMeta() {
        super();
    }

    @Override
    public @NotNull String getName() {
        return name;
    }

    @Override
    public @NotNull String getPrefix() {
        return prefix;
    }

    @Override
    public @NotNull String getLocalDirName() {
        return localDirName;
    }

    @Override
    public @NotNull KClass<? extends Settings> getSettingsType() {
        return settingsType;
    }

    @Override
    public @NotNull String getSettingName() {
        return settingName;
    }

    @Override
    public @NotNull KClass<? extends BaseModel> getConfigType() {
        return configType;
    }

    @Override
    public void registerRoute() {
        RouteMapKt.addRouteItem(new RouteItem(SolrozoModule.INSTANCE.buildPagePath( "user_face_material"), "tv.solrozo.modules.solrozo.scene.UserFaceMaterialFragment", "", ""));
        // The target class lives in tv.solrozo.components.ui.video.player, outside this module's
        // own packages.
        RouteMapKt.addRouteItem(new RouteItem(SolrozoModule.INSTANCE.buildPagePath( "scene/work_material"), "tv.solrozo.components.ui.video.player.WorkMaterialFragment", "", ""));
        RouteMapKt.addRouteItem(new RouteItem(SolrozoModule.INSTANCE.buildPagePath(  "/upload_material"), "tv.solrozo.modules.solrozo.scene.UploadChooseMaterialFragment", "", ""));
        RouteMapKt.addRouteItem(new RouteItem(SolrozoModule.INSTANCE.buildPagePath(  "my_face_material"), "tv.solrozo.modules.solrozo.scene.MyFaceMaterialFragment", "", ""));
        RouteMapKt.addRouteItem(new RouteItem(SolrozoModule.INSTANCE.buildPagePath(  "my_material"), "tv.solrozo.modules.solrozo.scene.MyMaterialFragment", "", ""));
        RouteMapKt.addRouteItem(new RouteItem(SolrozoModule.INSTANCE.buildPagePath(  "user_material"), "tv.solrozo.modules.solrozo.scene.UserMaterialFragment", "", ""));

        RouteMapKt.addRouteItem(new RouteItem(SolrozoModule.INSTANCE.buildPagePath(  "mv/choose_song"), "tv.solrozo.modules.solrozo.create.choosesong.ChooseSongFragment", "", ""));
        // Same fragment as the route above, also reachable under the fixed path
        // /create/mv/choose_song, which does not go through buildPagePath.
        RouteMapKt.addRouteItem(new RouteItem("/create/mv/choose_song", "tv.solrozo.modules.solrozo.create.choosesong.ChooseSongFragment", "", ""));
        RouteMapKt.addRouteItem(new RouteItem(SolrozoModule.INSTANCE.buildPagePath(  "choose_song_import_help"), "tv.solrozo.modules.solrozo.create.choosesong.import_.ChooseSongImportHelpFragment", "", ""));
        RouteMapKt.addRouteItem(new RouteItem("/create/choose_song_import_help", "tv.solrozo.modules.solrozo.create.choosesong.import_.ChooseSongImportHelpFragment", "", ""));

        RouteMapKt.addRouteItem(new RouteItem(SolrozoModule.INSTANCE.buildPagePath(  "face/choose_work"), "tv.solrozo.modules.solrozo.create.face.ChoseFaceWorkFragment", "", ""));
        RouteMapKt.addRouteItem(new RouteItem(SolrozoModule.INSTANCE.buildPagePath(  "face/material"), "tv.solrozo.modules.solrozo.create.face.ChoseFaceMaterialFragment", "", ""));
        RouteMapKt.addRouteItem(new RouteItem(SolrozoModule.INSTANCE.buildPagePath(  "face/choose_clone"), "tv.solrozo.modules.solrozo.create.face.CloneSelectFragment", "", ""));

        RouteMapKt.addRouteItem(new RouteItem(SolrozoModule.INSTANCE.buildPagePath(  "gallery/choose_material"), "tv.solrozo.modules.solrozo.create.gallery.ChooseGalleryMaterialFragment", "", ""));
        RouteMapKt.addRouteItem(new RouteItem(SolrozoModule.INSTANCE.buildPagePath(  "gallery/choose_song"), "tv.solrozo.modules.solrozo.create.gallery.ChooseGallerySongFragment", "", ""));

        RouteMapKt.addRouteItem(new RouteItem(SolrozoModule.INSTANCE.buildPagePath(  "subtitle/choose_work"), "tv.solrozo.modules.solrozo.create.subtitle.ChoseWorkFragment", "", ""));

        // These three actions are registered only under module-built paths, unlike the create
        // actions below that also get a fixed /create path.
        ActionRegistry.INSTANCE.register(SolrozoModule.INSTANCE.buildPagePath("/check_resource"), new CheckResourceWorker());
        ActionRegistry.INSTANCE.register(SolrozoModule.INSTANCE.buildPagePath("/draft/check_pending"), new CheckPendingDraftWorker());
        ActionRegistry.INSTANCE.register(SolrozoModule.INSTANCE.buildPagePath("/draft/open_pending"), new OpenPendingDraftWorker());

        // One worker object is kept in a local so both paths below resolve to the same instance;
        // any state it holds is shared by callers of either path, and the same holds for each
        // worker that follows.
        final DeleteDraftWorker deleteDraftWorker = new DeleteDraftWorker();
        ActionRegistry.INSTANCE.register(SolrozoModule.INSTANCE.buildPagePath("create/draft/delete"), deleteDraftWorker);
        ActionRegistry.INSTANCE.register("/create/draft/delete", deleteDraftWorker);

        final ClearDraftWorker clearDraftWorker = new ClearDraftWorker();
        ActionRegistry.INSTANCE.register(SolrozoModule.INSTANCE.buildPagePath("create/draft/clear"), clearDraftWorker);
        ActionRegistry.INSTANCE.register("/create/draft/clear", clearDraftWorker);

        final OpenDraftWorker openDraftWorker = new OpenDraftWorker();
        ActionRegistry.INSTANCE.register(SolrozoModule.INSTANCE.buildPagePath("create/draft/open"), openDraftWorker);
        ActionRegistry.INSTANCE.register("/create/draft/open", openDraftWorker);

        final CopyWorkWorker copyWorkWorker = new CopyWorkWorker();
        ActionRegistry.INSTANCE.register(SolrozoModule.INSTANCE.buildPagePath("/create/work/copy"), copyWorkWorker);
        ActionRegistry.INSTANCE.register("/create/work/copy", copyWorkWorker);

        final SelectCoverWorker selectCoverWorker = new SelectCoverWorker();
        ActionRegistry.INSTANCE.register(SolrozoModule.INSTANCE.buildPagePath("/create/work/select_cover"), selectCoverWorker);
        ActionRegistry.INSTANCE.register("/create/work/select_cover", selectCoverWorker);

        final OpenAppWorker openAppWorker = new OpenAppWorker();
        ActionRegistry.INSTANCE.register(SolrozoModule.INSTANCE.buildPagePath("/create/work/open_app"), openAppWorker);
        ActionRegistry.INSTANCE.register("/create/work/open_app", openAppWorker);

        // Fully qualified because the simple name CheckResourceWorker already refers to the
        // imported draft-package class registered under /check_resource; this one comes from the
        // create.components package.
        final tv.solrozo.modules.solrozo.create.components.CheckResourceWorker checkResourceWorker = new tv.solrozo.modules.solrozo.create.components.CheckResourceWorker();
        ActionRegistry.INSTANCE.register(SolrozoModule.INSTANCE.buildPagePath("/create/check_resource"), checkResourceWorker);
        ActionRegistry.INSTANCE.register("/create/check_resource", checkResourceWorker);
    }
}
