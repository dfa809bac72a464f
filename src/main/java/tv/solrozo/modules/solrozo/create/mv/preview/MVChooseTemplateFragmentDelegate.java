/*
 * Two callbacks that receive the MVChooseTemplateFragment involved: one carries a template
 * response for a position, the other a template type with its selected flag.
 */
package tv.solrozo.modules.solrozo.create.mv.preview;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

import tv.solrozo.modules.solrozo.create.components.GetRenderTemplateResponse;
import tv.solrozo.modules.solrozo.create.components.MVTemplateType;

public interface MVChooseTemplateFragmentDelegate {
    /**
     * onError takes a Throwable, so the implementer reports a failed response through it instead
     * of throwing.
     */
    void onTemplateResponse(@NotNull MVChooseTemplateFragment fragment, int position, @NotNull GetRenderTemplateResponse response, @NotNull Function1<? super Throwable, Unit> onError);

    void onTemplateTypeSelected(@NotNull MVChooseTemplateFragment fragment, boolean selected, @NotNull MVTemplateType templateType);
}
