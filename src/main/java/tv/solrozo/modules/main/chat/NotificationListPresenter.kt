/*
 * Loads the notification list behind a loading indicator and posts the response's data to the view
 * model, which the fragment observes.
 */
package tv.solrozo.modules.main.chat

import tv.solrozo.base.http.NetworkManager
import tv.solrozo.base.screen.BasePresenter
import tv.solrozo.base.screen.NoneArguments

/**
 * Loads the notification categories and the private conversations.
 */
class NotificationListPresenter : BasePresenter<NoneArguments, NotificationListViewModel>() {
    fun requestNotifications() {
        launchWithLoading {
            val response = NetworkManager.sendAndAwait<GetNotificationResponse>(GetNotificationListRequest())
            // postValue hands the value to observers on the main thread.
            viewModel.notifications.postValue(response.data)
        }
    }
}
