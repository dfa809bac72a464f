/*
 * Immutable pair of a payload of type T and an integer code, both fixed at construction.
 */
package tv.solrozo.libraries.utils;

final public class EventData<T> {
	public final T data;
	public final int code;

	public EventData(T data, int code) {
		this.data = data;
		this.code = code;
	}

	public final int getCode() {
		return code;
	}

	public final T getData() {
		return data;
	}

}
