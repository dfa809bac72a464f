/*
 * Base activity that creates a view model and view binding, sets the content view, and ties the
 * view model's loading and message LiveData to a loading dialog and toasts before running the
 * subclass hooks in a fixed order. It also runs a sequential runtime permission flow:
 * requestPermissions queues the ones not yet granted, each system answer updates the shared
 * permissionState, and requestNextPermission pops the next entry until the queue is empty or a
 * denial comes back with no rationale to show, then reports the final state.
 */
package tv.solrozo.base

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import com.gyf.immersionbar.ImmersionBar
import com.therouter.TheRouter
import tv.solrozo.base.dialog.LoadingDialogFragment
import tv.solrozo.base.initializer.Initializer
import tv.solrozo.base.screen.BaseArguments
import tv.solrozo.base.screen.BasePresenter
import tv.solrozo.base.screen.BaseScreenFragment
import tv.solrozo.base.screen.BaseViewModel
import tv.solrozo.base.utils.ToastUtils
import tv.solrozo.libraries.utils.Permission

/**
 * viewModel and binding are built by the Initializer made from this activity and are lateinit, so
 * they are only usable after initBindingAndViewModel, which onCreate calls first.
 */
abstract class BaseVMActivity<VM : VMViewModel, VB : ViewBinding> : AppCompatActivity() {

    lateinit var viewModel: VM
    lateinit var binding: VB

    // Created on first use
    private val initializer: Initializer<VM, VB> by lazy { Initializer<VM, VB>(this) }

    /**
     * Set by requestPermissions and invoked with the final state when the flow ends; it is not
     * cleared afterwards.
     */
    var permissionCallback: ((PermissionState) -> Unit)? = null

    /**
     * Kept so onRequestPermissionsResult can pass the caller's cancelable flag on to
     * requestNextPermission.
     */
    var permissionsCancelable = false

    /**
     * Results carrying any other request code are ignored by this flow.
     */
    private val PERMISSION_REQUEST_CODE = 1000 // Request code for permission

    /**
     * FIFO queue of permissions still to ask, one per request; it holds only ones that were not
     * granted when the flow started.
     */
    private val pendingPermissions = ArrayList<Permission>()


    open fun onPermissionFlowFinished() {
        // to Override
    }

    open fun onPermissionResult(permission: Permission, cancelable: Boolean) {
        // to Override
    }

    // 默认为状态栏文本黑色字体, 如果状态栏是浅色则使用深色状态栏文本
    fun immersionStatusBar(view: View, darkFont: Boolean = true) {
        ImmersionBar.with(this).apply {
            titleBar(view)
            statusBarDarkFont(darkFont)
        }.init()
    }

    /**
     * Ends the flow when the queue is empty or permissionState is NotRequest, leaving any queued
     * permissions unrequested; otherwise it pops the head and asks for it alone. Example: queue
     * [B, C], B denied with a rationale gives Denied, so C is asked next and the callback later
     * receives Denied.
     */
    private fun requestNextPermission(cancelable: Boolean) {
        if (pendingPermissions.isEmpty() || permissionState == PermissionState.NotRequest) {
            onPermissionFlowFinished() // Flow is finished
            permissionCallback?.invoke(permissionState)
            return
        }

        val nextPermission = pendingPermissions.removeAt(0)

        // Request the permission
        ActivityCompat.requestPermissions(this, arrayOf(nextPermission.name), PERMISSION_REQUEST_CODE)

        // Runs as soon as the request is issued, before the user has answered; the answer arrives
        // later in onRequestPermissionsResult.
        onPermissionResult(nextPermission, cancelable)
    }

