/*
 * Checks the search link that LinkBuilder builds from the saved country setting, and
 * CountrycodeToDomain's lookup.
 */
package com.nornebex.amazonbarcodescanner.Abilities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.SharedPreferences;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LinkBuilderTest {

  /**
   * Clears the "links" preferences, stores setCountry only when a country is given, and builds the
   * link for a query with extra spaces.
   */
  private String linkFor(String country) {
    SharedPreferences preferences = RuntimeEnvironment.getApplication()
        .getSharedPreferences("links", Context.MODE_PRIVATE);
    SharedPreferences.Editor editor = preferences.edit().clear();
    if (country != null) {
      editor.putString("setCountry", country);
    }
    // commit writes the values before LinkBuilder reads them.
    editor.commit();
    return new LinkBuilder("  red   wine glass ", preferences).getLink();
  }

  @Test
  public void buildsTheSearchLinkForTheSavedCountry() {
    // The spaces are trimmed and the runs of spaces collapse into single "+" signs in keywords;
    // with no country saved, the link falls back to .com and the US tag.
    assertEquals("https://www.amazon.de/gp/search?ie=UTF8&index=aps&linkCode=qs1"
        + "&tag=ASSOCIATE_TAG_DE&keywords=red+wine+glass", linkFor("de"));
    assertEquals("https://www.amazon.co.uk/gp/search?ie=UTF8&index=aps&linkCode=qs1"
        + "&tag=ASSOCIATE_TAG_GB&keywords=red+wine+glass", linkFor("gb"));
    assertEquals("https://www.amazon.com/gp/search?ie=UTF8&index=aps&linkCode=qs1"
        + "&tag=ASSOCIATE_TAG_US&keywords=red+wine+glass", linkFor(null));
  }

  @Test
  public void mapsCountryCodesToDomains() {
    assertEquals(".co.uk", CountrycodeToDomain.getTLD("gb"));
    // A code with no mapping gives null, not a default domain.
    assertNull(CountrycodeToDomain.getTLD("zz"));
  }
}
