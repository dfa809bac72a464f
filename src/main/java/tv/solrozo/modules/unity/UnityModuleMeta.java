/*
 * Supplies the unity module's metadata through one shared instance: a fixed name, route prefix,
 * local directory name and settings name, plus the Kotlin classes of its settings and config.
 * registerRoute adds one page route, for the lucky bag rule fragment, and then binds 24 objects in
 * ActionRegistry. Each object is created once. Twenty-three of them are registered under two
 * paths, one built by UnityModule.buildPagePath and one with the fixed '/karaoke/unity/' prefix,
 * while the open worker gets only the built path. This file adds the route and the commands only
 * when registerRoute runs.
 */
package tv.solrozo.modules.unity;

import com.therouter.router.RouteItem;
import com.therouter.router.RouteMapKt;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import org.jetbrains.annotations.NotNull;

import tv.solrozo.base.BaseAppModuleMetaData;
import tv.solrozo.base.BaseModel;
import tv.solrozo.base.screen.ActionRegistry;
import tv.solrozo.libraries.utils.Settings;
import tv.solrozo.modules.unity.components.UnityAndroidAlipayCommand;
import tv.solrozo.modules.unity.components.UnityAndroidWXMiniPayCommand;
import tv.solrozo.modules.unity.components.UnityAndroidWXPayCommand;
import tv.solrozo.modules.unity.components.UnityBuyVIPCommand;
import tv.solrozo.modules.unity.components.UnityEventPointCommand;
import tv.solrozo.modules.unity.components.UnityGetCommonHeadersCommand;
import tv.solrozo.modules.unity.components.UnityGetCpuCapabilityCommand;
import tv.solrozo.modules.unity.components.UnityGetDPICommand;
import tv.solrozo.modules.unity.components.UnityGetEnvironmentCommand;
import tv.solrozo.modules.unity.components.UnityGetGardenInfoCommand;
import tv.solrozo.modules.unity.components.UnityGetKaraokeRecordUploadDirCommand;
import tv.solrozo.modules.unity.components.UnityGetRoomInfoCommand;
import tv.solrozo.modules.unity.components.UnityGetSceneInfoCommand;
import tv.solrozo.modules.unity.components.UnityGetShareBitmapCommand;
import tv.solrozo.modules.unity.components.UnityGetTokenCommand;
import tv.solrozo.modules.unity.components.UnityGetVersionCommand;
import tv.solrozo.modules.unity.components.UnityHeadsetStatusCommand;
import tv.solrozo.modules.unity.components.UnityIsInstallWXCommand;
import tv.solrozo.modules.unity.components.UnityReportExceptionCommand;
import tv.solrozo.modules.unity.components.UnityShareCommand;
import tv.solrozo.modules.unity.components.UnityShareWechatCommand;
import tv.solrozo.modules.unity.karaoke.UnityOpenLuckyBagRuleCommand;

public final class UnityModuleMeta extends BaseAppModuleMetaData {
    /**
     * Single shared instance; the private constructor keeps other code from making more, so the
     * getters are reached through this object.
     */
    @NotNull
    public static final UnityModuleMeta INSTANCE = new UnityModuleMeta();
    @NotNull
    private static final String name = "unity";
    @NotNull
    private static final String prefix = "/unity";
    @NotNull
    private static final String localDirName = "unity";
    /**
     * Both class fields are resolved once, when the class loads, by
     * Reflection.getOrCreateKotlinClass, so getSettingsType and getConfigType return the same
     * stored KClass on every call.
     */
    @NotNull
    private static final KClass<? extends Settings> settingsType = Reflection.getOrCreateKotlinClass(UnitySettings.class);
    /**
     * Written as the same text as the simple name of UnitySettings but kept as a separate literal,
     * so renaming that class leaves this string unchanged.
     */
    @NotNull
    private static final String settingName = "UnitySettings";
    @NotNull
    private static final KClass<? extends BaseModel> configType = Reflection.getOrCreateKotlinClass(UnityConfig.class);

    private UnityModuleMeta() {
    }

    /**
     * Each override returns one of the static final constants above, so none of these values can
     * change while the process runs.
     */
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

