/*
 * Builds an account request for one page of the KTV gift list. Unlike FanListRequest, it sends the
 * page in the body rather than in the queries.
 */
package tv.solrozo.modules.main.mine;

import tv.solrozo.base.http.BaseAccountRequest;
import tv.solrozo.base.http.NetworkManagerKt;

public final class KtvGiftListRequest extends BaseAccountRequest {

    public KtvGiftListRequest(int page) {
        super(NetworkManagerKt.getApiBaseUrl(), "solrozo/karaoke/gift/list", null, null, new KtvGiftListRequestBody(page), null);
    }

}
