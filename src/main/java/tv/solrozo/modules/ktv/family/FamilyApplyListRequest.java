/*
 * Builds the request for one page of family applications, with page and pageSize carried in the
 * body rather than in queries.
 */
package tv.solrozo.modules.ktv.family;

import tv.solrozo.base.http.BaseAccountRequest;
import tv.solrozo.base.http.NetworkManagerKt;

public final class FamilyApplyListRequest extends BaseAccountRequest {
    public FamilyApplyListRequest(int page, int pageSize) {
        super(NetworkManagerKt.getKaraokeBaseUrl(), "karaoke/family/apply/list", null, null, new FamilyApplyListRequestBody(page, pageSize), null);
    }
}