    /**
     * Shared result of the current flow; it starts at Granted, and once it is NotRequest it is
     * never moved back to Denied.
     */
    var permissionState: PermissionState = PermissionState.Granted

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String?>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == PERMISSION_REQUEST_CODE) {
            for (i in permissions.indices) {
                val permission = permissions[i]
                // Null names are skipped; grantResults is read at the same index as permissions.
                if (permission != null && grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    // Permission denied
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                        // No rationale to show: stop requesting
                        permissionState = PermissionState.NotRequest
                    } else {
                        // Denied, but may be asked again
                        if (permissionState != PermissionState.NotRequest) {
                            permissionState = PermissionState.Denied
                        }
                    }
                }
            }
            // Continues the queue after every system answer, whether granted or not.
            requestNextPermission(permissionsCancelable)
        }
    }

    /**
     * Holds the dialog shown last so it can be dismissed; reset to null on dismissal.
     */
    var loadingDialog: DialogFragment? = null


    fun showLoading() {
        showLoadingDialog(false)
    }


    fun showLoadingNonCancelable() {
        showLoadingDialog(true)
    }

    fun dismissLoadingDialog() {
        loadingDialog?.dismissAllowingStateLoss()
        loadingDialog = null
    }

    /**
     * Must run before binding or viewModel is read, because both are lateinit.
     */
    fun initBindingAndViewModel() {
        // Initialize viewModel and binding via the initializer
        viewModel = initializer.createViewModel(this)
        binding = initializer.createBinding(layoutInflater)
    }

    /**
     * Starts DefaultScreenActivity with the fragment class as a serializable extra and the
     * arguments, if given, as JSON under the keys that activity reads back.
     */
    fun <ArgumentsType: BaseArguments, ViewModelType: BaseViewModel<ArgumentsType>, PresenterType: BasePresenter<ArgumentsType, ViewModelType>> pushScreenInNewActivity(
        fragmentClass: Class<out BaseScreenFragment<ArgumentsType, ViewModelType, PresenterType>>,
        arguments: ArgumentsType? = null
    ) {
        val intent = Intent(this, DefaultScreenActivity::class.java)
        val bundle = Bundle().apply {
            putSerializable(DefaultScreenActivity.ROOT_FRAGMENT_CLASS_KEY, fragmentClass)
            arguments?.let { putString(DefaultScreenActivity.ARGUMENTS_JSON_KEY, it.toJsonString()) }
        }
        intent.putExtras(bundle)
        startActivity(intent)
    }

    /**
     * Dismisses any tracked dialog first, so at most one loading dialog is held; nonCancelable
     * true turns off user dismissal.
     */
    fun showLoadingDialog(nonCancelable: Boolean = false) {
        // 避免重复显示 Loading Dialog
        dismissLoadingDialog()

        // 创建新的 Loading Dialog 实例
        val dialog = LoadingDialogFragment.create()
        if (nonCancelable) dialog.setCancelable(false)

        // 使用 FragmentManager 添加 DialogFragment
        val transaction = supportFragmentManager.beginTransaction()
        transaction.add(dialog, "loading_dialog")
        transaction.commitAllowingStateLoss()
        loadingDialog = dialog
    }

    /**
     * Request multiple permissions one by one.
     * @param permissions The list of permissions to request.
     * @param callback The callback to be invoked after all permissions are processed.
     */
    fun requestPermissions(permissions: List<Permission>, cancelable: Boolean, callback: (PermissionState) -> Unit) {
        // Clearing and resetting here makes each call start a fresh flow, dropping the queue of
        // any flow still running.
        pendingPermissions.clear() // Clear any previous pending permissions
        permissionState = PermissionState.Granted
        permissionsCancelable = cancelable
        for (permission in permissions) {
            if (!permission.isGranted()) {
                pendingPermissions.add(permission)
            }
        }
        permissionCallback = callback
        // If nothing is pending this calls back at once with Granted, before returning.
        requestNextPermission(cancelable) // Start requesting permissions
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Initialize binding and viewModel first
        initBindingAndViewModel()
        // Set the content view
        setContentView(binding.root)

        // Runs before the observers and init hooks, so anything it fills in is ready for them.
        TheRouter.inject(this)

        // Observe live data and handle loading state
        viewModel.loading.observe(this, Observer {
            // A null value matches neither branch and is ignored.
            when {
                it == true -> showLoadingNonCancelable()
                it == false -> dismissLoadingDialog()
            }
        })

        // Observe message updates and display them
        viewModel.message.observe(this) {
            it?.let {
                ToastUtils.showToast(this, it)
                // Resetting to null keeps the same text from being toasted again when the observer
                // re-attaches; the null then skips the let.
                viewModel.message.postValue(null)
            }
        }

        // Call the abstract methods for subclasses
        initViews()
        // Order is views, listeners, observers, then data, so data loaded in initData meets
        // observers already set up.
        initListeners()
        startObserve()
        initData()
    }

    abstract fun initViews()
    abstract fun initListeners()
    abstract fun initData()

    /** Subclasses collect their view model's data here; runs right after initListeners. */
    open fun startObserve() {}
}
