/*
 * Callback contract for a flower product list: each click or long click hands over the adapter,
 * position and product, and the long-click handler returns a boolean result.
 */
package tv.solrozo.modules.main.buy;

import org.jetbrains.annotations.NotNull;

public interface FlowerProductAdapterDelegate {

    public void onItemClick(@NotNull FlowerProductAdapter adapter, int position, @NotNull FlowerProduct product);

    public boolean onItemLongClick(@NotNull FlowerProductAdapter adapter, int position, @NotNull FlowerProduct product);

}
