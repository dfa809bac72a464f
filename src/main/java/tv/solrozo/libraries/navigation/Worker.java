/*
 * Abstract synchronous handler whose process takes a page path and returns a nullable String.
 */
package tv.solrozo.libraries.navigation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class Worker {
	/**
	 * @param path page path<br>
	 */
	@Nullable
	public abstract String process(@NotNull String path);
}
