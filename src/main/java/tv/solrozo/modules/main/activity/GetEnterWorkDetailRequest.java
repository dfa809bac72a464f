/*
 * Builds a request to the activity work-info path for one work in one activity. Both ids travel in
 * an ActivityWorkDetailRequestBody in the fifth argument slot, and no query object is passed.
 */
package tv.solrozo.modules.main.activity;

import tv.solrozo.base.http.BaseAccountRequest;
import tv.solrozo.base.http.NetworkManagerKt;

public final class GetEnterWorkDetailRequest extends BaseAccountRequest {

        public GetEnterWorkDetailRequest(int activityId, int workId) {
            super(NetworkManagerKt.getAppApiBaseUrl(), "solrozo/activity/work/info", null, null, new ActivityWorkDetailRequestBody(activityId, workId), null);
        }
    }
