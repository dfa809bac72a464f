/*
 * Builds a request that sends count gifts of one gift id to one work in an activity, all packed
 * into a SendGiftRequestBody. The count is passed through unchecked, so zero or negative values
 * reach the body unchanged.
 */
package tv.solrozo.modules.main.activity;

import tv.solrozo.base.http.BaseAccountRequest;
import tv.solrozo.base.http.NetworkManagerKt;

public final class SendGiftRequest extends BaseAccountRequest {

        public SendGiftRequest(int activityId, int workId, int giftId, int count) {
            super(NetworkManagerKt.getAppApiBaseUrl(), "solrozo/activity/gift/send", null, null, new SendGiftRequestBody(activityId, workId, giftId, count), null);
        }
    }
