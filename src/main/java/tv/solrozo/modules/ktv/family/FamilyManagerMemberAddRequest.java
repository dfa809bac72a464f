/*
 * Builds the management request that adds a user to a family by familyId and userId, both carried
 * in the body.
 */
package tv.solrozo.modules.ktv.family;

import tv.solrozo.base.http.BaseAccountRequest;
import tv.solrozo.base.http.NetworkManagerKt;

public final class FamilyManagerMemberAddRequest extends BaseAccountRequest {
    public FamilyManagerMemberAddRequest(int familyId, int userId) {
        super(NetworkManagerKt.getKaraokeBaseUrl(), "karaoke/family/manage/member/add", null, null, new FamilyManagerMemberAddRequestBody(familyId, userId), null);
    }
}
