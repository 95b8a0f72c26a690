/*
 * Checks the affiliate link builders per chosen country, including refusals for marketplaces a
 * country lacks, then buildSearchUri and the country map of MarketplaceRegistry. Robolectric
 * supplies a real application context with shared preferences and string resources. The first test
 * resets the UrlBuilderFactory singleton by reflection and then changes country only by saving a
 * country code, so it relies on the factory reading the saved code at each getLinkBuilder call.
 */
package app.affiliate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.Context;

import com.gallemex.barcodescannerforebay.data.Countrycode;
import com.gallemex.barcodescannerforebay.data.Marketplace;
import com.gallemex.barcodescannerforebay.util.ConfigValueException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class LinksTest {
    private static final Marketplace AMAZON = new Marketplace("AMAZON");
    private static final Marketplace EBAY = new Marketplace("EBAY");
    private static final Marketplace WALMART = new Marketplace("WALMART");

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void linksForASupportedCountryAndRefusalForAnOther() throws Exception {
        // Clearing the singleton keeps a factory left by another test from leaking in; this ties
        // the test to the field name instance.
        Field instance = UrlBuilderFactory.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        UrlBuilderFactory factory = UrlBuilderFactory.getInstance(new Countrycode(context));

        select("DE");
        // The term is form-encoded: the space becomes + and & becomes %26, so it cannot end the
        // parameter early.
        assertEquals("https://www.amazon.de/gp/search?ie=UTF8&index=aps&linkCode=qs1&tag=PUBLISHER_ID-de&keywords=a+b%26c",
                factory.getLinkBuilder(AMAZON).buildEntryLink("a b&c", true));
        assertEquals("https://www.amazon.de/dp/1?th=1&tag=PUBLISHER_ID-de",
                factory.getLinkBuilder(AMAZON).buildFollowLink("https://www.amazon.de/dp/1?th=1", true));
        assertEquals("https://www.ebay.de/sch/?kw=a+b&campid=PUBLISHER_ID&toolid=10001&mkevt=1&mkcid=1&mkrid=707-53477-19255-0",
                factory.getLinkBuilder(EBAY).buildEntryLink("a b", true));
        // The existing query is kept as given, space included, with the extra parameters appended
        // after it.
        assertEquals("https://www.ebay.de/itm/1?x=a b&mkcid=1&mkrid=707-53477-19255-0&siteid=77&campid=PUBLISHER_ID&toolid=10001&mkevt=1",
                factory.getLinkBuilder(EBAY).buildFollowLink("https://www.ebay.de/itm/1?x=a b", true));
        // A marketplace the country lacks makes getLinkBuilder throw rather than return null.
        assertThrows(IllegalArgumentException.class, () -> factory.getLinkBuilder(WALMART));

        select("BE_FR");
        // The same factory follows the new country without being reset.
        assertThrows(IllegalArgumentException.class, () -> factory.getLinkBuilder(AMAZON));
        // Belgian eBay never gets affiliate links
        assertEquals("https://www.ebay.be/sch/i.html?_nkw=a+b", factory.getLinkBuilder(EBAY).buildEntryLink("a b", true));
        assertEquals("https://www.ebay.be/itm/1", factory.getLinkBuilder(EBAY).buildFollowLink("https://www.ebay.be/itm/1", true));

        select("US");
        UrlBuilder walmart = factory.getLinkBuilder(WALMART);
        // The target page's address goes percent-encoded into the last parameter of a redirect
        // link.
        assertEquals("https://goto.walmart.com/c/PUBLISHER_ID/724342/9383?sourceid=imp_000011112222333344&veh=aff"
                + "&u=https%3A%2F%2Fwww.walmart.com%2Fsearch%2F%3Fquery%3Da+b", walmart.buildEntryLink("a b", true));
        assertEquals("https://goto.walmart.com/c/PUBLISHER_ID/724342/9383?sourceid=imp_000011112222333344&veh=aff"
                + "&u=https%3A%2F%2Fwww.walmart.com%2Fip%2F1", walmart.buildFollowLink("https://www.walmart.com/ip/1", true));
        select("JP");
        assertThrows(IllegalArgumentException.class, () -> factory.getLinkBuilder(EBAY));
    }

    @Test
    public void additionalMarketplacesAndAmazonCountries() throws Exception {
        assertEquals("https://goto.walmart.com/c/PUBLISHER_ID/724342/9383?sourceid=imp_000011112222333344&veh=aff"
                        + "&u=https%3A%2F%2Fo.example%2F1%3Fa%3Db",
                AffiliateLinks.buildSearchUri("Walmart", "https://o.example/1?a=b").toString());
        // An unknown name throws the checked ConfigValueException, unlike getLinkBuilder's
        // IllegalArgumentException.
        assertThrows(ConfigValueException.class, () -> AffiliateLinks.buildSearchUri("Nowhere", "x"));

        Map map = MarketplaceRegistry.getInstance(context).getMarketplaceMap();
        // One entry per AmazonCountry, keyed by enum name and valued by the string resource named
        // after the country's code.
        assertEquals(AmazonCountry.values().length, map.size());
        for (AmazonCountry country : AmazonCountry.values()) {
            assertEquals(context.getString(context.getResources().getIdentifier(country.getCode(), "string",
                    context.getPackageName())), map.get(country.name()));
        }
        assertEquals("Germany", map.get("DE"));
    }

    private void select(String country) {
        // Saving the code to shared preferences is the only way the country reaches the factory.
        new Countrycode(context, country).saveCountrycodeToSharedPreferences();
    }
}
