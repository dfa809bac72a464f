/*
 * Builds one page of managed member search results on its own search path. It shares its body type
 * with the plain member list, but passes the caller's keyword through, and that keyword may be
 * null.
 */
package tv.solrozo.modules.ktv.family;

import org.jetbrains.annotations.Nullable;

import tv.solrozo.base.http.BaseAccountRequest;
import tv.solrozo.base.http.NetworkManagerKt;

public final class FamilyManageSearchMemberListRequest extends BaseAccountRequest {
    public FamilyManageSearchMemberListRequest(int familyId, int page, @Nullable String keyword) {
        super(NetworkManagerKt.getKaraokeBaseUrl(), "karaoke/family/manage/member/search/list", null, null, new FamilyManageMemberListRequestBody(familyId, page, keyword), null);
    }
}
