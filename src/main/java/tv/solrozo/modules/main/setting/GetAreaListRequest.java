/*
 * Explicit POST that fetches the area list from the general API base URL, with queries and body
 * null.
 */
package tv.solrozo.modules.main.setting;

import tv.solrozo.base.http.BaseAccountRequest;
import tv.solrozo.base.http.HTTPMethod;
import tv.solrozo.base.http.NetworkManagerKt;

public final class GetAreaListRequest extends BaseAccountRequest {
	public GetAreaListRequest() {
		super(
			NetworkManagerKt.getApiBaseUrl(),
			"solrozo/getAreaList",
			null,
			null,
			null,
			HTTPMethod.POST);
	}
}
