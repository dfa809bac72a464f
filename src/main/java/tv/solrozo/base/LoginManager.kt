/*
 * Pushes a login screen through a navigator and reports success through a callback.
 */
package tv.solrozo.base

interface LoginManager
{
    fun pushLoginFragment(navigator:ScreenNavigator,
                          onLoginFinished:(success:Boolean)->Unit)
}
