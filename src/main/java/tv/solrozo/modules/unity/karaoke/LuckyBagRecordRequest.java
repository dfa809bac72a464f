/*
 * Account request to karaoke/gift/luckyBag/userRecord on the karaoke base URL, carrying page and
 * pageSize in a LuckyBagRecordRequestBody; the other constructor arguments are null.
 */
package tv.solrozo.modules.unity.karaoke;

import tv.solrozo.base.http.BaseAccountRequest;
import tv.solrozo.base.http.NetworkManagerKt;

public final class LuckyBagRecordRequest extends BaseAccountRequest {

    public LuckyBagRecordRequest(int page, int pageSize) {
        // 44: mask of the parameters left at their default values
        super(NetworkManagerKt.getKaraokeBaseUrl(),
                "karaoke/gift/luckyBag/userRecord",
                null,
                null,
                new LuckyBagRecordRequestBody(page, pageSize),
                null);
    }
}
