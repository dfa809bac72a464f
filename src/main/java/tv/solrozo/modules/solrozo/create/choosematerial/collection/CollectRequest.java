/*
 * Describes an account request to the default host for the path solrozo/scene/mine/collected, with
 * the keyword wrapped in a CollectRequestBody. The type value is only stored on the object and is
 * not passed to the base constructor, while keyword is both stored and sent.
 */
package tv.solrozo.modules.solrozo.create.choosematerial.collection;

import org.jetbrains.annotations.Nullable;

import tv.solrozo.base.http.BaseAccountRequest;
import tv.solrozo.base.http.NetworkManagerKt;

public final class CollectRequest extends BaseAccountRequest {
    @Nullable
    public final String keyword;
    public final int type;

    public CollectRequest(@Nullable String keyword, int type) {
        super(NetworkManagerKt.getDefaultHost(), "solrozo/scene/mine/collected", null, null,
                new CollectRequestBody(keyword), null);
        this.keyword = keyword;
        this.type = type;
    }

    public final int getType() {
        return type;
    }

    @Nullable
    public final String getKeyword() {
        return keyword;
    }
}
