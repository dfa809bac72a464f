/*
 * Builds an authenticated request for one page of family activities, sending page and pageSize in
 * a body object to the karaoke base URL.
 */
package tv.solrozo.modules.ktv.family;

import tv.solrozo.base.http.BaseAccountRequest;
import tv.solrozo.base.http.NetworkManagerKt;

public final class FamilyActivityListRequest extends BaseAccountRequest {
    public FamilyActivityListRequest(int page, int pageSize) {
        super(NetworkManagerKt.getKaraokeBaseUrl(), "karaoke/family/activity/list", null, null, new FamilyActivityListRequestBody(page, pageSize), null);
    }
}
