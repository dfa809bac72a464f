package tv.solrozo.renderer.library.foundation;

/**
 * Marks the Java interfaces (delegates, listeners, data sources) whose implementations are handed
 * to native code and called back from it.
 */
public interface NativeInterface {
}
