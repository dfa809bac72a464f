/*
 * Base Fragment that links a screen to its Presenter, ViewModel and Arguments classes, found by
 * the subclass's class name. It builds a shared layout with a navigation bar, a content container,
 * and loading and blank views that are inflated when first shown. In onCreate it creates the
 * Presenter, gets the ViewModel from a provider scoped to this fragment, parses the arguments JSON
 * from the Bundle, and observes the ViewModel's loading and blank LiveData. Every lifecycle
 * callback from onCreate to onDestroy, except onCreateView, does the fragment's own work first and
 * then calls the matching Presenter method. presenter and viewModel work only after onCreate, and
 * the view fields only after onCreateView.
 */
package tv.solrozo.base

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.CallSuper
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.lifecycle.ViewModelProvider

import com.bytedance.applog.AppLog

import kotlin.reflect.KClass

import org.json.JSONObject

import tv.solrozo.library.ui.NavigationBar
import tv.solrozo.library.ui.dispatchWindowInsets

/**
 * 界面 Fragment 基类
 */
open class BaseScreenFragment<ArgumentsType : BaseArguments, ViewModelType : BaseViewModel<ArgumentsType>,
        PresenterType : BasePresenter<ArgumentsType, ViewModelType>> : RootScreenFragment() {

    /**
     * Becomes true at the end of onViewCreated, after presenter.onViewCreated has run, so
     * subclasses can check whether the first view setup is done.
     */
    @Suppress("NON_FINAL_MEMBER_IN_FINAL_CLASS")
    protected var created = false

    /**
     * Set in onCreateView; reading these lateinit fields before then throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var navigationBar: NavigationBar
    protected lateinit var loadingViewStub: ViewStub
    protected lateinit var blankViewStub: ViewStub
    protected lateinit var contentContainer: FrameLayout
    /**
     * Null until the matching ViewStub is inflated on first show; onDestroyView resets it to null,
     * so a new view hierarchy inflates its own stub.
     */
    protected var loadingView: View? = null
    protected var loadingTextView: TextView? = null
    protected var blankView: View? = null
    protected var blankImageView: ImageView? = null

    @Suppress("UNCHECKED_CAST")
    protected open fun __getPrensterType(): KClass<PresenterType> {
        val classFullName = javaClass.name
        // Assumes the class name ends in "Fragment" and drops its last 8 characters, e.g.
        // "tv.solrozo.home.HomeFragment" becomes "tv.solrozo.home.Home", which looks up
        // "tv.solrozo.home.HomePresenter". If that class is missing, Class.forName throws.
        val baseClassFullName = classFullName.substring(0, classFullName.length - "Fragment".length)
        val presenterClass = Class.forName("${baseClassFullName}Presenter")
        return presenterClass.kotlin as KClass<PresenterType>
    }

    @Suppress("UNCHECKED_CAST")
    protected open fun __getViewModelType(): KClass<ViewModelType> {
        val classFullName = javaClass.name
        val baseClassFullName = classFullName.substring(0, classFullName.length - "Fragment".length)
        return try {
            val viewModelClass = Class.forName("${baseClassFullName}ViewModel")
            viewModelClass.kotlin as KClass<ViewModelType>
        } catch (error: Throwable) {
            BaseViewModel::class as KClass<ViewModelType>
        }
    }

    @Suppress("UNCHECKED_CAST")
    protected open fun __getArgumentsType(): KClass<ArgumentsType> {
        val classFullName = javaClass.name
        val baseClassFullName = classFullName.substring(0, classFullName.length - "Fragment".length)
        val argumentsClass = Class.forName("${baseClassFullName}Arguments")
        return argumentsClass.kotlin as KClass<ArgumentsType>
    }

    /**
     * Filled in onCreate from the lookup methods above; the private setter keeps subclasses from
     * replacing it.
     */
    protected lateinit var presenterType: KClass<PresenterType>
        private set

    protected lateinit var argumentsType: KClass<ArgumentsType>
        private set

    /**
     * Presenter
     */
    lateinit var presenter: PresenterType
        private set

    /**
     * View Model
     */
    val viewModel: ViewModelType
        get() = presenter.viewModel

    /**
     * 是否是根页面
     */
    protected var isRootPage = false

    /**
     * 是否是子Fragment
     */
    protected open val isChild: Boolean
        get() = false

    /**
     * 是否隐藏导航栏
     */
    protected open val isNavigationBarHidden: Boolean
        get() = isChild

    /**
     * 是否可以设置导航栏背景色和透明度
     * 设置为true时，导航栏会和contentView重叠显示
     */
    protected open val isFullScreenMode: Boolean
        get() = isChild

    /**
     * 是否隐藏状态栏
     */
    @Suppress("PropertyGetterSetterNames")
    protected open val hideStatusBar: Boolean
        get() = false

    /**
     * 状态栏是否是浅色主题的
     */
    @Suppress("PropertyGetterSetterNames")
    protected open val useLightStatusBar: Boolean
        get() = true

    /**
     * 状态栏的样式
     */
    @Suppress("PropertyGetterSetterNames")
    protected open val statusBarStyle: Int
        get() {
            // Example: with useLightStatusBar true and hideStatusBar false, the style is
            // LIGHT_STATUS_BAR | LAYOUT_FULLSCREEN. Setting hideStatusBar adds
            // SYSTEM_UI_FLAG_FULLSCREEN in either branch. onResume writes the result to the
            // activity's decor view.
            var style: Int = if (useLightStatusBar) {
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            } else {
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            }
            style = if (hideStatusBar) {
                style or View.SYSTEM_UI_FLAG_FULLSCREEN
            } else {
                style
            }
            return style
        }

    /**
     * 标题
     */
    var title: CharSequence
        get() = this.navigationBar.title
        set(value) {
            // Goes straight to navigationBar, so setting the title before onCreateView throws
            // because the lateinit field is not yet set.
            this.navigationBar.title = value
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment counts as the root page only when it is the single entry on the activity's
        // back stack; onCreateView then removes the back icon.
        this.isRootPage = this.containerActivity.supportFragmentManager.backStackEntryCount == 1
        this.argumentsType = this.__getArgumentsType()
        this.presenterType = this.__getPrensterType()
        val viewModelType = this.__getViewModelType()
        // 创建Presenter和ViewModel
        this.presenter = this.presenterType.java.newInstance()
        // The Presenter is built with newInstance, so it needs a public no-argument constructor.
        // The ViewModel comes from a provider scoped to this fragment and must be set before the
        // arguments below, because viewModel reads presenter.viewModel.
        this.presenter.viewModel = ViewModelProvider(this).get(viewModelType.java)
        this.presenter.lifecycle = this.lifecycle
        this.presenter.fragment = this
        // With no Bundle or no key, "{}" is parsed, so BaseModel.create gets an empty JSON object
        // and never null. The arguments are parsed again on every onCreate and replace whatever
        // the ViewModel held.
        val argumentsJson = this.arguments?.getString(FRAGMENT_JSON_PARAM_KEY) ?: "{}"
        this.viewModel.arguments = BaseModel.create(this.argumentsType, argumentsJson)
        // 处理ViewModel
        this.viewModel.showLoadingView.observe(this) {
            if (it) {
                this.doShowLoadingView()
            } else {
                this.doHideLoadingView()
            }
        }
        // A non-null drawable id shows the blank view with that image; null hides it.
        this.viewModel.blankViewResId.observe(this) {
            if (it != null) {
                this.showBlankView(it)
            } else {
                this.hideBlankView()
            }
        }
        // 由Presenter处理业务逻辑
        this.presenter.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // 从xml创建根视图
        val rootView = inflater.inflate(R.layout.base_screen_fragment, container, false)
        rootView.setBackgroundColor(getColor(R.color.base_default_fragment_background))
        // 处理特殊视图
        this.navigationBar = rootView.findViewById(R.id.navigation_bar)
        // When the status bar is hidden, the navigation bar stops fitting system windows.
        this.navigationBar.fitsSystemWindows = !this.hideStatusBar
        this.navigationBar.setLeftIconOnClickListener {
            onBackPressed()
        }
        if (this.isRootPage) {
            this.navigationBar.setLeftIcon(null)
        }
        this.loadingViewStub = rootView.findViewById(R.id.loading_view_stub)
        this.blankViewStub = rootView.findViewById(R.id.blank_view_stub)
        this.contentContainer = rootView.findViewById(R.id.content_container)
        // 处理contentView
        val contentView = this.onCreateContentView(inflater, this.contentContainer, savedInstanceState)
        if (contentView != null) {
            if (contentView.background == null) {
                contentView.setBackgroundColor(getColor(R.color.base_default_fragment_background))
            }
            this.contentContainer.addView(contentView)
        }
        // In full-screen mode the bar is removed from the layout. Otherwise it takes the content
        // view's background before hide(). For example, a child fragment with default settings
        // reaches the GONE branch, because both flags follow isChild.
        if (this.isNavigationBarHidden) {
            if (this.isFullScreenMode) {
                this.navigationBar.visibility = View.GONE
            } else {
                if (contentView != null) {
                    this.navigationBar.background = contentView.background
                }
                this.navigationBar.hide()
            }
        }
        // Only when the bar ended up GONE does the root pass window insets on to its children
        // through dispatchWindowInsets.
        if (this.navigationBar.visibility == View.GONE) {
            rootView.setOnApplyWindowInsetsListener { v, insets ->
                (v as? ViewGroup)?.dispatchWindowInsets(insets)
            }
        }
        return rootView
    }

    /**
     * 创建内容视图
     */
    protected open fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 初始化占位视图
        if (this.viewModel.blankViewResId.value != null) {
            this.showBlankView(this.viewModel.blankViewResId.value!!)
        }
        // 如果有loading请求，显示出来
        if (this.viewModel.showLoadingView.value == true) {
            this.doShowLoadingView()
        }
        this.presenter.onViewCreated(savedInstanceState)
        this.created = true
    }

    override fun onStart() {
        super.onStart()
        this.presenter.onStart()
    }

    override fun onResume() {
        super.onResume()
        // When isChild is true, the activity's bottom bar color and system UI flags are left
        // unchanged.
        if (!this.isChild) {
            this.containerActivity.setBottomNavigationBarColor(this.bottomNavigationBarColor)
        }
        // Failures in the analytics event are caught and printed, so presenter.onResume still
        // runs.
        try {
            val params = JSONObject()
            params.put("page", javaClass.name)
            AppLog.onEventV3("onFragmentResume", params)
        } catch (error: Throwable) {
            error.printStackTrace()
        }
        if (!this.isChild) {
            this.containerActivity.window.decorView.systemUiVisibility = this.statusBarStyle
        }
        this.presenter.onResume()
    }

    override fun onPause() {
        super.onPause()
        // The same guarded AppLog event as in onResume, under the name onFragmentPause.
        try {
            val params = JSONObject()
            params.put("page", javaClass.name)
            AppLog.onEventV3("onFragmentPause", params)
        } catch (error: Throwable) {
            error.printStackTrace();
        }
        this.presenter.onPause()
    }

    override fun onStop() {
        super.onStop()
        this.presenter.onStop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops views from the old hierarchy, so the next show inflates the new layout's stubs
        // instead of reusing detached views.
        this.loadingView = null
        this.loadingTextView = null
        this.blankView = null
        this.presenter.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        this.presenter.onDestroy()
        // After this the presenter no longer refers to the destroyed fragment.
        this.presenter.fragment = null
        // onFinish runs only when the parent fragment manager holds no fragment under navigateTag.
        if (this.parentFragmentManager.findFragmentByTag(this.navigateTag) == null) {
            this.onFinish()
        }
    }

    /**
     * 界面结束时回调
     */
    @CallSuper
    @Suppress("unused")
    open fun onFinish() {
        // Marked CallSuper: overrides must call super so that a Scope implementation clears the
        // ViewModels scoped to its class.
        if (this is Scope) {
            this.clearScopedViewModels(this::class.java)
        }
    }

    override fun onBackPressed() {
        // Pops the navigator when it can; otherwise the whole container activity finishes.
        if (this.navigator.canPop) {
            this.navigator.pop()
        } else {
            this.containerActivity.finish()
        }
    }

    /**
     * 显示Loading视图
     */
    open fun showLoadingView() {
        // Only sets the LiveData, which must happen on the main thread as setValue requires. The
        // observer then calls doShowLoadingView, and the state survives view recreation.
        this.viewModel.showLoadingView.value = true
    }

    protected open fun doShowLoadingView() {
        // A ViewStub can be inflated only once, so the inflated view is cached and reused. Each
        // show clears the text, so call setLoadingText afterwards.
        if (this.loadingView == null) {
            this.loadingView = this.loadingViewStub.inflate()
            this.loadingTextView = this.loadingView?.findViewById(R.id.text_view)
        }
        this.loadingTextView?.text = ""
        this.loadingView?.bringToFront()
        this.loadingView?.visibility = View.VISIBLE
    }

    /**
     * 设置LoadingText
     */
    @Suppress("unused")
    fun setLoadingText(text: String) {
        // Empty text is made INVISIBLE and keeps its layout space. This does nothing until the
        // loading view is first inflated, because loadingTextView is null before then.
        this.loadingTextView?.visibility = if (text.isEmpty()) View.INVISIBLE else View.VISIBLE
        this.loadingTextView?.text = text
    }

    /**
     * 隐藏Loading视图
     */
    open fun hideLoadingView() {
        // The observer then calls doHideLoadingView, which does nothing if the view was never
        // inflated.
        this.viewModel.showLoadingView.value = false
    }

    protected open fun doHideLoadingView() {
        this.loadingView?.visibility = View.GONE
    }

    /**
     * 显示空白视图
     */
    open fun showBlankView(@DrawableRes resId: Int) {
        // Inflated once per view hierarchy, like the loading view. Calling this directly does not
        // write blankViewResId, so onViewCreated will not show the blank view again after the view
        // is recreated.
        if (this.blankView == null) {
            this.blankView = this.blankViewStub.inflate()
            this.blankImageView = this.blankView?.findViewById(R.id.blank_image_view)
        }
        this.blankImageView?.setImageResource(resId)
        this.blankView?.bringToFront()
        this.blankView?.visibility = View.VISIBLE
    }

    /**
     * 隐藏空白视图
     */
    open fun hideBlankView() {
        this.blankView?.visibility = View.GONE
    }

    /**
     * 设置标题
     */
    protected open fun setTitle(@StringRes resId: Int) {
        // With no attached context the title becomes empty.
        this.title = this.context?.getString(resId) ?: ""
    }

    /**
     * 设置导航栏为深色（黑底白字）
     */
    @Suppress("MemberVisibilityCanBePrivate")
    fun setDarkNavigationBar(@ColorInt color: Int = Color.BLACK) {
        // Defaults to black and switches the back icon to its white variant to match the dark
        // background.
        this.navigationBar.setBackgroundColor(color)
        this.navigationBar.setLeftIcon(R.drawable.ui_navigation_bar_back_white)
    }

    /**
     * 弹出键盘
     */
    @Suppress("unused")
    protected open fun showKeyboard() {
        (this.activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.toggleSoftInput(2, 0)
    }

    /**
     * 隐藏键盘
     */
    protected open fun hideKeyboard() {
        // Does nothing before the view exists or after it is destroyed; the window token comes
        // from this fragment's root view.
        this.view?.let {
            val inputMethodManager = this.activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            inputMethodManager?.hideSoftInputFromWindow(it.windowToken, 0)
        }
    }

}
