package app.settings;

import app.provider.ObjectSupplier;

public final class SettingsFactory implements ObjectSupplier {
	
	public static SettingsFactory getInstance(){
		return SettingsHolder.getInstance();
	}

	@SuppressWarnings("FinalMethod")
	@Override public final Object get() {
		// Each call gives a new Settings with its own map, so values are not shared.
		return new Settings();
	}
}
