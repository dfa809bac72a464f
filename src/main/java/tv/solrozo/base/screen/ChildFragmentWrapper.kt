/*
 * Places one child fragment in a container of the parent. Construction registers the wrapper with
 * the parent. attachChild later reuses a fragment restored under the tag or creates and adds a new
 * one, then stores it and calls onAttached.
 */
package tv.solrozo.base.screen

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import tv.solrozo.libraries.navigation.NavigatableFragment

/**
 * 子Fragment包裹器
 *
 * @param T
 * @property fragmentClass Class<T>
 * @property fragmentArgs String?
 * @constructor
 */
class ChildFragmentWrapper<T : RootScreenFragment>(
    parent: RootScreenFragment,
    @IdRes val containerId: Int,
    val fragmentClass: Class<T>,
    val fragmentArgs: String? = null,
    tag: String? = null,
    val onAttached: ((T) -> Unit)? = null
) : BaseChildFragmentWrapper() {
    val tag = tag ?: "ChildFragmentWrapper_Tag_${fragmentClass.name}"

    /**
     * Renamed so the property getter does not clash with getFragment below on the JVM.
     */
    @get:JvmName("fragmentValue")
    lateinit var fragment: T
        private set

    init {
        parent.addChildWrapper(this)
    }

    override fun attachChild(
        bundle: Bundle?,
        fragmentManager: FragmentManager,
        transaction: FragmentTransaction
    ) {
        // The lookup only happens when a saved bundle is passed; with a null bundle a new fragment
        // is always created.
        var childFragment =
            bundle?.let { fragmentManager.findFragmentByTag(tag) } as? RootScreenFragment

        if (childFragment == null) {
            childFragment = NavigatableFragment.create(fragmentClass, fragmentArgs)!!
            transaction.add(containerId, childFragment, tag)
        }
        @Suppress("UNCHECKED_CAST")
        this.fragment = childFragment as T
        onAttached?.invoke(fragment)
    }

    fun getFragment() = fragment

    /**
     * Like fragment, this throws if read before attachChild has run.
     */
    fun requireFragment(): T = fragment
}
