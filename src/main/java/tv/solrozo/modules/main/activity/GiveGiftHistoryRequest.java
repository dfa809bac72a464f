/*
 * Builds a paged request for the gift-giving history of one activity. The activity id, page and
 * page size go together in a GiveHistoryRequestBody, and neither page nor pageSize is
 * range-checked here.
 */
package tv.solrozo.modules.main.activity;

import tv.solrozo.base.http.BaseAccountRequest;
import tv.solrozo.base.http.NetworkManagerKt;

public final class GiveGiftHistoryRequest extends BaseAccountRequest {

        public GiveGiftHistoryRequest(int activityId, int page, int pageSize) {
            super(NetworkManagerKt.getAppApiBaseUrl(), "solrozo/activity/join/diamond/give/history", null, null, new GiveHistoryRequestBody(activityId, page, pageSize), null);
        }
    }
