package tv.solrozo.renderer.renderer.vlog;

import tv.solrozo.renderer.library.foundation.NativeObject;

/**
 * VLog template config, read from native code through VLogRenderContext.getTemplateConfig();
 * it is updated only through VLogRenderContext.updateTemplateConfig, so it has no init or setter.
 */
public final class TemplateConfig extends NativeObject {
}
