/*
 * Two indicator background choices, White and Red, which getEntries also returns as a list.
 */
package tv.solrozo.libraries.ui.view;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum IndicatorBackgroundType {
	White,
	Red
	;

	@NotNull
	public static EnumEntries<IndicatorBackgroundType> getEntries() {
		return $ENTRIES;
	}

	/**
	 * Built once at class init from values(), so it keeps declaration order.
	 */
	private static final EnumEntries<IndicatorBackgroundType> $ENTRIES = EnumEntriesKt.enumEntries(values());
}
