package app.text

import android.content.Context
import android.graphics.Typeface
import android.text.TextPaint
import android.util.TypedValue
import android.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider
import com.google.common.reflect.e_2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TextAppearanceTest {

    @Test
    fun styleIsAppliedToThePaintAndANamedFamilyArrivesAtOnce() {
        val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext<Context>(), androidx.appcompat.R.style.Theme_AppCompat_Light)
        val appearance = TextAppearance(context, com.google.android.material.R.style.TextAppearance_MaterialComponents_Body1)
        val arrived = mutableListOf<Pair<Typeface, Boolean>>()
        val paint = TextPaint()

        appearance.applyToPaint(context, paint, object : e_2() {
            override fun a0(state: Int) = error("no font resource to fail")
            override fun b0(typeface: Typeface, boldGeneric: Boolean) {
                arrived += typeface to boldGeneric
            }
        })

        val sixteenSp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16f, context.resources.displayMetrics)
        assertEquals(sixteenSp, paint.textSize, 0.01f)
        assertEquals(0.03125f, paint.letterSpacing, 0.0001f)
        // The family is a name, not a font resource: the face is made at once and reported as resolved synchronously.
        assertEquals(1, arrived.size)
        assertEquals(true, arrived[0].second)
        assertNotNull(paint.typeface)
        assertSame(appearance.typeface, arrived[0].first)
    }
}
