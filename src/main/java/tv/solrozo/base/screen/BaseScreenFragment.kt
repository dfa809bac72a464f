/*
 * Base screen fragment that finds its presenter, arguments and view model classes from its own
 * class name, builds the presenter by reflection, and passes its lifecycle callbacks on to it.
 * Arguments travel as a JSON string in the bundle. They are parsed when set, then handed to
 * onArgumentsReady and the view model in onCreate. LiveData fields on the view model for toast,
 * loading, empty state and title drive the shared layout, whose binding exists only between
 * onCreateView and onDestroyView. Back presses go to child screens first, then pop the navigator
 * or finish the activity. Screens that are a Scope keep a scope id across state saves and clear
 * their scoped data once no fragment is left under their tag.
 */
package tv.solrozo.base.screen

import android.content.Context
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.annotation.CallSuper
import androidx.lifecycle.ViewModelProvider
import com.umeng.analytics.MobclickAgent
import java.lang.ref.WeakReference
import kotlin.reflect.KClass
import tv.solrozo.base.BaseApplication
import tv.solrozo.base.BaseModel
import tv.solrozo.base.R
import tv.solrozo.base.scopedDataStoreManager
import tv.solrozo.libraries.R as LibR
import tv.solrozo.libraries.ui.applyInsetsToChildren
import tv.solrozo.libraries.navigation.Navigator
import tv.solrozo.libraries.ui.view.NavigationBar

