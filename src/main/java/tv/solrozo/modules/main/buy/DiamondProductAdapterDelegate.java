/*
 * Callback contract for a diamond product list: clicks and long clicks pass the adapter, the item
 * position and the product, and the long-click handler returns a boolean.
 */
package tv.solrozo.modules.main.buy;

import org.jetbrains.annotations.NotNull;

public interface DiamondProductAdapterDelegate {

    public void onItemClick(@NotNull DiamondProductAdapter adapter, int position, @NotNull DiamondProduct product);

    public boolean onItemLongClick(@NotNull DiamondProductAdapter adapter, int position, @NotNull DiamondProduct product);

}
