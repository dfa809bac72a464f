/*
 * Setting list item of fixed type 2 that adds only a float height for a separator block.
 */
package tv.solrozo.modules.main.setting;

/**
 * 分割块
 * */
public final class SeparatorSettingItemData extends SettingItemData {
	public final float height;

	public SeparatorSettingItemData(float height) {
		super(2);

		this.height = height;
	}

	public final float getHeight() {
		return height;
	}
}
