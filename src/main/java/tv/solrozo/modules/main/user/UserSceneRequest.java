/*
 * Page request for a user's videos with fixed query values 50 and 2.
 */
package tv.solrozo.modules.main.user;

public final class UserSceneRequest extends BaseUserVideoRequest {
    public UserSceneRequest(int userId, int pageNum) {
        super(new UserVideoRequestQueries(userId, pageNum, 50, 2));
    }
}
