/*
 * Checks small helpers on their own, with no Android runtime: fresh instances from the settings
 * factory, the byte resource's null check, and two ways Exceptions lets a checked exception leave
 * methods that do not declare it.
 */
package app.settings;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import app.resource.BytesResource;

import com.nornebex.amazonbarcodescanner.Checks.Exceptions;

import java.io.IOException;

import org.junit.Test;

public class LibraryHelpersTest {

  @Test
  public void settingsFactoryHandsOutANewSettingsEachCall() {
    Settings first = (Settings) SettingsFactory.getInstance().get();
    Settings second = (Settings) SettingsFactory.getInstance().get();

    assertNotSame(first, second);
    // A fresh Settings reports no asset-only updates for an arbitrary key.
    assertFalse(first.isAssetOnlyUpdates("any"));
  }

  @Test(expected = NullPointerException.class)
  public void bytesResourceRefusesANullArray() {
    new BytesResource(null);
  }

  @Test
  public void sneakyThrowRethrowsACheckedExceptionUnchanged() {
    IOException checked = new IOException("disk");
    try {
      Exceptions.sneakyThrow(checked);
      // Reached only if sneakyThrow returned normally.
      fail();
    } catch (Exception e) {
      assertSame(checked, e);
    }
  }

  @Test
  public void sneakyHandsOnACheckedExceptionUnchanged() {
    IOException checked = new IOException("disk gone");
    try {
      // sneaky's result is thrown so the compiler sees a throw; catching the very same object
      // shows it was not wrapped.
      throw Exceptions.sneaky(checked);
    } catch (Exception e) {
      assertSame(checked, e);
    }
  }
}
