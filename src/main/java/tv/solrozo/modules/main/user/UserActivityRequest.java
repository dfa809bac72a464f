/*
 * Page request for a user's videos with fixed query values 50 and 4.
 */
package tv.solrozo.modules.main.user;

public final class UserActivityRequest extends BaseUserVideoRequest {
    public UserActivityRequest(int userId, int pageNum) {
        super(new UserVideoRequestQueries(userId, pageNum, 50, 4));
    }
}
