package tv.solrozo.modules.main.chat.message;

import tv.solrozo.base.http.BaseAccountRequest;
import tv.solrozo.base.http.HTTPMethod;
import tv.solrozo.base.http.NetworkManagerKt;

/**
 * Deletes a single message by id.
 */
public final class DeleteMessageRequest extends BaseAccountRequest {
    public DeleteMessageRequest(final int messageId) {
        // The id goes straight into the path, e.g. id 42 gives solrozo/message/42.
        super(NetworkManagerKt.getApiBaseUrl(),
              "solrozo/message/" + messageId,
              null,
              null,
              null,
              HTTPMethod.DELETE);
    }
}
