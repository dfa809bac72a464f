/*
 * Drives a single-video player screen by keeping the view model's live values in step with like,
 * follow, flower and share actions on the video passed in the arguments. Creation seeds those
 * values from the video, preferring state already held by WorkManager. Like and follow run in
 * viewModelScope, each behind a boolean flag on the view model that blocks re-entry until finally
 * clears it. Network actions first pass checkLogin; when logged out, the login manager is invoked
 * and the action is skipped.
 */
package tv.solrozo.components.ui.video.player

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import java.io.File
import kotlinx.coroutines.launch
import tv.solrozo.base.BaseApplication
import tv.solrozo.base.BusinessException
import tv.solrozo.base.screen.BasePresenter
import tv.solrozo.components.account.AccountManager
import tv.solrozo.components.social.ShareUtils
import tv.solrozo.components.social.WXShareScene
import tv.solrozo.components.user.FollowState
import tv.solrozo.components.user.User
import tv.solrozo.components.user.UserInfoManager
import tv.solrozo.components.work.AlbumWorkData
import tv.solrozo.components.work.WorkManager

class SingleVideoPlayerPresenter : BasePresenter<SingleVideoPlayerArguments, SingleVideoPlayerViewModel>() {
  override fun onCreate(bundle: Bundle?) {
    super.onCreate(bundle)

    viewModel.playerReady = false

    // 更新一下点赞状态
    val video = viewModel.arguments.video
    // likeState is null when WorkManager holds nothing for this id; the video's own likeCount and
    // liked are used then.
    val likeState = WorkManager.findLikeState(video.id)

    viewModel.currentPosition.value = likeState?.likeCount ?: video.likeCount
    viewModel.playingState.value = likeState?.liked ?: video.liked
    viewModel.duration.value = video.shareCount
    viewModel.commentCount.value = WorkManager.getCommentCount(video.id, video.commentCount)
    viewModel.likeCount.value = WorkManager.getWorkFlowerAmount(video.id, video.flowerCount)
  }

  override fun onDestroy() {
    super.onDestroy()
  }

  /**
   * 确保绑定了手机号
   */
  fun checkBindPhone(callback: (Throwable?) -> Unit ) {
    // When no binding is required the callback runs at once with null and nothing is launched.
    if (!viewModel.arguments.shouldBindPhone) return callback(null)

    viewModel.viewModelScope.launch {
      try {
        showLoading()
        val isBoundPhone = AccountManager.checkPhoneBound()
        hideLoading()

        if (isBoundPhone) return@launch callback(null)

        // The phone is unbound here, so the login manager's bind flow decides the result; a
        // declined bind reports a BusinessException.
        BaseApplication.loginManager?.bindPhone {
          if (it) callback(null)
          else callback(BusinessException("没有绑定手机号"))
        }

      } catch (ex: Throwable) {
        hideLoading()
        callback(ex)
      }
    }
  }

  /**
   * Returns true at once when logged in; otherwise it starts the login check and returns false,
   * and the optional callback gets that check's result later without retrying the caller's action.
   */
  fun checkLogin(callback: ((Boolean) -> Unit)? = null): Boolean {
    if (!AccountManager.isLoggedIn) {
      BaseApplication.loginManager?.checkLoginState {
        callback?.invoke(it)
      }

      return false
    }

    return true
  }

  fun follow(user: User) {
    viewModel.viewModelScope.launch {
      try {
        // isAutoPlay is set for the whole follow request, so a second call while one is in flight
        // returns early; finally clears it after success, error or a logged-out return.
        if (viewModel.isAutoPlay) return@launch
        viewModel.isAutoPlay = true

        if (checkLogin()) {
          viewModel.followState.value = UserInfoManager.follow(user.id)
          showToast("关注成功")
        }

      } catch (ex: Throwable) {
        handleError(ex)
      } finally {
        viewModel.isAutoPlay = false
      }
    }
  }

  fun getUserFlowerAmount(callback: (Int) -> Unit) = launchWithLoading {
    callback(UserInfoManager.getUserFlowerAmount())
  }

  fun giveFlower(user: User, amount: Int) = launchWithLoading {
    val video = viewModel.arguments.video
    WorkManager.giveFlower(user.id, video.id, amount)
    // Re-reads the flower total after giving, falling back to the video's flowerCount.
    viewModel.likeCount.value = WorkManager.getWorkFlowerAmount(video.id, video.flowerCount)
  }

  fun like() {
    viewModel.viewModelScope.launch {
      try {
        // isMuted guards like the same way isAutoPlay guards follow.
        if (viewModel.isMuted) return@launch
        viewModel.isMuted = true

        if (checkLogin()) {
          val playingState = viewModel.playingState.value ?: false
          val originalLikeCount = viewModel.currentPosition.value ?: 0

          // 更新状态
          viewModel.playingState.value = !playingState
          // Optimistic update before the request: liked with 5 becomes unliked with 4; unliked
          // with 0 becomes liked with 1; the floor keeps an unlike at 0 from reaching -1.
          viewModel.currentPosition.value = if (playingState) (originalLikeCount-1).coerceAtLeast(0) else (originalLikeCount+1).coerceAtLeast(0)

          // 让Manager发送请求
          val workLike = try {
            // On failure both values return to their pre-tap state and the error is rethrown to
            // the outer handleError.
            WorkManager.likeAndAwait(viewModel.arguments.video.id, viewModel.currentPosition.value ?: 0)
          } catch (ex: Throwable) {
            viewModel.playingState.value = playingState
            viewModel.currentPosition.value = originalLikeCount
            throw ex
          }
          // The returned liked flag replaces the optimistic one; the count stays as set above.
          viewModel.playingState.value = workLike.liked
        }

      } catch (ex: Throwable) {
        handleError(ex)
      } finally {
        viewModel.isMuted = false
      }
    }
  }

  fun shareToDouyin(user: User, file: File) = launchWithLoading {
    // Without an attached activity the share returns without doing anything.
    val activity = fragment?.activity ?: return@launchWithLoading
    // The count is read before sharing; a null error in the callback posts originalCount+1, so 7
    // becomes 8.
    val originalCount = viewModel.duration.value ?: 0
    ShareUtils.shareWorkToDouyin(activity, user.id, viewModel.arguments.video.id, file) {
      if (it == null) viewModel.duration.postValue(originalCount+1)
    }
  }

  fun shareToKuaiShou(data: AlbumWorkData) = launchWithLoading {
    val activity = fragment?.activity ?: return@launchWithLoading
    val originalCount = viewModel.duration.value ?: 0
    ShareUtils.shareWorkToKwai(activity, viewModel.arguments.video.id, data.albumUri) {
      if (it == null) viewModel.duration.postValue(originalCount+1)
    }
  }

  fun shareToWeixin(user: User, shareScene: WXShareScene) = launchWithLoading {
    val originalCount = viewModel.duration.value ?: 0
    ShareUtils.shareWorkToWeixin(user.id, viewModel.arguments.video.id, shareScene) {
      if (it == null) viewModel.duration.postValue(originalCount+1)
    }
  }

  fun updateFollowState(user: User) {
    // Logged-out users get NotFollowed without a request; a failed fetch also falls back to
    // NotFollowed.
    if (!AccountManager.isLoggedIn) {
      viewModel.followState.postValue(FollowState.NotFollowed)
      return
    }

    viewModel.viewModelScope.launch {
      try {
        val followState = UserInfoManager.getFollowStateOrFetch(user.id)
        viewModel.followState.postValue(followState)
      } catch (ex: Throwable) {
        viewModel.followState.postValue(FollowState.NotFollowed)
      }
    }
  }
}
