package barcode.alignment;

/**
 * General math-related and numeric utility functions.
 */
public abstract class MathUtils {

    /**
     * Rounds its argument to the nearest int; halves are rounded away from zero.
     *
     * @param d real value to round
     * @return nearest {@code int}
     */
    public static int round(float d) {
        // Casting truncates toward zero, so adding ±0.5 first rounds halves outward: 2.5f gives 3
        // and -2.5f gives -3.
        return (int) (d + (d < 0.0f ? -0.5f : 0.5f));
    }

    /**
     * Calculates the Euclidean distance from (x1, y1) to (x2, y2).
     *
     * @return distance, as a float
     */
    public static float distance(float x1, float y1, float x2, float y2) {
        float xDiff = x1 - x2;
        float yDiff = y1 - y2;
        // The squares are taken in double, so differences above about 1.8e19 do not overflow
        // float.
        return (float) Math.sqrt((double) xDiff * xDiff + (double) yDiff * yDiff);
    }

    /**
     * Calculates the Euclidean distance from (x1, y1) to (x2, y2).
     *
     * @return distance, as a float
     */
    public static float distance(int x1, int y1, int x2, int y2) {
        double xDiff = x1 - x2;
        double yDiff = y1 - y2;
        // Widening to double before squaring avoids int overflow, since 50000² already exceeds
        // Integer.MAX_VALUE.
        return (float) Math.sqrt(xDiff * xDiff + yDiff * yDiff);
    }

    /**
     * Simple utility function to find the sum of an int array.
     *
     * @param array list of values to add
     * @return sum of values in array
     */
    public static int sum(int[] array) {
        // An empty array gives 0, and a sum past Integer.MAX_VALUE wraps.
        int count = 0;
        for (int a : array) {
            count += a;
        }
        return count;
    }
}
