/*
 * Builds one page of the family's managed member list, reusing the search body type with its
 * keyword argument left null.
 */
package tv.solrozo.modules.ktv.family;

import tv.solrozo.base.http.BaseAccountRequest;
import tv.solrozo.base.http.NetworkManagerKt;

public final class FamilyManageMemberListRequest extends BaseAccountRequest {
    public FamilyManageMemberListRequest(int familyId, int page) {
        super(NetworkManagerKt.getKaraokeBaseUrl(), "karaoke/family/manage/member/list", null, null, new FamilyManageMemberListRequestBody(familyId, page, null), null);
    }
}
