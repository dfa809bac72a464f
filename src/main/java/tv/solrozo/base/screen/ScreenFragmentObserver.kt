package tv.solrozo.base.screen

/**
 * Registered on one RootScreenFragment through addScreenObserver; told when its view is destroyed.
 */
abstract class ScreenFragmentObserver {
    open fun onDestroyView() {
    }
}
