/*
 * Carries class names for a scope, its scoped data and a child fragment, along with a start
 * position, and resolves each name to a Class when constructed.
 */
package tv.solrozo.components.ui.video.player

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

import tv.solrozo.base.screen.BaseArguments
import tv.solrozo.base.screen.RootScreenFragment
import tv.solrozo.base.screen.Scope

@Serializable
class VideoPlayerViewPagerArguments(
    val scope: String,
    val scopedData: String,
    val childFragment: String,
    val position: Int,
) : BaseArguments() {

    /**
     * Class.forName throws when a name is not found, so a bad name fails as soon as the object is
     * created.
     */
    @Transient
    val scopeClass = Class.forName(scope) as Class<out Scope>

    @Transient
    val scopedDataClass =
        Class.forName(scopedData) as Class<out VideoListScopedData<PlayableVideo>>

    @Transient
    val childFragmentClass =
        Class.forName(childFragment) as Class<out RootScreenFragment>

}
