/*
 * Sends an ad click report for the given id with the Rendering show position as a POST whose
 * response is ignored; any throwable is printed and swallowed, so callers never see a failure.
 */
package tv.solrozo.modules.solrozo.create.mv.share

import tv.solrozo.base.EmptyModel
import tv.solrozo.base.http.NetworkManager
import tv.solrozo.modules.solrozo.create.choosesong.import_.AdClickReportRequest
import tv.solrozo.modules.solrozo.create.choosesong.import_.AdvertiserShowPosition

/**
 * 广告点击上报
 */
suspend fun SharePresenter.sendAdClickEvent(id: Int) {

    try {

        val adClickReportRequest = AdClickReportRequest(id, AdvertiserShowPosition.Rendering.position)

        NetworkManager.post(adClickReportRequest, EmptyModel::class) {

        }

    } catch (e: Throwable) {

        e.printStackTrace()

    }

}
