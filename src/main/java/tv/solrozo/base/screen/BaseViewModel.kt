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
    private lateinit var arguments: ArgumentsType

    /**
     * 加载中页面状态数据
     */
    private val loadingLiveData = MutableLiveData(LoadingViewData())

    /**
     * 空页面状态数据
     */
    private val emptyLiveData = MutableLiveData(EmptyViewData())

    /**
     * Toast 提示数据
     */
    private val toastLiveData = MutableLiveData<ToastData?>(null)

    /**
     * 当前页面内容显示标题
     */
    private val textLiveData = MutableLiveData("")

    /**
     * @return [loadingLiveData]
     */
    @Suppress("unused")
    fun getLoadingLiveData() = loadingLiveData

    /**
     * @return [emptyLiveData]
     */
    @Suppress("unused")
    fun getEmptyLiveData() = emptyLiveData

    /**
     * @return [toastLiveData]
     */
    @Suppress("unused")
    fun getToastLiveData() = toastLiveData

    /**
     * @return [textLiveData]
     */
    @Suppress("unused")
    fun getTextLiveData() = textLiveData

    /**
     * @see arguments
     */
    @Suppress("unused")
    fun getArguments() = arguments

    /**
     * @see arguments
     */
    fun setArguments(arguments: ArgumentsType) {
        // A later call replaces the arguments; nothing is notified of the change.
        this.arguments = arguments
    }
}