    /**
     * Adds the page route first and then the actions; each call creates fresh command objects and
     * registers them again under the same paths.
     */
    @Override
    public void registerRoute() {
        // Maps the built 'karaoke/lucky_bag_rule' path to the fragment by a class name string, so
        // moving or renaming LuckyBagRuleFragment means editing this string; the two empty strings
        // fill RouteItem's remaining fields.
        RouteItem route = new RouteItem(UnityModule.instance.buildPagePath("karaoke/lucky_bag_rule"), "tv.solrozo.modules.unity.karaoke.LuckyBagRuleFragment", "", "");
        RouteMapKt.addRouteItem(route);
        
        // One object serves both paths, the module-prefixed one from buildPagePath and the fixed
        // '/karaoke/unity/' alias, so callers of either path share any state the command keeps.
        // When adding a command, register the same instance under both suffixes, as every pair
        // below does.
        UnityOpenLuckyBagRuleCommand openLuckyBagRuleCommand = new UnityOpenLuckyBagRuleCommand();
        ActionRegistry.instance.register(UnityModule.instance.buildPagePath("/open_lucky_bag_rule"), openLuckyBagRuleCommand);
        ActionRegistry.instance.register("/karaoke/unity/open_lucky_bag_rule", openLuckyBagRuleCommand);
        // The registered suffix differs from the class name here: the share bitmap command answers
        // '/get_share_data'.
        UnityGetShareBitmapCommand unityGetShareBitmapCommand = new UnityGetShareBitmapCommand();
        ActionRegistry.instance.register(UnityModule.instance.buildPagePath("/get_share_data"), unityGetShareBitmapCommand);
        ActionRegistry.instance.register("/karaoke/unity/get_share_data", unityGetShareBitmapCommand);
        // Image-path sharing and WeChat sharing follow the same two-path pattern, each with its
        // own command object.
        UnityShareCommand unityShareCommand = new UnityShareCommand();
        ActionRegistry.instance.register(UnityModule.instance.buildPagePath("/share_image_path"), unityShareCommand);
        ActionRegistry.instance.register("/karaoke/unity/share_image_path", unityShareCommand);
        UnityShareWechatCommand unityShareWXCommand = new UnityShareWechatCommand();
        ActionRegistry.instance.register(UnityModule.instance.buildPagePath("/share_wechat"), unityShareWXCommand);
        ActionRegistry.instance.register("/karaoke/unity/share_wechat", unityShareWXCommand);
        UnityGetVersionCommand getVersionCommand = new UnityGetVersionCommand();
        ActionRegistry.instance.register(UnityModule.instance.buildPagePath("/get_version"), getVersionCommand);
        ActionRegistry.instance.register("/karaoke/unity/get_version", getVersionCommand);
        // Served under '/get_account', so callers ask for the account path even though the command
        // is the token command.
        UnityGetTokenCommand getTokenCommand = new UnityGetTokenCommand();
        ActionRegistry.instance.register(UnityModule.instance.buildPagePath("/get_account"), getTokenCommand);
        ActionRegistry.instance.register("/karaoke/unity/get_account", getTokenCommand);
        UnityGetEnvironmentCommand getEnvironmentCommand = new UnityGetEnvironmentCommand();
        ActionRegistry.instance.register(UnityModule.instance.buildPagePath("/get_environment"), getEnvironmentCommand);
        ActionRegistry.instance.register("/karaoke/unity/get_environment", getEnvironmentCommand);
        UnityGetCommonHeadersCommand getCommonHeadersCommand = new UnityGetCommonHeadersCommand();
        ActionRegistry.instance.register(UnityModule.instance.buildPagePath("/get_common_headers"), getCommonHeadersCommand);
        ActionRegistry.instance.register("/karaoke/unity/get_common_headers", getCommonHeadersCommand);

        UnityGetDPICommand getDPICommand = new UnityGetDPICommand();
        ActionRegistry.instance.register(UnityModule.instance.buildPagePath("/get_dpi"), getDPICommand);
        ActionRegistry.instance.register("/karaoke/unity/get_dpi", getDPICommand);

        // Event points and exception reports go through commands registered under both prefixes,
        // like the queries above.
        UnityEventPointCommand eventPointCommand = new UnityEventPointCommand();
        ActionRegistry.instance.register(UnityModule.instance.buildPagePath("/event_point"), eventPointCommand);
        ActionRegistry.instance.register("/karaoke/unity/event_point", eventPointCommand);
        UnityReportExceptionCommand unityReportExceptionCommand = new UnityReportExceptionCommand();
        ActionRegistry.instance.register(UnityModule.instance.buildPagePath("/report_exception"), unityReportExceptionCommand);
        ActionRegistry.instance.register("/karaoke/unity/report_exception", unityReportExceptionCommand);
        UnityGetCpuCapabilityCommand unityGetCpuCapabilityCommand = new UnityGetCpuCapabilityCommand();
        ActionRegistry.instance.register(UnityModule.instance.buildPagePath("/get_cpu_capability"), unityGetCpuCapabilityCommand);
        ActionRegistry.instance.register("/karaoke/unity/get_cpu_capability", unityGetCpuCapabilityCommand);
        // As in every pair, the suffix is typed twice, so renaming this path means changing both
        // strings.
        UnityGetKaraokeRecordUploadDirCommand unityGetKaraokeRecordUploadDirCommand = new UnityGetKaraokeRecordUploadDirCommand();
        ActionRegistry.instance.register(UnityModule.instance.buildPagePath("/get_karaoke_record_upload_dir"), unityGetKaraokeRecordUploadDirCommand);
        ActionRegistry.instance.register("/karaoke/unity/get_karaoke_record_upload_dir", unityGetKaraokeRecordUploadDirCommand);

        UnityHeadsetStatusCommand headsetStatusCommand = new UnityHeadsetStatusCommand();
        ActionRegistry.instance.register(UnityModule.instance.buildPagePath("/get_headset_status"), headsetStatusCommand);
        ActionRegistry.instance.register("/karaoke/unity/get_headset_status", headsetStatusCommand);

        // The WeChat install check, WeChat app pay, WeChat mini-program pay and Alipay commands
        // each get their own object under both prefixes.
        UnityIsInstallWXCommand unityIsInstallWXCommand = new UnityIsInstallWXCommand();
        ActionRegistry.instance.register(UnityModule.instance.buildPagePath("/is_install_wx"), unityIsInstallWXCommand);
        ActionRegistry.instance.register("/karaoke/unity/is_install_wx", unityIsInstallWXCommand);
        UnityAndroidWXPayCommand unityAndroidWXPayCommand = new UnityAndroidWXPayCommand();
        ActionRegistry.instance.register(UnityModule.instance.buildPagePath("/android_wx_pay"), unityAndroidWXPayCommand);
        ActionRegistry.instance.register("/karaoke/unity/android_wx_pay", unityAndroidWXPayCommand);

        UnityAndroidWXMiniPayCommand unityAndroidWXMiniPayCommand = new UnityAndroidWXMiniPayCommand();
        ActionRegistry.instance.register(UnityModule.instance.buildPagePath("/wx_miniprogram_pay"), unityAndroidWXMiniPayCommand);
        ActionRegistry.instance.register("/karaoke/unity/wx_miniprogram_pay", unityAndroidWXMiniPayCommand);
        UnityAndroidAlipayCommand unityAndroidAlipayCommand = new UnityAndroidAlipayCommand();
        ActionRegistry.instance.register(UnityModule.instance.buildPagePath("/android_alipay"), unityAndroidAlipayCommand);
        ActionRegistry.instance.register("/karaoke/unity/android_alipay", unityAndroidAlipayCommand);

        // VIP purchase and, after it, the scene, room and garden info queries keep the same paired
        // form.
        UnityBuyVIPCommand unityBuyVIPCommand = new UnityBuyVIPCommand();
        ActionRegistry.instance.register(UnityModule.instance.buildPagePath("/buy_vip"), unityBuyVIPCommand);
        ActionRegistry.instance.register("/karaoke/unity/buy_vip", unityBuyVIPCommand);

        UnityGetSceneInfoCommand unityGetSceneInfoCommand = new UnityGetSceneInfoCommand();
        ActionRegistry.instance.register(UnityModule.instance.buildPagePath("/get_scene_info"), unityGetSceneInfoCommand);
        ActionRegistry.instance.register("/karaoke/unity/get_scene_info", unityGetSceneInfoCommand);
        UnityGetRoomInfoCommand unityGetRoomInfoCommand = new UnityGetRoomInfoCommand();
        ActionRegistry.instance.register(UnityModule.instance.buildPagePath("/get_room_info"), unityGetRoomInfoCommand);
        ActionRegistry.instance.register("/karaoke/unity/get_room_info", unityGetRoomInfoCommand);
        UnityGetGardenInfoCommand unityGetGardenInfoCommand = new UnityGetGardenInfoCommand();
        ActionRegistry.instance.register(UnityModule.instance.buildPagePath("/get_garden_info"), unityGetGardenInfoCommand);
        ActionRegistry.instance.register("/karaoke/unity/get_garden_info", unityGetGardenInfoCommand);

        // The open worker is registered only under the module-prefixed '/open' path; this file
        // gives it no '/karaoke/unity/open' alias.
        UnityWorker unityWorker = new UnityWorker();
        ActionRegistry.instance.register(UnityModule.instance.buildPagePath("/open"), unityWorker);

        // Close, unlike open, is registered under both prefixes, so it can also be reached through
        // '/karaoke/unity/close'.
        UnityCloseCommand unityCloseCommand = new UnityCloseCommand();
        ActionRegistry.instance.register(UnityModule.instance.buildPagePath("/close"), unityCloseCommand);
        ActionRegistry.instance.register("/karaoke/unity/close", unityCloseCommand);
    }
}
