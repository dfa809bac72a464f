package tv.solrozo.base.screen

/**
 * Registered for every screen through RootScreenFragment.addLifecycleObserver.
 */
interface ScreenFragmentLifecycleObserver {
    fun onScreenAttached(fragment: RootScreenFragment) {
    }

    fun onScreenDetached(fragment: RootScreenFragment) {
    }

    fun onDestroyView() {
    }
}
