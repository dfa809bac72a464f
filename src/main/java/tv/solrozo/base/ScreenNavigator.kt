/*
 * Navigator that builds fragments from a class plus optional arguments through the router, handing
 * the arguments over as a JSON string, and holds RootScreenFragment pushes behind a login check.
 * loginManager and isLoggedIn are lateinit and must be assigned before a push reaches a fragment
 * that needs login, or reading them throws UninitializedPropertyAccessException.
 */
package tv.solrozo.base

import androidx.fragment.app.FragmentManager
import kotlin.reflect.KClass
import tv.solrozo.navigation.NavigatableFragment
import tv.solrozo.navigation.Navigator

class ScreenNavigator(
    fragmentManager: FragmentManager,
    containerViewId: Int,
    listener: Navigator.Listener? = null
) : Navigator(
    fragmentManager,
    containerViewId,
    listener
) {
    lateinit var loginManager: LoginManager
    lateinit var isLoggedIn: () -> Boolean

    /**
     * The generic bounds make the compiler match the arguments type to the screen's fragment
     * class; if createFragment returns null, nothing is pushed.
     */
    fun <ArgumentsType : BaseArguments, ViewModelType : BaseViewModel<ArgumentsType>, PresenterType : BasePresenter<ArgumentsType, ViewModelType>> pushScreen(
        fragmentClass: Class<out BaseScreenFragment<ArgumentsType, ViewModelType, PresenterType>>,
        arguments: ArgumentsType? = null,
        animated: Boolean = true
    ) {
        getRouter().createFragment(
            fragmentClass,
            arguments?.toJsonString()
        )?.let { push(it, animated) }
    }

    override fun push(fragment: NavigatableFragment, enter: Int, exit: Int, popEnter: Int, popExit: Int) {
        // Only RootScreenFragment instances are checked for login; any other fragment is pushed directly.
        if (fragment !is RootScreenFragment) return super.push(fragment, enter, exit, popEnter, popExit)

        // When login is needed the push waits for the login flow's callback, and on failure the
        // fragment is dropped and never shown.
        if (fragment.needLogin && !isLoggedIn()) {
            loginManager.pushLoginFragment(this) { success ->
                if (success) {
                    super.push(fragment, enter, exit, popEnter, popExit)
                }
            }
        } else {
            super.push(fragment, enter, exit, popEnter, popExit)
        }
    }

    fun push(fragmentClass: Class<out NavigatableFragment>, arguments: BaseModel? = null, animated: Boolean = true) {
        getRouter().createFragment(fragmentClass, arguments?.toJsonString())?.let { push(it, animated) }
    }

    fun setRootFragment(fragmentClass: Class<out NavigatableFragment>, arguments: BaseModel? = null) {
        getRouter().createFragment(fragmentClass, arguments?.toJsonString())?.let { setRootFragment(it) }
    }

    /**
     * KClass overloads only unwrap to the Java class and delegate.
     */
    fun push(fragmentClass: KClass<out NavigatableFragment>, arguments: BaseModel? = null, animated: Boolean = true) {
        push(fragmentClass.java, arguments, animated)
    }

    fun setRootFragment(fragmentClass: KClass<out NavigatableFragment>, arguments: BaseModel? = null) {
        setRootFragment(fragmentClass.java, arguments)
    }
}
