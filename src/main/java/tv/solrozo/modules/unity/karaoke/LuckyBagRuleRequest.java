/*
 * Account request to karaoke/gift/luckyBag on the karaoke base URL, whose body carries only the
 * gift id; the remaining constructor arguments are passed as null.
 */
package tv.solrozo.modules.unity.karaoke;

import tv.solrozo.base.http.BaseAccountRequest;
import tv.solrozo.base.http.NetworkManagerKt;

public final class LuckyBagRuleRequest extends BaseAccountRequest {

    public LuckyBagRuleRequest(int giftId) {
        // 44: mask of the parameters left at their default values
        super(NetworkManagerKt.getKaraokeBaseUrl(),
                "karaoke/gift/luckyBag",
                null,
                null,
                new LuckyBagRuleRequestBody(giftId),
                null);
    }
}
