/*
 * Reports an ad click for the Rendering show position and ignores any failure, so a caller is
 * never interrupted by it.
 */
package tv.solrozo.modules.solrozo.create.mv.share

import tv.solrozo.base.EmptyModel
import tv.solrozo.base.http.NetworkManager
import tv.solrozo.modules.solrozo.create.choosesong.import_.AdClickReportRequest
import tv.solrozo.modules.solrozo.create.choosesong.import_.AdvertiserShowPosition

internal suspend fun sendAdClickEvent(id: Int) {
    try {
        // 上报点击
        NetworkManager.request(
            AdClickReportRequest(
                id,
                AdvertiserShowPosition.Rendering.position,
            ),
            EmptyModel::class,
        ) {}
    } catch (ex: Throwable) {
        // Throwable is caught, so coroutine cancellation is swallowed here as well.
        ex.printStackTrace()
    }
}
