/*
 * Router whose navigator reads as a ScreenNavigator, or null for any other type.
 */
package tv.solrozo.base

import tv.solrozo.navigation.Navigator
import tv.solrozo.navigation.Router

class ScreenRouter : Router() {
    var screenNavigator: ScreenNavigator?
        get() = navigator as? ScreenNavigator
        set(value) {
            navigator = value
        }
}
