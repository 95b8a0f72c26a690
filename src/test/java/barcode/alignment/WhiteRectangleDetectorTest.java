/*
 * Runs WhiteRectangleDetector on synthetic images: a dark square must yield four points near its
 * corners, and a start square outside the image must be refused already in the constructor.
 */
package barcode.alignment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.zxing.NotFoundException;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitMatrix;

import org.junit.Test;

public class WhiteRectangleDetectorTest {

  @Test
  public void locatesTheFourCornersOfADarkSquare() throws NotFoundException {
    BitMatrix image = new BitMatrix(100, 100);
    // Sets pixels 40 to 59 in each direction, so the corners sit at 40 and 59.
    image.setRegion(40, 40, 20, 20);

    ResultPoint[] corners = new WhiteRectangleDetector(image).locate();

    assertEquals(4, corners.length);
    float[][] expected = {{40, 40}, {40, 59}, {59, 40}, {59, 59}};
    for (float[] corner : expected) {
      boolean found = false;
      for (ResultPoint point : corners) {
        // Point order is not checked; each expected corner only needs some point within 2 pixels
        // on both axes.
        found |= Math.abs(point.getX() - corner[0]) <= 2 && Math.abs(point.getY() - corner[1]) <= 2;
      }
      assertTrue("no point near " + corner[0] + "," + corner[1], found);
    }
  }

  @Test(expected = NotFoundException.class)
  public void refusesAStartSquareOutsideTheImage() throws NotFoundException {
    new WhiteRectangleDetector(new BitMatrix(100, 100), 10, 2, 50);
  }
}
