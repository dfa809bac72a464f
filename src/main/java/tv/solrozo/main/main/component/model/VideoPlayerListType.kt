/*
 * Ties each player list kind to the Scope class it belongs to and the VideoPlayerListScopedData
 * subclass that holds its items. VideoListType entries point here, so a feed path leads to its
 * scope and data class.
 */
package tv.solrozo.main.main.component.model

import tv.solrozo.base.Scope
import tv.solrozo.main.main.home.HomeFragment
import tv.solrozo.main.main.mine.MyMaterialFragment
import tv.solrozo.main.main.mine.MyWorkFragment
import tv.solrozo.main.main.user.UserSceneFragment
import tv.solrozo.main.main.user.UserWorkFragment
import tv.solrozo.main.main.video.CopyWorkFragment
import tv.solrozo.main.main.video.SceneFragment

@Suppress("unused")
enum class VideoPlayerListType(
    val scope: Class<out Scope>,
    val modelClass: Class<out VideoPlayerListScopedData>
) {
    /**
     * RecommendVideo and HoldVideo share HomeFragment as their scope but keep separate data
     * classes.
     */
    RecommendVideo(HomeFragment::class.java, RecommendVideoListScopedData::class.java),
    HoldVideo(HomeFragment::class.java, HoldVideoListScopedData::class.java),
    MyWork(MyWorkFragment::class.java, MyWorkScopedData::class.java),
    MyMaterial(MyMaterialFragment::class.java, MyMaterialScopedData::class.java),
    CopyWork(CopyWorkFragment::class.java, CopyWorkScopedData::class.java),
    Scene(SceneFragment::class.java, SceneListScopedData::class.java),
    UserWork(UserWorkFragment::class.java, UserWorkScopedData::class.java),
    UserScene(UserSceneFragment::class.java, UserSceneScopedData::class.java),
    Temporary(TemporaryScope::class.java, TemporaryScopedData::class.java),
}
