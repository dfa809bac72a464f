package tv.solrozo.modules.main.mine;

import tv.solrozo.base.account.Account;
import tv.solrozo.base.http.BaseAccountRequest;
import tv.solrozo.base.http.NetworkManagerKt;
import tv.solrozo.components.account.AccountManager;

/**
 * Same shape as FanListRequest, but against "solrozo/holdlist". The account id comes from
 * AccountManager when the request is built.
 */
public final class FollowListRequest extends BaseAccountRequest {

    public final int page;

    public FollowListRequest(int page) {
        // The account id is read once here. A later sign-in or sign-out does not change a request
        // that is already built.
        super(NetworkManagerKt.getApiBaseUrl(), "solrozo/holdlist",null, new FollowListQueries(currentAccountId(), page, 50), null, null);
        this.page = page;
    }

    // Id of the signed-in account, or 0 when nobody is signed in
    private static int currentAccountId() {
        Account account = AccountManager.INSTANCE.getAccount();
        return account != null ? account.getId() : 0;
    }

    public final int getPage() {
        return this.page;
    }

}
