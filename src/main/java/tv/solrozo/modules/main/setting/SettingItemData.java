/*
 * Base setting list item that carries only an immutable integer type code.
 */
package tv.solrozo.modules.main.setting;

public class SettingItemData {
	public final int type;

	public SettingItemData(int type) {
		this.type = type;
	}

	public final int getType() {
		return type;
	}
}