open class BaseScreenFragment<ArgumentsType : BaseArguments,
        ViewModelType : BaseViewModel<ArgumentsType>,
        PresenterType : BasePresenter<ArgumentsType, ViewModelType>> : RootScreenFragment() {


    /**
     * These resolvers run from property initializers while the base class is being built, so an
     * override must not rely on fields of the subclass.
     */
    @Suppress("UNCHECKED_CAST")
    open fun resolvePresenterClass(): KClass<PresenterType> {
        val className = javaClass.name
        // The class name must end in "Fragment": for example, "a.b.LoginFragment" becomes
        // "a.b.LoginPresenter". Class.forName throws if no such class exists.
        val presenterClassName = className.substring(0, className.length - "Fragment".length) + "Presenter"
        return Class.forName(presenterClassName).kotlin as KClass<PresenterType>
    }

    val presenterClass : KClass<PresenterType> = resolvePresenterClass()

    @Suppress("UNCHECKED_CAST")
    open fun resolveArgumentsClass(): KClass<ArgumentsType> {
        val className = javaClass.name
        val presenterClassName = className.substring(0, className.length - "Fragment".length) + "Arguments"
        // Unlike the view model lookup, there is no fallback here, so a missing Arguments class
        // makes construction throw.
        return Class.forName(presenterClassName).kotlin as KClass<ArgumentsType>
    }

    val argumentsClass : KClass<ArgumentsType> = resolveArgumentsClass()

    @Suppress("UNCHECKED_CAST")
    open fun resolveViewModelClass(): KClass<ViewModelType> {
        val className = javaClass.name
        val presenterClassName = className.substring(0, className.length - "Fragment".length) + "ViewModel"
        return try {
            Class.forName(presenterClassName).kotlin
        } catch (e: Throwable) {
            // Any lookup failure falls back to the plain BaseViewModel, so a screen needs no view
            // model class of its own.
            BaseViewModel::class
        } as KClass<ViewModelType>
    }

    /**
     * The presenter class needs a public no-argument constructor; getConstructor throws otherwise.
     */
    val presenter: PresenterType = presenterClass.java.getConstructor().newInstance()

    private val bindingHolder = BaseScreenFragmentViewBindingHolder()

    /**
     * Reads presenter.viewModel, which this class assigns only in onCreate.
     */
    val viewModel: ViewModelType get() = presenter.viewModel

    /**
     * True when the activity back stack holds exactly one entry; onCreateView then removes the
     * back icon.
     */
    var isSingleEntry = false

    open val fragmentBackgroundColor : Int? get() = null

    /**
     * Valid only while the binding exists, between onCreateView and onDestroyView.
     */
    val navigationBar: NavigationBar get() = bindingHolder.binding.navigationBar

    /** The navigator this screen pushes to and pops from. */
    fun navigationHost(): Navigator? = navigator

    open val orientation: Int get() = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED

    open val fullscreen = false

    fun parseArguments(bundle: Bundle?): ArgumentsType {
        // A missing bundle or missing key parses "{}", which yields an arguments object with
        // default values.
        return BaseModel.fromJsonClass(argumentsClass, bundle?.getString("FRAGMENT_JSON_PARAM_KEY") ?: "{}")
    }

    override fun setArguments(bundle: Bundle?) {
        // Parsing here caches the result on the presenter, so onCreate can reuse it instead of
        // parsing again.
        presenter.arguments = parseArguments(bundle)
        super.setArguments(bundle)
    }

    open fun onArgumentsReady(arguments: ArgumentsType) {}

    /**
     * A nested screen leaves back handling, orientation, system UI and its scope to the parent
     * screen, and hides its own navigation bar unless a subclass decides otherwise.
     */
    open fun isNavigationBarHidden(): Boolean = isNested

    /**
     * shouldHideNavigationBar calls this, which calls isNavigationBarHidden, which defaults to
     * isNested; each step is an override point.
     */
    open fun isNavigationBarHidden2(): Boolean = isNavigationBarHidden()

    open fun isSwipeBackEnabled(): Boolean = swipeBackEnabled

    open fun isLightStatusBar(): Boolean = statusIconBlack

    /** The screen's own id for its scoped data, set in onCreate when the screen is a Scope. */
    var scopeId: String? = null

    /**
     * For a top-level screen, this pops when the navigator holds more than one entry and finishes
     * the activity otherwise; nested screens do nothing here.
     */
    open fun handleBack(): Boolean {
        if (!isNested) {
            val screenNavigator = navigator ?: return false
            if (screenNavigator.hasMultipleEntries()) {
                screenNavigator.pop()
            } else {
                requireScreenActivity().finish()
            }
        }
        return false
    }

    fun dispatchBackPressed() : Boolean {
        // any stops at the first child screen that consumes the press, so later children are not
        // asked.
        return childScreens.any { it.onBackPressed() }
    }

    override fun onBackPressed(): Boolean {
        if (dispatchBackPressed()) {
            return true
        }
        return handleBack()
    }

    override fun onSaveState(outState: Bundle) {
    }

    override fun onRestoreState(state: Bundle) {
    }

    override fun onVisibilityChanged(visible: Boolean) {
        // Each child screen gets the same visibility change as its parent.
        childScreens.forEach {
            it.onVisibilityChanged(visible)
        }
    }

    override val swipeBackEnabled: Boolean
        get() = true

    open val statusIconBlack: Boolean
        get() = true

    open val systemUiFlags: Int
        get() {
            // A light status bar gives LIGHT_STATUS_BAR|LAYOUT_FULLSCREEN, otherwise
            // LAYOUT_STABLE|LAYOUT_FULLSCREEN; fullscreen adds FULLSCREEN to either.
            val flags = if (isLightStatusBar()) View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN else View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            return if (fullscreen) flags or View.SYSTEM_UI_FLAG_FULLSCREEN else flags
        }

    open fun shouldHideNavigationBar(): Boolean {
        return isNavigationBarHidden2()
    }

    /** The navigation bar title; setting it is setTitle. */
    var title: String
        /**
         * JvmName renames the accessors because the default setter, setTitle(String), would clash
         * on the JVM with the setTitle function. Because setTitle posts its value later, reading
         * right after a set can return the old title.
         */
        @JvmName("titleValue") get() = viewModel.textLiveData.value ?: ""
        @JvmName("assignTitle") set(value) = setTitle(value)

    open fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return null
    }

    /**
     * Children are cleared first, then this screen's own scope data.
     */
    @CallSuper
    override fun clearScope() {
        super.clearScope()
        childScreens.forEach { subFragment ->
            subFragment.clearScope()
        }
        if (this is Scope) {
            val storedScopeId = scopedDataStoreManager.scopeIdManager.getScopeId(javaClass)
            // The scope is cleared only when the id stored for this class is still this instance's
            // id, so a newer instance of the same class that registered its own id keeps its data.
            if (storedScopeId != null && storedScopeId == scopeId) {
                clearScopeOf(javaClass)
            }
        }
    }

    // 获取传参、恢复 ScopeID、presenter onCreate 这些操作
    override fun onCreate(savedInstanceState: Bundle?) {

        // Uses the arguments cached by setArguments when present, and otherwise parses the
        // fragment's stored bundle.
        val arguments = presenter.arguments ?: parseArguments(arguments)
        // Clears the cache so the presenter does not hold stale arguments; the view model receives
        // them below.
        presenter.arguments = null

        // Runs before super.onCreate and before the view model exists.
        onArgumentsReady(arguments)

        super.onCreate(savedInstanceState)

        // 获取 Scope ID
        if (this is Scope) {
            // A restored id wins. Without one, the manager gives the class's existing id or a new
            // one. A restored id is registered again so the manager maps this class to it.
            if (savedInstanceState != null) {
                scopeId = savedInstanceState.getString("BaseScreenFragmentScopeIdKey")
            }
            val scopedDataStoreManager = scopedDataStoreManager.scopeIdManager
            if (scopeId == null) {
                scopeId = scopedDataStoreManager.getOrCreateScopeId(javaClass)
            } else {
                scopedDataStoreManager.putScopeId(javaClass, scopeId!!)
            }
        }

        isSingleEntry = requireScreenActivity().supportFragmentManager.backStackEntryCount == 1

        // ViewModelProvider(this) ties the view model to this fragment's store, so it outlives
        // configuration changes, while the presenter and arguments are set again on each onCreate.
        presenter.viewModel = ViewModelProvider(this)[resolveViewModelClass().java]
        presenter.lifecycle = lifecycle
        presenter.fragment = this
        presenter.viewModel.arguments = arguments

        // Runs last, after the view model, lifecycle, fragment and arguments are wired.
        presenter.onCreate(savedInstanceState)
    }

    // 构建视图
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        viewModel.toastLiveData.observe(viewLifecycleOwner) {
            // After showing, the toast is reset to null so it is not shown again when a new view
            // observes the same LiveData; the null check skips that reset value.
            if (it != null) {
                showToast(it.message)
                viewModel.toastLiveData.postValue(null)
            }
        }

        viewModel.loadingLiveData.observe(viewLifecycleOwner) {
            showLoadingView(it)
        }

        viewModel.emptyLiveData.observe(viewLifecycleOwner) {
            showEmptyView(it)
        }

        viewModel.textLiveData.observe(viewLifecycleOwner) {
            bindingHolder.binding.navigationBar.title = it
        }

        val layout = inflater.inflate(R.layout.base_screen_fragment, container, false)
        (layout as? ScreenFragmentContainerView)?.weakFragment = WeakReference(this)
        val backgroundColor = fragmentBackgroundColor ?: colorOf(R.color.base_default_fragment_background)
        layout.setBackgroundColor(backgroundColor)
        bindingHolder.binding = BaseScreenFragmentViewBinding(layout)

        val navigationBar = bindingHolder.binding.navigationBar
        navigationBar.fitsSystemWindows = !fullscreen
        // The left icon takes the same path as a system back press.
        navigationBar.setLeftIconOnClickListener { onBackPressed() }
        if (isSingleEntry) {
            navigationBar.setLeftIcon(null as android.graphics.drawable.Drawable?)
        }

        if (shouldHideNavigationBar()) {
            navigationBar.visibility = View.GONE
            // With the bar gone, window insets go to the children through applyInsetsToChildren;
            // when that returns null, the original insets are returned.
            layout.setOnApplyWindowInsetsListener { v, insets ->
                if (v is ViewGroup) {
                    v.applyInsetsToChildren(insets) ?: insets
                } else {
                    insets
                }
            }
        }

        val contentContainer = bindingHolder.binding.contentContainer
        val contentView = onCreateContentView(inflater, contentContainer, savedInstanceState)
        if (contentView != null) {
            // Content with no background of its own gets the screen's background color.
            contentView.background ?: contentView.setBackgroundColor(backgroundColor)
            contentContainer.addView(contentView)
        }

        return layout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Syncs the current loading state and title into the new view without waiting for LiveData
        // delivery; requireValue needs loadingLiveData to already hold a value.
        showLoadingView(presenter.viewModel.loadingLiveData.requireValue())
        bindingHolder.binding.navigationBar.title = viewModel.textLiveData.value ?: ""

        viewCreated = true
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Once cleared, show*View and setDarkNavigationBar return early through their hasBinding
        // checks.
        bindingHolder.clearBinding()

        presenter.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()

        presenter.onDestroy()
        presenter.fragment = null

        if (!isNested) {
            // If the parent FragmentManager still holds a fragment under this tag, the scope is
            // kept; otherwise it is cleared.
            val nextFragment = parentFragmentManager.findFragmentByTag(fragmentTag)
            if (nextFragment == null) {
                clearScope()
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {

        super.onSaveInstanceState(outState)

        presenter.onSaveInstanceState(outState)

        scopeId?.let {
            // Saved under the key that onCreate reads, so a recreated screen keeps its scope id.
            outState.putString("BaseScreenFragmentScopeIdKey", it)
        }
    }

    override fun onResume() {
        super.onResume()

        if (!isNested) {
            // Orientation and system UI flags are applied only by top-level screens; nested
            // screens leave them to their parent.
            requireScreenActivity().requestedOrientation = orientation
        }

        if (!BaseApplication.instance.isMainProcess()) {
            try {
                // Analytics page tracking runs only outside the main process; errors are printed
                // and swallowed so they cannot break the lifecycle callback.
                MobclickAgent.onPageStart(javaClass.name)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }

        if (!isNested) {
            requireScreenActivity().window.decorView.systemUiVisibility = systemUiFlags
        }

        presenter.onResume()
    }

    override fun onPause() {
        super.onPause()

        if (!BaseApplication.instance.isMainProcess()) {
            try {
                MobclickAgent.onPageEnd(javaClass.name)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }

        presenter.onPause()
    }

    override fun onStart() {
        super.onStart()

        presenter.onStart()
    }

    override fun onStop() {
        super.onStop()

        presenter.onStop()
    }

    fun setTitle(title: String) {
        // postValue applies the title later on the main thread, so it can be called from any
        // thread.
        viewModel.textLiveData.postValue(title)
    }

    // 隐藏键盘
    open fun hideKeyboard() {
        // Without a view there is no window token, so nothing is hidden.
        val currentView = view ?: return
        (activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.let {
            it.hideSoftInputFromWindow(currentView.windowToken, 0)
        }
    }

    // 显示键盘
    open fun showKeyboard(textEdit: View) {
        (activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.let {
            it.showSoftInput(textEdit, 0)
        }
    }

    // 切换键盘
    open fun toggleKeyboard() {
        (activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.let {
            it.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
        }
    }

    private var viewCreated = false

    fun isViewCreated(): Boolean {
        return viewCreated
    }

    open fun showLoadingView(viewData: LoadingViewData) {
        // Calls that arrive outside the view's lifetime are ignored.
        if (!bindingHolder.hasBinding()) {
            return
        }
        val binding = bindingHolder.binding
        binding.inflateLoadingView()
        binding.setLoadingViewData(viewData)
    }

    open fun showEmptyView(viewData: EmptyViewData) {
        if (!bindingHolder.hasBinding()) {
            return
        }
        val binding = bindingHolder.binding
        binding.inflateEmptyView()
        binding.setEmptyViewData(viewData)
    }

    fun hideEmptyView() {
        // setValue must run on the main thread, unlike the postValue calls used for loading.
        viewModel.emptyLiveData.setValue(EmptyViewData(false))
    }

    fun showEmptyViewWithText(drawableResId: Int, text: String) {
        viewModel.emptyLiveData.setValue(EmptyViewData(true, drawableResId, text))
    }

    fun showLoading() {
        viewModel.loadingLiveData.postValue(LoadingViewData(true))
    }

    fun hideLoading() {
        viewModel.loadingLiveData.postValue(LoadingViewData(false))
    }

    fun showLoadingText(text: String) {
        // copy keeps the other loading fields and changes only the text; requireValue needs an
        // existing value.
        viewModel.loadingLiveData.setValue(viewModel.loadingLiveData.requireValue().copy(text = text))
    }

    fun setDarkNavigationBar(backgroundColor: Int = Color.BLACK, isLeftIconWhite: Boolean = false) {
        // Sets the given background. Unless isLeftIconWhite is true, it also puts in the white
        // back drawable; it does nothing when no binding exists.
        if (!bindingHolder.hasBinding()) {
            return
        }
        val navigationBar = bindingHolder.binding.navigationBar
        navigationBar.setBackgroundColor(backgroundColor)
        if (!isLeftIconWhite) {
            navigationBar.setLeftIcon(LibR.drawable.ui_navigation_bar_back_white)
        }
    }

    companion object {

        private fun doNothing() {
        }
    }

}
