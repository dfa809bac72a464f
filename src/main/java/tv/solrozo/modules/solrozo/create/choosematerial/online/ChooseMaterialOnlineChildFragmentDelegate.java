/*
 * Callback contract through which an online child fragment reads and stores its keyword and
 * reports item clicks. Each call passes the fragment and its ChooseMaterialOnlineChildType, so one
 * implementer can serve several children and tell them apart.
 */
package tv.solrozo.modules.solrozo.create.choosematerial.online;

import org.jetbrains.annotations.NotNull;

public interface ChooseMaterialOnlineChildFragmentDelegate {

    /**
     * The result is annotated non-null, so an implementer with no keyword must return a string
     * such as an empty one rather than null.
     */
    @NotNull
    String getKeyword(@NotNull ChooseMaterialOnlineChildFragment fragment, @NotNull ChooseMaterialOnlineChildType type);

    void setKeyword(@NotNull ChooseMaterialOnlineChildFragment fragment, @NotNull ChooseMaterialOnlineChildType type,
            @NotNull String keyword);

    void onItemClick(@NotNull ChooseMaterialOnlineChildFragment fragment, @NotNull ChooseMaterialOnlineChildType type,
            int index);
}
