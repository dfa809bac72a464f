/*
 * Builds the request for one member's activity details within a family, keyed by familyId and
 * userId in the request body.
 */
package tv.solrozo.modules.ktv.family;

import tv.solrozo.base.http.BaseAccountRequest;
import tv.solrozo.base.http.NetworkManagerKt;

public final class FamilyMemberActiveDetailRequest extends BaseAccountRequest {
    public FamilyMemberActiveDetailRequest(int familyId, int userId) {
        super(NetworkManagerKt.getKaraokeBaseUrl(), "karaoke/family/member/active/detail", null, null, new FamilyMemberActiveDetailRequestBody(familyId, userId), null);
    }
}
