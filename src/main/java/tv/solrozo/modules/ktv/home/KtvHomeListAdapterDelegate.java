/*
 * Callbacks for a KtvHomeListAdapter: room and banner clicks, banner exposure, page changes, and a
 * query for the current page. Each call passes the adapter itself.
 */
package tv.solrozo.modules.ktv.home;

import org.jetbrains.annotations.NotNull;

public interface KtvHomeListAdapterDelegate {

    void onRoomClick(@NotNull KtvHomeListAdapter adapter, @NotNull KtvRoom room);

    int getCurrentPage(@NotNull KtvHomeListAdapter adapter);

    void onBannerClick(@NotNull KtvHomeListAdapter adapter, @NotNull KtvBannerItem banner);

    void onBannerExposed(@NotNull KtvHomeListAdapter adapter, @NotNull KtvBannerItem banner);

    void onPageChanged(@NotNull KtvHomeListAdapter adapter, int page);
}
