/*
 * Describes the main feature module to the base module framework and wires up its navigation. One
 * shared instance exposes fixed identity strings (name, path prefix, local directory and settings
 * name) plus the Kotlin classes of its settings and config models. registerRoute first fills
 * TheRouter's route map, binding page paths to fragment and activity class names. It then
 * registers action handlers with the shared ActionRegistry under path keys, many of them under
 * both a module-built path and a literal "/main/..." path. Module-built paths come from
 * MainModule.instance, which registerRoute dereferences on every such call.
 */
package tv.solrozo.modules.main;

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
import tv.solrozo.modules.main.components.ActivityRuleWorker;
import tv.solrozo.modules.main.components.ActivitySelectSongWorker;
import tv.solrozo.modules.main.components.ActivityWorkDetailWorker;
import tv.solrozo.modules.main.components.CollectVideoWork;
import tv.solrozo.modules.main.components.FlowActivityWorker;
import tv.solrozo.modules.main.components.JoinRoomWorker;
import tv.solrozo.modules.main.components.LaunchMiniProgramWorker;
import tv.solrozo.modules.main.components.OnExperienceChangeWorker;
import tv.solrozo.modules.main.components.PlayVideoWorker;
import tv.solrozo.modules.main.components.RegulationPopupCommand;
import tv.solrozo.modules.main.components.RewardAdWorker;
import tv.solrozo.modules.main.components.ShowBuyVipPopupCommand;
import tv.solrozo.modules.main.components.ShowUpgradePopupWorker;
import tv.solrozo.modules.main.components.GiveFlowerPopupCommand;
import tv.solrozo.modules.main.components.popup.SignInPopupWorker;

/**
 * A singleton: the private constructor and the eager INSTANCE field leave exactly one object for
 * the framework to query.
 */
public final class MainModuleMeta extends BaseAppModuleMetaData {

    /**
     * Created during class initialization before the static block runs, so settingsType and
     * configType are still null while the constructor and super() execute. The String fields are
     * compile-time constants and are usable earlier.
     */
    @NotNull
    public static final MainModuleMeta INSTANCE = new MainModuleMeta();

    /**
     * name and localDirName are both "main", and prefix is the same word with a leading slash.
     * Each getter returns its field unchanged.
     */
    @NotNull
    private static final String name = "main";

    @NotNull
    private static final String prefix = "/main";

    @NotNull
    private static final String localDirName = "main";

    /**
     * The settings and config classes are held as Kotlin KClass objects, assigned by the static
     * block from MainSettings and MainConfig.
     */
    @NotNull
    private static final KClass<? extends Settings> settingsType;

    @NotNull
    private static final String settingName = "MainSettings";

