/*
 * Checks that the circle crop turns a 200 by 100 ARGB_8888 bitmap into a 100 by 100 bitmap with
 * the same config when no target size is given, under Robolectric's plain Application.
 */
package app.image.transform

import android.graphics.Bitmap
import android.graphics.Color
import image.size.Size2
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CircleCropTransformationTest {

    @Test
    fun cropsAWideImageToASquareOfItsShorterSide() {
        // The input is wide, so its shorter side (100) is the edge of the expected square.
        val input = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888)

        val output = CircleCropTransformation(CircleCropBorder(Color.WHITE, 4f)).transform(input, Size2.UNDEFINED)

        assertEquals(100, output.width)
        assertEquals(100, output.height)
        assertEquals(Bitmap.Config.ARGB_8888, output.config)
    }
}
