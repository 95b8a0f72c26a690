package barcode.alignment;

import com.google.zxing.NotFoundException;
import com.google.zxing.ResultPoint;

import com.google.zxing.common.BitMatrix;

/**
 * Grows a rectangle outward from a point of a binary image until all of its borders are white,
 * then finds the dark points nearest to its four corners.
 */
public final class WhiteRectangleDetector {

    /**
     * The starting square and the image size are fixed at construction. locate never changes these
     * fields.
     */
    private final BitMatrix image;
    private final int top;
    private final int left;
    private final int bottom;
    private final int right;
    private final int height;
    private final int width;

    /**
     * Creates a detector that starts from the center of the image.
     *
     * @param image image to search
     */
    public WhiteRectangleDetector(BitMatrix image) throws NotFoundException {
        // This starts from a square of side 10 around the center. For a 100×80 image that gives
        // left=45, right=55, top=35 and bottom=45.
        this(image, 10, (image.getWidth() / 2), (image.getHeight() / 2));
    }

    /**
     * Locates the four corner points of the dark region around the start point.
     *
     * @return {@code ResultPoint[]} containing the corner locations
     * @throws NotFoundException if the region reaches the image edge or a corner cannot be found
     */
    public ResultPoint[] locate() throws NotFoundException {
        // The search works on local copies, so every call to locate() starts again from the
        // constructor's square.
        int left = this.left;
        int right = this.right;
        int top = this.top;
        int bottom = this.bottom;
        // Starts true so the first pass always runs.
        boolean darkOnBorder = true;
        // The found flags last across passes. Once a side has met dark, a later white line stops
        // it at once.
        boolean foundRight = false;
        boolean foundBottom = false;
        boolean foundLeft = false;
        boolean foundTop = false;
        // Each pass grows right, bottom, left and top in turn. Growing one side lengthens the
        // border lines of the others, so the pass repeats until no side finds a dark pixel.
        while (darkOnBorder) {
            darkOnBorder = false;
            // Go right until black pixels stop.
            boolean rightDark = true;
            // Until the first dark column is met, the side keeps moving out over white columns.
            // After that, it stops at the first all-white column.
            while ((rightDark || !foundRight) && right < width) {
                // On an all-white image the right side never meets dark, so it walks to the width
                // and locate throws.
                rightDark = hasDarkPixel(top, bottom, right, false);
                if (rightDark) {
                    right++;
                    foundRight = true;
                    darkOnBorder = true;
                } else if (!foundRight) {
                    right++;
                }
            }
            // Go down until black pixels stop.
            if (right < width) {
                boolean bottomDark = true;
                while ((bottomDark || !foundBottom) && bottom < height) {
                    bottomDark = hasDarkPixel(left, right, bottom, true);
                    if (bottomDark) {
                        bottom++;
                        foundBottom = true;
                        darkOnBorder = true;
                    } else if (!foundBottom) {
                        bottom++;
                    }
                }
                // Go left until black pixels stop.
                if (bottom < height) {
                    boolean leftDark = true;
                    while ((leftDark || !foundLeft) && left >= 0) {
                        leftDark = hasDarkPixel(top, bottom, left, false);
                        if (leftDark) {
                            left--;
                            foundLeft = true;
                            darkOnBorder = true;
                        } else if (!foundLeft) {
                            left--;
                        }
                    }
                    // Go up until black pixels stop.
                    if (left >= 0) {
                        boolean topDark = true;
                        while ((topDark || !foundTop) && top >= 0) {
                            topDark = hasDarkPixel(left, right, top, true);
                            if (topDark) {
                                top--;
                                darkOnBorder = true;
                                foundTop = true;
                            } else if (!foundTop) {
                                top--;
                            }
                        }
                        if (top < 0) {
                            throw NotFoundException.getNotFoundInstance();
                        }
                    } else {
                        throw NotFoundException.getNotFoundInstance();
                    }
                } else {
                    throw NotFoundException.getNotFoundInstance();
                }
            } else {
                throw NotFoundException.getNotFoundInstance();
            }
        }

        // The width of the final rectangle caps the diagonal offsets tried for each corner.
        int size = right - left;

        // Each side now lies on an all-white line just past the region. So each diagonal starts on
        // white and walks inward until it meets dark.
        ResultPoint bottomLeft = null;
        // Bottom left
        for (int diff = 1; bottomLeft == null && diff < size; diff++) {
            // This tries ever longer diagonals cutting across the corner. With diff=1 the segment
            // runs from (left, bottom-1) to (left+1, bottom), and the first dark pixel on the
            // nearest diagonal becomes the corner.
            bottomLeft = findCrossingPoint(left, bottom - diff, left + diff, bottom);
        }
        // This is also reached when size is 1 or less, because the loop above then never runs.
        if (bottomLeft == null) {
            throw NotFoundException.getNotFoundInstance();
        }

        ResultPoint topLeft = null;
        // Top left
        for (int i = 1; topLeft == null && i < size; i++) {
            topLeft = findCrossingPoint(left, top + i, left + i, top);
        }
        if (topLeft == null) {
            throw NotFoundException.getNotFoundInstance();
        }

        ResultPoint topRight = null;
        // Top right
        for (int i = 1; topRight == null && i < size; i++) {
            // For i=2 the segment runs from (right, top+2) to (right-2, top).
            topRight = findCrossingPoint(right, top + i, right - i, top);
        }
        if (topRight == null) {
            throw NotFoundException.getNotFoundInstance();
        }

        ResultPoint bottomRight = null;
        // Bottom right
        for (int i = 1; bottomRight == null && i < size; i++) {
            // For i=2 the segment runs from (right, bottom-2) to (right-2, bottom).
            bottomRight = findCrossingPoint(right, bottom - i, right - i, bottom);
        }
        if (bottomRight == null) {
            throw NotFoundException.getNotFoundInstance();
        }

        // The arguments go in as bottomRight, bottomLeft, topRight, topLeft, but the array comes
        // back as topLeft, bottomLeft, topRight, bottomRight.
        return createCorners(bottomRight, bottomLeft, topRight, topLeft);
    }

