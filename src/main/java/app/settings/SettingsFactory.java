/*
 * Supplier creating a new Settings per get; getInstance returns the one factory SettingsHolder
 * keeps.
 */
package app.settings;

import com.google.common.base.Supplier;

public final class SettingsFactory implements Supplier {
	
	public static SettingsFactory getInstance(){
		return SettingsHolder.getInstance();
	}

	@SuppressWarnings("FinalMethod")
	@Override public final Object get() {
		return new Settings();
	}
}
