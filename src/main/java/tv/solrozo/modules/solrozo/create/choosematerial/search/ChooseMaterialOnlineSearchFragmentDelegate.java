/*
 * Single callback that receives the search query string, annotated as never null.
 */
package tv.solrozo.modules.solrozo.create.choosematerial.search;

import org.jetbrains.annotations.NotNull;

public interface ChooseMaterialOnlineSearchFragmentDelegate {

    void onSearchQuery(@NotNull String query);
}
