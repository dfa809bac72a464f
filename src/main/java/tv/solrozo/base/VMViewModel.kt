/*
 * Runs suspend blocks in viewModelScope and turns their outcome into two observable streams,
 * loading and message. The launch helpers differ in whether they toggle loading and whether
 * failures reach handleError.
 */
package tv.solrozo.base

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import java.util.concurrent.CancellationException

import kotlinx.coroutines.launch

import tv.solrozo.base.utils.Displayable

/**
 * 基础ViewModel
 */
open class VMViewModel : ViewModel(), LifecycleObserver {

  /**
   * 加载状态显示
   */
  val loading = MutableLiveData<Boolean>()

  /**
   * 显示消息
   */
  val message = MutableLiveData<String>()

  /**
   * 展示加载
   */
  fun showLoading() {
    // postValue works from any thread, but rapid successive posts may collapse to the last value.
    loading.postValue(true)
  }

  /**
   * 隐藏加载
   */
  fun hideLoading() {
    loading.postValue(false)
  }


  /**
   * 安静的协程， 既没有弹框显示， 也没有错误提示
   */
  fun launchSilence(block: suspend () -> Unit) {
      viewModelScope.launch {
        // Every throwable is swallowed here, and nothing is shown.
        runCatching {
            block()
        }
      }
  }
  fun launchWithLoading(block: suspend () -> Unit) {
    viewModelScope.launch {
      try {
        runCatching {
          // This sets the value directly, so it must run on the main thread.
          loading.value = true
          block()
        }.onFailure {
          handleError(it)
        }
      } finally {
        // The finally block resets loading even when the block fails or is cancelled.
        loading.value = false
      }
    }
  }

  fun launchWithoutLoading(block: suspend () -> Unit) {
    viewModelScope.launch {
      runCatching {
        block()
      }.onFailure {
        handleError(it)
      }
    }
  }

  fun showMessage(message: String) {
    this.message.postValue(message)
  }

  fun handleError(e: Throwable) {
    when (e) {
      is Displayable -> {
        handleDisplayable(e)
      }
      is CancellationException -> {
      }
      else -> {
        // Exceptions without a localized message show nothing.
        e.localizedMessage?.let { showMessage(it) }
      }
    }
  }

  fun handleDisplayable(displayable: Displayable) {
    displayable.displayMessage?.let { showMessage(it) }
  }
}
