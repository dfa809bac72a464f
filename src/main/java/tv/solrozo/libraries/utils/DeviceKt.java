/*
 * Process-wide static slots for a device UDID and OAID, each with a separate override slot, plus
 * their key names. All four values start null. The static setters and getters read and write the
 * public fields directly, so assigning a field and calling its setter have the same effect.
 * Nothing here chooses between a value and its override.
 */
package tv.solrozo.libraries.utils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

final public class DeviceKt {

	@NotNull
	static public final String udidKey = "__UDID__";
	@NotNull
	static public final String udidKeyAlt = "__UDID__";
	@NotNull
	static public final String oaidKey = "__OAID__";
	@NotNull
	static public final String oaidKeyAlt = "__OAID__";

	@Nullable
	static public String getUdidOverride() {
		return udidOverride;
	}

	@Nullable
	static public String getOaid() {
		return oaid;
	}

	@Nullable
	static public String getOaidOverride() {
		return oaidOverride;
	}

	@Nullable
	static public String getUdid() {
		return udid;
	}

	static public void setUdidOverride(@Nullable String udidOverride) {
		DeviceKt.udidOverride = udidOverride;
	}

	static public void setOaid(@Nullable String oaid) {
		DeviceKt.oaid = oaid;
	}

	static public void setOaidOverride(@Nullable String oaidOverride) {
		DeviceKt.oaidOverride = oaidOverride;
	}

	static public void setUdid(@Nullable String udid) {
		DeviceKt.udid = udid;
	}

	/**
	 * Stays null until setUdid or a direct assignment stores a value.
	 */
	@Nullable
	static public String udid = null;

	@Nullable
	static public String udidOverride = null;

	@Nullable
	static public String oaid = null;

	@Nullable
	static public String oaidOverride = null;

}
