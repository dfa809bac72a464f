package tv.solrozo.libraries.dsbridge;

/**
 * Receive messages from JS
 */
public interface CompletionHandler<T> {
    /**
     * Interact with javascript
     *
     * @param returnValue return back to js
     */
    void complete(T returnValue);

    /**
     * Interact with javascript but do
     * nothing.
     */
    void complete();

    /**
     * Failure counterpart of complete(T); a value is passed back with it as well.
     */
    void fail(T returnValue);
}
