/*
 * True for null or a zero-length string; whitespace counts as content.
 */
package app.text;

public abstract class StringChecks {
    public static boolean isNullOrEmpty(String string) {
        return string == null || string.isEmpty();
    }
}
