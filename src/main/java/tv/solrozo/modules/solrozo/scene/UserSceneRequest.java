/*
 * User video request whose queries come from userId and page, plus the fixed values 50 and 2.
 */
package tv.solrozo.modules.solrozo.scene;

public final class UserSceneRequest extends BaseUserVideoRequest {
    public UserSceneRequest(int userId, int page) {
        super(new UserVideoRequestQueries(userId, page, 50, 2));
    }
}
