/*
 * Manages one container's fragment back stack. The push, add and replace methods commit
 * transactions named by each fragment's tag, and the pop methods call popTop in a loop until a
 * condition holds. Each change does nothing when the manager has saved state or is destroyed.
 * popTop never removes the last entry, so pop finishes the activity instead.
 */
package tv.solrozo.libraries.navigation

import androidx.annotation.AnimRes
import androidx.annotation.AnimatorRes
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import tv.solrozo.libraries.R

open class Navigator (
    val fragmentManager: FragmentManager,
    val lifecycle: Lifecycle,
    val containerId: Int,
    val listener: Listener? = null
) {
    interface Listener {}

    fun isStateSafe(): Boolean {
        return !fragmentManager.isStateSaved && !fragmentManager.isDestroyed
    }

    fun hasMultipleEntries(): Boolean {
        // The pop loops use this to stop, so they leave one entry in place.
        return fragmentManager.backStackEntryCount > 1;
    }

    fun getNavigatableFragments(): List<NavigatableFragment> {
        return fragmentManager.fragments.mapNotNull {
            it as? NavigatableFragment
        }
    }

    fun getTopFragment(): NavigatableFragment? {
        val fragments = fragmentManager.fragments
        // The top is the last NavigatableFragment in the manager's list; other fragments are
        // skipped.
        return fragments.findLast { it is NavigatableFragment } as NavigatableFragment?
    }

    // Finishes the hosting activity when nothing is left to pop
    fun pop(animated: Boolean = true) {
        // popTop also returns false when the state is unsafe, so this check keeps finish() from
        // running in that case.
        if (!popTop() && isStateSafe()) {
            getTopFragment()?.activity?.finish()
        }
    }

    fun push(fragment: NavigatableFragment, animated: Boolean = true) {
        if (animated) {
            replaceFragment(
                fragment,
                R.anim.library_navigation_enter,
                R.anim.library_navigation_exit,
                R.anim.library_navigation_pop_enter,
                R.anim.library_navigation_pop_exit
            );
        } else {
            // Zero resources mean no animation for all four transitions.
            replaceFragment(fragment, 0, 0, 0, 0);
        }
    }

    open fun replaceFragment(
        fragment: NavigatableFragment,
        @AnimRes @AnimatorRes enterAnim: Int,
        @AnimRes @AnimatorRes exitAnim: Int,
        @AnimRes @AnimatorRes popEnterAnim: Int,
        @AnimRes @AnimatorRes popExitAnim: Int
    ) {
        if (!isStateSafe()) {
            return
        }
        // This runs before the commit; commit() is asynchronous, so the new fragment is not yet
        // the top when push returns.
        getTopFragment()?.onBeforePush(fragment);
        fragmentManager.beginTransaction().apply {
            setCustomAnimations(
                enterAnim,
                exitAnim,
                popEnterAnim,
                popExitAnim
            )
            // replace removes the fragments already in the container, and addToBackStack lets a
            // pop restore them.
            replace(containerId, fragment, fragment.fragmentTag)
            addToBackStack(fragment.fragmentTag)
            commit()
        }
    }

    open fun addFragment(
        fragment: NavigatableFragment,
        @AnimRes @AnimatorRes enterAnim: Int,
        @AnimRes @AnimatorRes exitAnim: Int,
        @AnimRes @AnimatorRes popEnterAnim: Int,
        @AnimRes @AnimatorRes popExitAnim: Int
    ) {
        if (!isStateSafe()) {
            return
        }
        getTopFragment()?.onBeforePush(fragment);
        fragmentManager.beginTransaction().apply {
            setCustomAnimations(
                enterAnim,
                exitAnim,
                popEnterAnim,
                popExitAnim
            )
            // Unlike replace, this keeps the previous fragment in the container under the new one.
            add(containerId, fragment, fragment.fragmentTag)
            addToBackStack(fragment.fragmentTag)
            commit()
        }
    }

    fun popTop(): Boolean {
        if (!isStateSafe()) {
            return false
        }
        val backStackEntryCount = fragmentManager.backStackEntryCount
        // For example, a count of 3 pops to 2 and returns true. A count of 1 keeps the root and
        // returns false.
        if (backStackEntryCount > 1) {
            getTopFragment()?.onBeforePop()
            fragmentManager.popBackStackImmediate()
            return fragmentManager.backStackEntryCount < backStackEntryCount
        }
        return false
    }

    fun setRoot(rootFragment: NavigatableFragment) {
        if (!isStateSafe()) {
            return;
        }
        val backStackEntryCount = fragmentManager.backStackEntryCount
        // Empties the back stack one entry at a time, so the new root becomes the single entry
        // that popTop will not remove.
        for (i in 1..backStackEntryCount) {
            fragmentManager.popBackStackImmediate()
        }
        fragmentManager.beginTransaction().apply {
            add(containerId, rootFragment, rootFragment.fragmentTag)
            addToBackStack(rootFragment.fragmentTag)
            commit()
        }
    }

    // Pops up to and including the first fragment of the given class
    fun popBefore (
        clazz: Class<out NavigatableFragment>,
        animated: Boolean = true
    ) {
        var hit = false
        // For example, with stack A, B, C and clazz B, C is popped, then B matches and is popped
        // too, which leaves A. The match uses the exact class, so subclasses do not count.
        while (!hit && hasMultipleEntries()) {
            val top = getTopFragment()
            if (top?.javaClass == clazz) {
                hit = true
            }
            if (!popTop()) {
                break
            }
        }
    }

    fun popTo(
        clazz: Class<out NavigatableFragment>,
        animated: Boolean = true
    ) {
        var top = getTopFragment()
        // The match uses the exact class, and the matching fragment stays on top. With no match,
        // the loop stops at the root.
        while (top?.javaClass != clazz) {
            if (!hasMultipleEntries()) {
                break
            }
            if (!popTop()) {
                break
            }
            top = getTopFragment()
        }
    }

    fun popToRoot(
        animated: Boolean = true
    ) {
        while (hasMultipleEntries()) {
            if (!popTop()) {
                break
            }
        }
    }

    fun popUntil (
        animated: Boolean = true,
        shouldStop: (top: NavigatableFragment) -> Boolean
    ) {
        while (hasMultipleEntries()) {
            val top = getTopFragment()
            // The predicate sees the top before each pop, so the fragment it accepts stays; a null
            // top also stops the loop.
            if (top == null || shouldStop(top)) {
                break
            }
            if (!popTop()) {
                break
            }
        }
    }
}
