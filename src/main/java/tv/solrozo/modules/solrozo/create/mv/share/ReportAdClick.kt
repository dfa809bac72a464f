/*
 * Sends an ad click report for the given id at the Rendering show position and ignores the
 * response. Any exception thrown while building or sending the request is printed and not
 * rethrown.
 */
package tv.solrozo.modules.solrozo.create.mv.share

import tv.solrozo.base.EmptyModel
import tv.solrozo.base.http.NetworkManager
import tv.solrozo.base.utils.Result
import tv.solrozo.modules.solrozo.create.choosesong.import_.AdClickReportRequest
import tv.solrozo.modules.solrozo.create.choosesong.import_.AdvertiserShowPosition

internal fun reportAdClick(id: Int) {
    try {
        val request =
            AdClickReportRequest(id, AdvertiserShowPosition.Rendering.position)

        NetworkManager.sendRequest(request, EmptyModel::class) { _ ->
        }
    } catch (throwable: Throwable) {
        throwable.printStackTrace()
    }
}