    @NotNull
    private static final KClass<? extends BaseModel> configType;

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
     * Pages are named by fully qualified class-name strings, so renaming or moving a fragment or
     * activity means editing the string here. The compiler gives no error if one is missed.
     */
    @Override
    public void registerRoute() {
        // Read once and reused for every module-relative path built below.
        BaseModule module = MainModule.instance;
        // The same fragment is registered under two keys, the module-built path and the literal
        // "/main/..." path, so callers using either spelling reach MyMessageFragment.
        RouteMapKt.addRouteItem(new RouteItem(module.buildPagePath("mine/my_message_list"), "tv.solrozo.modules.main.chat.message.MyMessageFragment", "", ""));
        RouteMapKt.addRouteItem(new RouteItem("/main/mine/my_message_list", "tv.solrozo.modules.main.chat.message.MyMessageFragment", "", ""));
        RouteMapKt.addRouteItem(new RouteItem(module.buildPagePath("flow_activity"), "tv.solrozo.modules.main.activity.FlowActivityFragment", "", ""));
        RouteMapKt.addRouteItem(new RouteItem(module.buildPagePath("user/user_activity"), "tv.solrozo.modules.main.user.UserActivityFragment", "", ""));
        RouteMapKt.addRouteItem(new RouteItem("/main/user/user_activity", "tv.solrozo.modules.main.user.UserActivityFragment", "", ""));
        RouteMapKt.addRouteItem(new RouteItem(module.buildPagePath("user/user_work"), "tv.solrozo.modules.main.user.UserWorkFragment", "", ""));
        // Alias pairs need not share a last segment: user/user_chorus (built) and
        // /main/user/user_karaoke (literal) both open UserKaraokeFragment.
        RouteMapKt.addRouteItem(new RouteItem(module.buildPagePath("user/user_chorus"), "tv.solrozo.modules.main.user.UserKaraokeFragment", "", ""));
        RouteMapKt.addRouteItem(new RouteItem("/main/user/user_karaoke", "tv.solrozo.modules.main.user.UserKaraokeFragment", "", ""));
        RouteMapKt.addRouteItem(new RouteItem(module.buildPagePath("user/info"), "tv.solrozo.modules.main.user.UserInfoFragment", "", ""));
        RouteMapKt.addRouteItem(new RouteItem("/main/user/info", "tv.solrozo.modules.main.user.UserInfoFragment", "", ""));
        RouteMapKt.addRouteItem(new RouteItem(module.buildPagePath("my_work"), "tv.solrozo.modules.main.mine.MyWorkFragment", "", ""));
        RouteMapKt.addRouteItem(new RouteItem(module.buildPagePath("/main/select_work"), "tv.solrozo.modules.main.mine.selectwork.SelectWorkFragment", "", ""));
        RouteMapKt.addRouteItem(new RouteItem("/main/select_work", "tv.solrozo.modules.main.mine.selectwork.SelectWorkFragment", "", ""));
        RouteMapKt.addRouteItem(new RouteItem(module.buildPagePath("mine/my_follow"), "tv.solrozo.modules.main.mine.MyFollowFragment", "", ""));
        RouteMapKt.addRouteItem(new RouteItem(module.buildPagePath("my_chorus"), "tv.solrozo.modules.main.mine.MyKaraokeFragment", "", ""));
        RouteMapKt.addRouteItem(new RouteItem("/main/my_karaoke", "tv.solrozo.modules.main.mine.MyKaraokeFragment", "", ""));
        RouteMapKt.addRouteItem(new RouteItem(module.buildPagePath("user/activity_work_record"), "tv.solrozo.modules.main.mine.personalcenter.UserActivityWorkFragment", "", ""));
        RouteMapKt.addRouteItem(new RouteItem(module.buildPagePath("mine/personal_center"), "tv.solrozo.modules.main.mine.personalcenter.PersonalCenterFragment", "", ""));
        RouteMapKt.addRouteItem(new RouteItem(module.buildPagePath("user/honor_detail"), "tv.solrozo.modules.main.mine.personalcenter.UserHonorDetailFragment", "", ""));
        RouteMapKt.addRouteItem(new RouteItem(module.buildPagePath("my_activity"), "tv.solrozo.modules.main.mine.MyActivityFragment", "", ""));
        RouteMapKt.addRouteItem(new RouteItem("/main/my_activity", "tv.solrozo.modules.main.mine.MyActivityFragment", "", ""));
        RouteMapKt.addRouteItem(new RouteItem(module.buildPagePath("mine/edit_my_info"), "tv.solrozo.modules.main.setting.EditMyInfoFragment", "", ""));
        RouteMapKt.addRouteItem(new RouteItem(module.buildPagePath("search"), "tv.solrozo.modules.main.main.search.SearchMainFragment", "", ""));
        RouteMapKt.addRouteItem(new RouteItem(module.buildPagePath("/main_photo"), "tv.solrozo.modules.main.main.MainGalleryFragment", "", ""));
        RouteMapKt.addRouteItem(new RouteItem(module.buildPagePath("/main_solrozo"), "tv.solrozo.modules.main.main.MainSolrozoFragment", "", ""));
        RouteMapKt.addRouteItem(new RouteItem(module.buildPagePath("/main"), "tv.solrozo.modules.main.main.MainFragment", "", ""));
        RouteMapKt.addRouteItem(new RouteItem(module.buildPagePath("mine/buy_diamond"), "tv.solrozo.modules.main.buy.BuyDiamondFragment", "", ""));
        RouteMapKt.addRouteItem(new RouteItem(module.buildPagePath("user/bought_flower"), "tv.solrozo.modules.main.buy.BuyFlowerFragment", "", ""));
        RouteMapKt.addRouteItem(new RouteItem("/main/user/bought_flower", "tv.solrozo.modules.main.buy.BuyFlowerFragment", "", ""));
        // Another alias pair whose segments differ, mine/bought_vip versus /main/user/bought_vip,
        // both bound to BuyVipFragment.
        RouteMapKt.addRouteItem(new RouteItem(module.buildPagePath("mine/bought_vip"), "tv.solrozo.modules.main.buy.BuyVipFragment", "", ""));
        RouteMapKt.addRouteItem(new RouteItem("/main/user/bought_vip", "tv.solrozo.modules.main.buy.BuyVipFragment", "", ""));
        RouteMapKt.addRouteItem(new RouteItem(module.buildPagePath("flow_video_player"), "tv.solrozo.modules.main.flow.FlowWorkViewPagerFragment", "", ""));
        // Activity screens that the activity workers open by TheRouter path (with activityId / workId).
        RouteMapKt.addRouteItem(new RouteItem("activity/rule", "tv.solrozo.modules.main.activity.ActivityRuleActivity", "", ""));
        // The target class lies in another module's package. Naming it by string here creates no
        // compile-time reference to that class.
        RouteMapKt.addRouteItem(new RouteItem("activity/select_song", "tv.solrozo.modules.solrozo.create.choosesong.activity.SelectSongActivity", "", ""));
        RouteMapKt.addRouteItem(new RouteItem("activity/work_detail", "tv.solrozo.modules.main.activity.MyEnterWorkDetailActivity", "", ""));
        // Each action handler below is created once, and that single instance is shared by every
        // key it is registered under.
        SignInPopupWorker signInPopupWorker = new SignInPopupWorker();
        // Kept in a local only to shorten the register calls that follow.
        ActionRegistry actionRegistry = ActionRegistry.INSTANCE;
        actionRegistry.register(module.buildPagePath("/sign_in"), signInPopupWorker);
        GiveFlowerPopupCommand giveFlowerPopupCommand = new GiveFlowerPopupCommand();
        actionRegistry.register(module.buildPagePath("/give_flower_popup"), giveFlowerPopupCommand);
        actionRegistry.register("/main/give_flower_popup", giveFlowerPopupCommand);
        OnExperienceChangeWorker onExperienceChangeWorker = new OnExperienceChangeWorker();
        actionRegistry.register(module.buildPagePath("work/on_experience_change"), onExperienceChangeWorker);
        actionRegistry.register("/main/work/on_experience_change", onExperienceChangeWorker);
        // PlayVideoWorker gets two keys with different segment names, /work/play (built) and
        // /main/video/play (literal). They are separate registrations, so removing one leaves the
        // other working.
        PlayVideoWorker playVideoWorker = new PlayVideoWorker();
        actionRegistry.register(module.buildPagePath("/work/play"), playVideoWorker);
        actionRegistry.register("/main/video/play", playVideoWorker);
        ShowBuyVipPopupCommand showBuyVipPopupCommand = new ShowBuyVipPopupCommand();
        actionRegistry.register(module.buildPagePath("/show_buy_vip_popup"), showBuyVipPopupCommand);
        RegulationPopupCommand regulationPopupCommand = new RegulationPopupCommand();
        actionRegistry.register(module.buildPagePath("/regulation_popup"), regulationPopupCommand);
        JoinRoomWorker joinRoomWorker = new JoinRoomWorker();
        actionRegistry.register(module.buildPagePath("/karaoke/join_room"), joinRoomWorker);
        ShowUpgradePopupWorker showUpgradePopupWorker = new ShowUpgradePopupWorker();
        actionRegistry.register(module.buildPagePath("/show_upgrade_popup"), showUpgradePopupWorker);
        actionRegistry.register("/main/show_upgrade_popup", showUpgradePopupWorker);
        LaunchMiniProgramWorker launchMiniProgramWorker = new LaunchMiniProgramWorker();
        actionRegistry.register(module.buildPagePath("/launch_mini_program"), launchMiniProgramWorker);
        actionRegistry.register("/main/launch_mini_program", launchMiniProgramWorker);
        tv.solrozo.modules.main.components.GiveFlowerPopupCommand componentsGiveFlowerPopupCommand = new tv.solrozo.modules.main.components.GiveFlowerPopupCommand();
        actionRegistry.register(module.buildPagePath("/give_flower_popup"), componentsGiveFlowerPopupCommand);
        actionRegistry.register("/main/give_flower_popup", componentsGiveFlowerPopupCommand);
        CollectVideoWork collectVideoWork = new CollectVideoWork();
        actionRegistry.register(module.buildPagePath("/video/collect"), collectVideoWork);
        actionRegistry.register("/main/video/collect", collectVideoWork);
        tv.solrozo.modules.main.components.SignInPopupWorker componentsSignInPopupWorker = new tv.solrozo.modules.main.components.SignInPopupWorker();
        actionRegistry.register(module.buildPagePath("/sign_in"), componentsSignInPopupWorker);
        // Registered under incentive_ad, not a name derived from the class, so callers must use
        // that key.
        RewardAdWorker rewardAdWorker = new RewardAdWorker();
        actionRegistry.register(module.buildPagePath("/incentive_ad"), rewardAdWorker);
        actionRegistry.register("/main/incentive_ad", rewardAdWorker);
        FlowActivityWorker flowActivityWorker = new FlowActivityWorker();
        actionRegistry.register(module.buildPagePath("/show_flow_activity"), flowActivityWorker);
        actionRegistry.register("/main/show_flow_activity", flowActivityWorker);
        // The three activity workers from here on each get a built key and a literal "/main/..."
        // key that share the same last segment.
        ActivitySelectSongWorker activitySelectSongWorker = new ActivitySelectSongWorker();
        actionRegistry.register(module.buildPagePath("/activity_select_song"), activitySelectSongWorker);
        actionRegistry.register("/main/activity_select_song", activitySelectSongWorker);
        ActivityRuleWorker activityRuleWorker = new ActivityRuleWorker();
        actionRegistry.register(module.buildPagePath("/activity_rule"), activityRuleWorker);
        actionRegistry.register("/main/activity_rule", activityRuleWorker);
        ActivityWorkDetailWorker activityWorkDetailWorker = new ActivityWorkDetailWorker();
        actionRegistry.register(module.buildPagePath("/work_detail"), activityWorkDetailWorker);
        actionRegistry.register("/main/work_detail", activityWorkDetailWorker);
    }

    /**
     * Private so that INSTANCE stays the only object. super() runs the base constructor before the
     * static block below has set the two KClass fields.
     */
    private MainModuleMeta() {
        super();
    }

    static {
        // Reflection.getOrCreateKotlinClass wraps the Java classes as KClass objects for the
        // KClass-typed getters. It runs once, after INSTANCE already exists.
        KClass settingsClass = Reflection.getOrCreateKotlinClass(MainSettings.class);
        settingsType = settingsClass;
        KClass configClass = Reflection.getOrCreateKotlinClass(MainConfig.class);
        configType = configClass;
    }
}
