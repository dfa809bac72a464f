/*
 * Base fragment that inflates a data binding for its layout, ties it to the view lifecycle and
 * drops it when the view is destroyed, then runs the subclass hooks once the view exists. The
 * loading helpers forward to the host activity when it is a BaseVMActivity, and the new-screen
 * helper builds the same extras as the activity version.
 */
package tv.solrozo.base

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import tv.solrozo.base.screen.BaseArguments
import tv.solrozo.base.screen.BasePresenter
import tv.solrozo.base.screen.BaseScreenFragment
import tv.solrozo.base.screen.BaseViewModel

abstract class BaseVMFragment<T : ViewDataBinding> constructor(
    @LayoutRes private val layoutId: Int
) : Fragment(layoutId) {
    /**
     * Non-null only between onCreateView and onDestroyView; binding throws if read outside that
     * window.
     */
    var _binding: T? = null
    val binding: T
        get() = _binding!!

    /**
     * attachToRoot is false because the fragment manager attaches the returned root; using
     * viewLifecycleOwner makes layout-bound LiveData stop with the view. The cast to T is
     * unchecked.
     */
    private fun inflateBinding(inflater: LayoutInflater, layoutId: Int, container: ViewGroup?): T {
        return DataBindingUtil.inflate<ViewDataBinding>(
            inflater, layoutId, container, false
        ).apply {
            lifecycleOwner = viewLifecycleOwner
        } as T
    }

    /**
     * onCreateView inflates from this rather than the constructor value, so subclasses may
     * override it.
     */
    @LayoutRes
    protected open fun getLayoutId() = layoutId

    /**
     * Does nothing when the host activity is not a BaseVMActivity.
     */
    fun dismissLoadingDialog() {
        (activity as? BaseVMActivity<*, *>)?.dismissLoadingDialog()
    }

    fun <ArgumentsType: BaseArguments, ViewModelType: BaseViewModel<ArgumentsType>, PresenterType: BasePresenter<ArgumentsType, ViewModelType>> pushScreenInNewActivity(
        fragmentClass: Class<out BaseScreenFragment<ArgumentsType, ViewModelType, PresenterType>>,
        arguments: ArgumentsType? = null
    ) {
        val intent = Intent(requireContext(), DefaultScreenActivity::class.java)
        val bundle = Bundle().apply {
            putSerializable(DefaultScreenActivity.ROOT_FRAGMENT_CLASS_KEY, fragmentClass)
            arguments?.let { putString(DefaultScreenActivity.ARGUMENTS_JSON_KEY, it.toJsonString()) }
        }
        intent.putExtras(bundle)
        startActivity(intent)
    }

    fun showLoading() {
        (activity as? BaseVMActivity<*, *>)?.showLoading()
    }

    fun showLoadingNonCancelable() {
        (activity as? BaseVMActivity<*, *>)?.showLoadingNonCancelable()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        _binding = inflateBinding(inflater, getLayoutId(), container)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    abstract fun initViews()
    abstract fun initListeners()
    abstract fun initData()

    /** Subclasses collect their view model's data here; runs right after initListeners. */
    open fun startObserve() {}

    /**
     * Hooks run before super.onViewCreated, in the same order as in BaseVMActivity.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initViews()
        initListeners()
        startObserve()
        initData()
        super.onViewCreated(view, savedInstanceState)
    }
}
