/*
 * Carries the player screen's arguments as serializable class-name strings and resolves each name
 * to a Class when an instance is built.
 */
package tv.solrozo.components.ui.video.player

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import tv.solrozo.base.screen.BaseArguments
import tv.solrozo.base.screen.RootScreenFragment
import tv.solrozo.base.screen.Scope

@Serializable
class FaceMaterialPlayerArguments(
    val scope: String,
    val scopedData: String,
    val childFragment: String,
    val position: Int,
) : BaseArguments() {
    /**
     * Transient keeps these resolved classes out of the serialized form. Class.forName throws if a
     * name can't be found, and the casts are unchecked.
     */
    @Transient val scopeClass: Class<out Scope> =
        Class.forName(scope) as Class<out Scope>
    @Transient val scopedDataClass: Class<out VideoListScopedData<PlayableVideo>> =
        Class.forName(scopedData) as Class<out VideoListScopedData<PlayableVideo>>
    @Transient val childFragmentClass: Class<out RootScreenFragment> =
        Class.forName(childFragment) as Class<out RootScreenFragment>
}
