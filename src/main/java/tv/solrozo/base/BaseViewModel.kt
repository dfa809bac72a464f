/*
 * Holds a screen's parsed arguments and two LiveData values that BaseScreenFragment observes to
 * show or hide its loading and blank views; onCleared cancels mainScope coroutines.
 */
package tv.solrozo.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

/**
 * 基础数据模型
 */
open class BaseViewModel<ArgumentsType : BaseArguments> : ViewModel() {

    /**
     * 参数
     */
    lateinit var arguments: ArgumentsType

    val mainScope = MainScope()

    /**
     * 是否显示Loading视图
     */
    val showLoadingView = MutableLiveData(false)

    /**
     * 空白视图的资源Id
     */
    val blankViewResId = MutableLiveData<Int?>(null)

    override fun onCleared() {
        super.onCleared()
        mainScope.cancel()
    }

}
