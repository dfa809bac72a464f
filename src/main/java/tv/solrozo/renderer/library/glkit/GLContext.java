package tv.solrozo.renderer.library.glkit;

/**
 * A GL context that can be made current on the calling thread and presented.
 */
public interface GLContext {

    boolean makeCurrent();

    void release();

    boolean releaseThread();

    boolean swapBuffers();
}
