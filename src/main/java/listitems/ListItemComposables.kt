/*
 * Builds every separator row once and keeps it as a ComposableLambda in a field. row wraps a
 * composable body under its key, space makes a row holding only a Spacer of the given height, and
 * the three divider fields draw CommonUtils.DividerLine with different modifiers.
 */
package listitems

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ct.CommonUtils
import theme.LocalAppColors

/**
 * The list rows that separate a list's items (CommonAdapterItemType's dividers and spaces): a
 * divider line with 8dp above and below (on the screen background, or with no spacing), or an
 * empty row of the named height in dp.
 */
object ListItemComposables {

    /**
     * Calls composableLambdaInstance with tracked set to false. Each field below passes its own
     * key, and no two fields share one.
     */
    private fun row(key: Int, content: @Composable () -> Unit): ComposableLambda =
        composableLambdaInstance(key, false, content)

    private fun space(key: Int, height: Dp): ComposableLambda = row(key) {
        Spacer(Modifier.height(height))
    }

    @JvmField
    val divider: ComposableLambda = row(0x4c1b0000) {
        // Padding of 8dp above and below the line, with no background.
        CommonUtils.DividerLine(Modifier.padding(vertical = 8.dp))
    }

    @JvmField
    val dividerOnBackground: ComposableLambda = row(0x4c1b0001) {
        // The background is applied before the padding, so the screen's background colour also
        // fills the 8dp above and below the line. The colour is read from LocalAppColors each time
        // the row is composed.
        CommonUtils.DividerLine(Modifier.background(LocalAppColors.current.background).padding(vertical = 8.dp))
    }

    @JvmField
    val dividerNoSpacing: ComposableLambda = row(0x4c1b0002) {
        // No modifier, so the line is drawn with nothing around it.
        CommonUtils.DividerLine()
    }

    /**
     * Each of these rows is an empty Spacer whose height in dp is the one its field name gives,
     * from 2 to 60. They take up room and draw nothing.
     */
    @JvmField val space2 = space(0x4c1b0102, 2.dp)
    @JvmField val space4 = space(0x4c1b0104, 4.dp)
    @JvmField val space6 = space(0x4c1b0106, 6.dp)
    @JvmField val space7 = space(0x4c1b0107, 7.dp)
    @JvmField val space8 = space(0x4c1b0108, 8.dp)
    @JvmField val space9 = space(0x4c1b0109, 9.dp)
    @JvmField val space10 = space(0x4c1b010a, 10.dp)
    @JvmField val space12 = space(0x4c1b010c, 12.dp)
    @JvmField val space14 = space(0x4c1b010e, 14.dp)
    @JvmField val space16 = space(0x4c1b0110, 16.dp)
    @JvmField val space18 = space(0x4c1b0112, 18.dp)
    @JvmField val space20 = space(0x4c1b0114, 20.dp)
    @JvmField val space22 = space(0x4c1b0116, 22.dp)
    @JvmField val space24 = space(0x4c1b0118, 24.dp)
    @JvmField val space26 = space(0x4c1b011a, 26.dp)
    @JvmField val space28 = space(0x4c1b011c, 28.dp)
    @JvmField val space30 = space(0x4c1b011e, 30.dp)
    @JvmField val space60 = space(0x4c1b013c, 60.dp)
}
