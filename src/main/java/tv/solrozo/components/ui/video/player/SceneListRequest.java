package tv.solrozo.components.ui.video.player;

import tv.solrozo.base.http.BaseAccountRequest;
import tv.solrozo.base.http.NetworkManagerKt;

public final class SceneListRequest extends BaseAccountRequest {
   public SceneListRequest(int workId) {
      // Builds the request from the shared API base URL and a relative path, with query values
      // made from the work id and a fixed 2.
      super(NetworkManagerKt.getApiBaseUrl(), "solrozo/sceneList", null, new SceneListQueries(workId, 2), null, null);
   }
}
