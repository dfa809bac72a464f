/*
 * Page request for a user's videos with fixed query values 50 and 3.
 */
package tv.solrozo.modules.main.user;

public final class UserKaraokeRequest extends BaseUserVideoRequest {
    public UserKaraokeRequest(int userId, int pageNum) {
        super(new UserVideoRequestQueries(userId, pageNum, 50, 3));
    }
}
