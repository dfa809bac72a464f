package tv.solrozo.renderer.library.glkit;

/**
 * A render target the previewer draws into; bind makes it the current target.
 */
public interface GLDrawable {

    void bind();
}
