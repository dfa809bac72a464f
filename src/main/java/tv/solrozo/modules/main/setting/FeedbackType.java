/*
 * Feedback categories with integer codes 0 to 4, where None is 0. getValue returns the code, and
 * getEntries returns a cached EnumEntries list in declaration order.
 */
package tv.solrozo.modules.main.setting;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum FeedbackType {
	None(0),
	Play(1),
	Account(2),
	Vip(3),
	Create(4);

	private static final EnumEntries<FeedbackType> $ENTRIES = EnumEntriesKt.enumEntries(values());

	private final int value;

	@NotNull
	public static EnumEntries<FeedbackType> getEntries() {
		return $ENTRIES;
	}

	public final int getValue() {
		return value;
	}

	FeedbackType(int value) {
		this.value = value;
	}
}
