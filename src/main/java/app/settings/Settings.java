/*
 * Keeps settings in a map; the synchronized query writes the assetOnlyUpdates default whenever the
 * defaultsApplied flag reads false, then looks the value up.
 */
package app.settings;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public final class Settings {
	private final Map settingsMap = new HashMap();
	final private AtomicBoolean defaultsApplied = new AtomicBoolean(false);
	
	private final synchronized void applyDefaults(){
		settingsMap.put("assetOnlyUpdates"  , Boolean.FALSE);
	}
	
	/**
	 * Returns the "assetOnlyUpdates" flag; the key argument is not used.
	 */
	public final synchronized boolean isAssetOnlyUpdates(String key) {
		if (!defaultsApplied.get()){
			applyDefaults();
		}
		
		boolean isAssetOnlyUpdates;
		Object settingValue = settingsMap.get("assetOnlyUpdates");
		
		// A missing value or one that is not a Boolean reads as false.
		if (settingValue instanceof Boolean){
			isAssetOnlyUpdates = (Boolean) settingValue;
		}
		else{
			isAssetOnlyUpdates = false;
		}
	
		return isAssetOnlyUpdates;
	}
}
