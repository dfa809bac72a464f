package tv.solrozo.base.screen

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * ViewModel of fragment which association.
 *
 *
 * @param ArgumentsType type of arguments.
 */
open class BaseViewModel<ArgumentsType : BaseArguments> : ViewModel() {

    /**
     * setArguments must run before getArguments, or reading this lateinit property throws
     * UninitializedPropertyAccessException.
     */
    lateinit var arguments: ArgumentsType

    /**
     * 加载中页面状态数据
     */
    val loadingLiveData = MutableLiveData(LoadingViewData())

    /**
     * 空页面状态数据
     */
    val emptyLiveData = MutableLiveData(EmptyViewData())

    /**
     * Toast 提示数据
     */
    val toastLiveData = MutableLiveData<ToastData?>(null)

    /**
     * 当前页面内容显示标题
     */
    val textLiveData = MutableLiveData("")
}
