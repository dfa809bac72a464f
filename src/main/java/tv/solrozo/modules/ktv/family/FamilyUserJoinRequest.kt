/*
 * Builds a request to the karaoke/family/apply/join path whose body carries the family id and the
 * applicant's message.
 */
package tv.solrozo.modules.ktv.family

import tv.solrozo.base.http.BaseAccountRequest
import tv.solrozo.base.http.karaokeBaseUrl

class FamilyUserJoinRequest(familyId: Int, message: String) :
    BaseAccountRequest(
        karaokeBaseUrl,
        "karaoke/family/apply/join",
        body = FamilyUserJoinRequestBody(familyId, message)
    )
