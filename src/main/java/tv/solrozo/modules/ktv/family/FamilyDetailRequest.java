/*
 * Builds the request for one family's details, identifying the family by familyId in the body sent
 * to the karaoke base URL.
 */
package tv.solrozo.modules.ktv.family;

import tv.solrozo.base.http.BaseAccountRequest;
import tv.solrozo.base.http.NetworkManagerKt;

public final class FamilyDetailRequest extends BaseAccountRequest {
    public FamilyDetailRequest(int familyId) {
        super(NetworkManagerKt.getKaraokeBaseUrl(), "karaoke/family/detail", null, null, new FamilyDetailRequestBody(familyId), null);
    }
}
