/*
 * Builds a request that casts a vote for one work within one activity. Both ids are sent in a
 * VoteWorkRequestBody, and no query object is passed.
 */
package tv.solrozo.modules.main.activity;

import tv.solrozo.base.http.BaseAccountRequest;
import tv.solrozo.base.http.NetworkManagerKt;

public final class VoteWorkRequest extends BaseAccountRequest {

        public VoteWorkRequest(int activityId, int workId) {
            super(NetworkManagerKt.getAppApiBaseUrl(), "solrozo/activity/poll/send", null, null, new VoteWorkRequestBody(activityId, workId), null);
        }
    }
