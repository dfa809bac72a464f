/*
 * Describes a call to solrozo/share/crawler/callback under the app API base URL, wrapping both
 * integers and the possibly null statistics object in a new StaticsBody sent as the fifth
 * argument.
 */
package tv.solrozo.modules.main.components.crawler;

import org.jetbrains.annotations.Nullable;

import tv.solrozo.base.http.BaseAccountRequest;
import tv.solrozo.base.http.NetworkManagerKt;

public final class StaticsDataSubmitRequest extends BaseAccountRequest {
    public StaticsDataSubmitRequest(int first, int second, @Nullable StaticsData staticsData) {
        super(NetworkManagerKt.getAppApiBaseUrl(), "solrozo/share/crawler/callback", null, null, new StaticsBody(first, second, staticsData), null);
    }
}
