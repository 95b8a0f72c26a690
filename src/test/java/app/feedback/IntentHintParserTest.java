/*
 * Checks, under Robolectric so a real Intent can carry extras, how IntentHintParser turns extras
 * into ZXing decode hints: a flag hint is present whatever its value, a typed hint is kept only
 * when its extra has the right type, and an intent with no extras gives null.
 */
package app.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import com.google.zxing.DecodeHintType;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IntentHintParserTest {

  @Test
  public void readsFlagAndTypedHintsAndDropsWronglyTypedOnes() {
    Intent intent = new Intent()
        .putExtra("TRY_HARDER", "any value")
        .putExtra("ALLOWED_LENGTHS", new int[] {8, 13})
        .putExtra("ALLOWED_EAN_EXTENSIONS", "not an int array");

    Map hints = IntentHintParser.getHintsFromIntent(intent);

    assertEquals(Boolean.TRUE, hints.get(DecodeHintType.TRY_HARDER));
    assertEquals(13, ((int[]) hints.get(DecodeHintType.ALLOWED_LENGTHS))[1]);
    // Two entries only: the string sent for ALLOWED_EAN_EXTENSIONS left no hint behind.
    assertEquals(2, hints.size());
  }

  @Test
  public void givesNullForAnIntentWithoutExtras() {
    assertNull(IntentHintParser.getHintsFromIntent(new Intent()));
  }
}
