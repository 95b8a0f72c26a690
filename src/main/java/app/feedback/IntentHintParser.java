/*
 * Converts the extras of an Intent into a map of ZXing decode hints, keyed by hint type and read
 * from extras named after each hint type's constant.
 */
package app.feedback;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.google.zxing.DecodeHintType;

import java.util.EnumMap;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Reads decode hints (see {@link DecodeHintType}) from the extras of an {@link Intent}.
 */
public abstract class IntentHintParser {

    private static final String TAG = "g";
    private static final Pattern COMMA_PATTERN = Pattern.compile(",");

    public static Map getHintsFromIntent(Intent intent) {
        Bundle extras = intent.getExtras();
        // No extras gives null rather than an empty map, so callers must handle both.
        if (extras == null || extras.isEmpty()) {
            return null;
        }
        Map hints = new EnumMap<>(DecodeHintType.class);

        for (DecodeHintType hintType : DecodeHintType.values()) {

            if (hintType == DecodeHintType.CHARACTER_SET ||
                hintType == DecodeHintType.NEED_RESULT_POINT_CALLBACK ||
                hintType == DecodeHintType.POSSIBLE_FORMATS) {
                continue; // These are not read from the extras
            }

            String key = hintType.name();
            if (extras.containsKey(key)) {
                // Hints whose value type is Void are flags: their presence alone sets TRUE,
                // whatever value the extra holds.
                if (hintType.getValueType().equals(Void.class)) {
                    // Flag hint, stored as a boolean
                    hints.put(hintType, Boolean.TRUE);
                } else {
                    Object hintData = extras.get(key);
                    // An extra of the wrong type is logged and dropped rather than failing the
                    // whole parse.
                    if (hintType.getValueType().isInstance(hintData)) {
                        hints.put(hintType, hintData);
                    } else {
                        Log.w(TAG, "Ignoring hint " + hintType + " because it is not assignable from " + hintData);
                    }
                }
            }
        }

        Log.i(TAG, "Hints from the Intent: " + hints);
        // The map may be empty when extras exist but none name a readable hint.
        return hints;
    }

}
