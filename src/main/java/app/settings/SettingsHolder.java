/*
 * Keeps the single SettingsFactory, created once when this class initializes.
 */
package app.settings;

abstract class SettingsHolder {
	private static final SettingsFactory instance = new SettingsFactory();
	
	static SettingsFactory getInstance(){
		return instance;
	}
}
