/*
 * Stack navigation over a FragmentManager: each pushed NavigatableFragment goes into one container
 * and gets its own back-stack entry tagged with navigateTag. The root counts as an entry too, so
 * popping stops while one entry is left. Before a fragment is covered or removed, the current top
 * gets willPush or willPop. Pushing and setting the root are skipped once the manager's state is
 * saved or it is destroyed; pops have no such check.
 */
package tv.solrozo.navigation

import androidx.fragment.app.FragmentManager

open class Navigator(private val fragmentManager: FragmentManager, private val containerViewId : Int, private val listener : Listener? = null) {

    interface Listener {

    }

    val topFragment : NavigatableFragment?
        get() {
            // The last NavigatableFragment in the manager's fragment list is taken as the visible
            // one; this is null when none is attached.
            return this.fragmentManager.fragments.findLast { it is NavigatableFragment } as? NavigatableFragment
        }

    fun setRootFragment(rootFragment: NavigatableFragment) {
        if (!checkFragmentMangerState()) return

        // The range is built once from the current count, so with three entries the loop pops
        // three times and leaves the stack empty before the root is added.
        for (i in 1..this.fragmentManager.backStackEntryCount) {
            this.fragmentManager.popBackStackImmediate()
        }

        val t = fragmentManager.beginTransaction()
        t.add(containerViewId, rootFragment, rootFragment.navigateTag)
        // The root gets its own entry, which is the one entry canPop keeps on the stack.
        t.addToBackStack(rootFragment.navigateTag)
        t.commit()
    }

    private fun checkFragmentMangerState() : Boolean {
        // FragmentManager throws IllegalStateException when committing after state is saved, so
        // callers return early instead.
        val result = !fragmentManager.isStateSaved && !fragmentManager.isDestroyed
        return result
    }

    open fun push(fragment: NavigatableFragment, enter : Int, exit : Int, popEnter : Int, popExit : Int) {
        if (!checkFragmentMangerState()) return

        // Notifies the current top before the new fragment replaces it in the container.
        topFragment?.willPush(fragment)

        val t = fragmentManager.beginTransaction()
        t.setCustomAnimations(enter, exit, popEnter, popExit)
        t.replace(containerViewId, fragment, fragment.navigateTag)
        t.addToBackStack(fragment.navigateTag)
        t.commit()
    }

    fun push(fragment: NavigatableFragment, animated: Boolean = true) {
        // An unanimated push skips the enter and exit animations but keeps the pop ones, so going
        // back from it is still animated.
        if (animated)
            push(fragment, R.anim.library_navigation_enter, R.anim.library_navigation_exit, R.anim.library_navigation_pop_enter, R.anim.library_navigation_pop_exit)
        else
            push(fragment, 0, 0, R.anim.library_navigation_pop_enter, R.anim.library_navigation_pop_exit)
    }

    val canPop: Boolean
        get() {
            // One entry is the root, so at least two are needed before pop does anything.
            return this.fragmentManager.backStackEntryCount > 1
        }

    fun pop(animated: Boolean = true) {
        if (this.fragmentManager.backStackEntryCount > 1) {
            topFragment?.willPop()
            // Pops synchronously, so topFragment and canPop already show the new state on the next
            // loop check below.
            this.fragmentManager.popBackStackImmediate()
        }
    }

    fun popToRoot(animated: Boolean = true) {
        // Ends with only the root entry left.
        while (canPop) {
            pop(animated)
        }
    }

    fun popTo(clazz: Class<out NavigatableFragment>, animated: Boolean = true) {
        while (true) {
            // Matches the exact class, not subclasses, and keeps the first match from the top
            // visible; with no match it stops at the root.
            if (topFragment?.javaClass == clazz) break
            if (!canPop) break
            pop(animated)
        }
    }

    fun popBefore(clazz: Class<out NavigatableFragment>, animated: Boolean = true) {
        var exit = false
        while (!exit && canPop) {
            // Unlike popTo, the matching fragment is popped too. For the stack Root, A, B, C and
            // clazz A, it pops C, B, then A, leaving Root; with no match it also stops at the
            // root.
            if (topFragment?.javaClass == clazz) exit = true
            pop(animated)
        }
    }
}
