/*
 * Holds a country code and falls back to the "pref_countryList" preference when none was given,
 * returning it in lower or upper case.
 */
package com.gallemex.barcodescannerforebay.data;

import android.content.Context;

import app.keys.AppPreferences;

public class Countrycode {
  private final Context mContext;
  private String countrycode;


  public Countrycode(Context context) {
    mContext = context;
  }

  public Countrycode(Context context, String newCountrycode) {
    mContext = context;
    countrycode = newCountrycode;
  }

  public String getCountrycode() {
    // Normalises through the lowercase form, so "De" becomes "de" and then "DE".
    return getCountrycodeAsLowerCase().toUpperCase();
  }

  public String getCountrycodeAsLowerCase() {
    if (countrycode == null) {
      return AppPreferences.getInstance(mContext)
        .getString("pref_countryList", null)
        .toLowerCase();
    }
    return countrycode.toLowerCase();
  }

  public void saveCountrycodeToSharedPreferences() {
    // Writes the code passed to the constructor, not the value read from preferences.
    AppPreferences.getInstance(mContext)
      .putString("pref_countryList", countrycode);
  }
}
