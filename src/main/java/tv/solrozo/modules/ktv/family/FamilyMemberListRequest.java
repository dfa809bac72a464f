/*
 * Builds one page of a family's member list, sending familyId and page in the body, with no page
 * size passed.
 */
package tv.solrozo.modules.ktv.family;

import tv.solrozo.base.http.BaseAccountRequest;
import tv.solrozo.base.http.NetworkManagerKt;

public final class FamilyMemberListRequest extends BaseAccountRequest {
    public FamilyMemberListRequest(int familyId, int page) {
        super(NetworkManagerKt.getKaraokeBaseUrl(), "karaoke/family/member/list", null, null, new FamilyMemberListRequestBody(familyId, page), null);
    }
}