    /**
     * Creates a detector that starts from the given point.
     *
     * @param allowance   side length of the starting square, in pixels
     * @param xCoordinate x coordinate of center of area to search, in pixels
     * @param yCoordinate y coordinate of center of area to search, in pixels
     */
    public WhiteRectangleDetector(BitMatrix image, int allowance, int xCoordinate, int yCoordinate)
            throws NotFoundException {
        this.image = image;
        height = image.getHeight();
        width = image.getWidth();
        // Integer division makes allowance 10 and 11 both give a half of 5. So at x=50 the square
        // runs from left=45 to right=55.
        int halfAllowance = allowance / 2;
        left = xCoordinate - halfAllowance;
        right = xCoordinate + halfAllowance;
        top = yCoordinate - halfAllowance;
        bottom = yCoordinate + halfAllowance;

        // Starting square lies partly outside the image.
        if (top < 0 || left < 0 || bottom >= height || right >= width) {
            // Bottom and right are tested with >=. On a 100-wide image, x=95 with allowance 10
            // gives right=100, which throws.
            throw NotFoundException.getNotFoundInstance();
        }
    }

    /**
     * Checks whether a dark pixel exists in the range.
     *
     * @param start  beginning px coordinate
     * @param end    ending coordinate
     * @param other  constant coordinate
     * @param isXAxis true if start and end are x coordinates, false if they are y coordinates
     * @return true if dark pixel exists in range
     */
    private boolean hasDarkPixel(int start, int end, int other, boolean isXAxis) {
        // Both ends of the range are inclusive.
        if (isXAxis) {
            for (int x = start; x <= end; x++) {
                // BitMatrix.get takes x first, so the vertical scan below passes other as x.
                if (image.get(x, other)) {
                    return true;
                }
            }
        } else {
            for (int y = start; y <= end; y++) {
                if (image.get(other, y)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Walks the segment from (startX, startY) to (endX, endY) and returns its first dark pixel.
     *
     * @param startX starting x coordinate
     * @param startY starting y coordinate
     * @param endX   ending x coordinate
     * @param endY   ending y coordinate
     * @return {@code ResultPoint} of the first dark pixel, or null if there is none
     */
    private ResultPoint findCrossingPoint(float startX, float startY, float endX, float endY) {
        // A diagonal with offset d has about d·√2 steps, so d=1 gives length 1 and only the start
        // pixel is tested. The loop never runs for length 0, so the division by zero is never
        // used.
        int length = MathUtils.round(MathUtils.distance(startX, startY, endX, endY));
        float deltaX = (endX - startX) / length;
        float deltaY = (endY - startY) / length;
        for (int i = 0; i < length; i++) {
            float multiplier = (float) i;
            // Rounding can land on the same pixel on two steps. The end point is never tested
            // because i stops before length; for offset 2, length is 3 and the steps reach only
            // about two thirds of the way.
            int x = MathUtils.round(startX + multiplier * deltaX);
            int y = MathUtils.round(startY + multiplier * deltaY);
            if (image.get(x, y)) {
                // The result is the rounded pixel position, not the float position on the segment.
                return new ResultPoint(x, y);
            }
        }
        return null;
    }

    /**
     * All four points must be non-null. locate throws before calling this if any corner is
     * missing.
     */
    private ResultPoint[] createCorners(ResultPoint bottomRight, ResultPoint bottomLeft, ResultPoint topRight, ResultPoint topLeft) {
        float bottomRightX = bottomRight.getX(), bottomRightY = bottomRight.getY();
        float bottomLeftX = bottomLeft.getX(), bottomLeftY = bottomLeft.getY();
        float topRightX = topRight.getX(), topRightY = topRight.getY();
        float topLeftX = topLeft.getX(), topLeftY = topLeft.getY();
        // Each corner is moved by one pixel. The direction of each shift depends on whether
        // bottomRight lies in the left half of the image.
        return bottomRightX < (this.width / 2f) ? new ResultPoint[]{
                new ResultPoint(topLeftX - 1.f, topLeftY + 1.f),
                new ResultPoint(bottomLeftX + 1.f, bottomLeftY + 1.f),
                new ResultPoint(topRightX - 1.f, topRightY - 1.f),
                new ResultPoint(bottomRightX + 1.f, bottomRightY - 1.f)
        } : new ResultPoint[]{
                new ResultPoint(topLeftX + 1.f, topLeftY + 1.f),
                new ResultPoint(bottomLeftX + 1.f, bottomLeftY - 1.f),
                new ResultPoint(topRightX - 1.f, topRightY + 1.f),
                new ResultPoint(bottomRightX - 1.f, bottomRightY - 1.f)
        };

    }
}
