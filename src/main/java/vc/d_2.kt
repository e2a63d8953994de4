package vc

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * The design system's typography, read through [f_2.a]: body ([a]), label ([b]) and heading ([c])
 * styles, each in the sizes the screens use.
 */
class d_2 {

    /** One style family in four sizes. */
    class Styles(private val weight: FontWeight) {
        fun s(): TextStyle = TextStyle(fontSize = 12.sp, lineHeight = 16.sp, fontWeight = weight)
        fun t(): TextStyle = TextStyle(fontSize = 14.sp, lineHeight = 20.sp, fontWeight = weight)
        fun v(): TextStyle = TextStyle(fontSize = 16.sp, lineHeight = 22.sp, fontWeight = weight)
        fun z(): TextStyle = TextStyle(fontSize = 20.sp, lineHeight = 26.sp, fontWeight = weight)
    }

    @JvmField
    val a: Styles = Styles(FontWeight.Normal)

    @JvmField
    val b: Styles = Styles(FontWeight.Medium)

    @JvmField
    val c: Styles = Styles(FontWeight.Bold)
}
