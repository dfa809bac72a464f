/*
 * Callback contract for clicks on coupon adapter items; both methods receive the adapter and the
 * position of the item.
 */
package tv.solrozo.modules.main.mine.personalcenter;

import org.jetbrains.annotations.NotNull;

public interface MyCoinCouponAdapterDelegate {
    public void onItemClick(@NotNull MyCoinCouponAdapter adapter, int position);

    public boolean onItemLongClick(@NotNull MyCoinCouponAdapter adapter, int position);
}
