/*
 * Builds an account request for one page of the signed-in account's fan list. The page size is
 * fixed at 50, and the values are sent as queries to the API base URL. The page number is kept for
 * callers.
 */
package tv.solrozo.modules.main.mine;

import tv.solrozo.base.account.Account;
import tv.solrozo.base.http.BaseAccountRequest;
import tv.solrozo.base.http.NetworkManagerKt;
import tv.solrozo.components.account.AccountManager;

public final class FanListRequest extends BaseAccountRequest {

    public final int page;

    public FanListRequest(int page) {
        // The account id is read once, when the request is built. If nobody is signed in, the
        // query carries 0 and is still sent.
        super(NetworkManagerKt.getApiBaseUrl(), "solrozo/fanslist",null, new FanListQueries(currentAccountId(), page, 50), null, null);
        // Stored after super so that getPage can report which page this request asked for.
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
