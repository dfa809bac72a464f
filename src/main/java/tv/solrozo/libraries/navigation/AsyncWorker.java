/*
 * Abstract asynchronous handler for a page path: execute takes the path and a callback that
 * accepts a String, and may return a nullable function that takes a Throwable.
 */
package tv.solrozo.libraries.navigation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class AsyncWorker {
	/**
	 * @param path page path<br>
	 * @param callback callback<br>
	 */
	@Nullable
	public abstract Function1<Throwable, Unit> execute(@NotNull String path, @NotNull Function1<? super String, Unit> callback);
}
