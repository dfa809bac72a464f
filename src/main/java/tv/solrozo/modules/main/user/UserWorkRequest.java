/*
 * Page request for a user's videos with fixed query values 50 and 1.
 */
package tv.solrozo.modules.main.user;

public final class UserWorkRequest extends BaseUserVideoRequest {
    public UserWorkRequest(int userId, int pageNum) {
        super(new UserVideoRequestQueries(userId, pageNum, 50, 1));
    }
}
