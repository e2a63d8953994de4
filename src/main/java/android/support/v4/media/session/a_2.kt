package android.support.v4.media.session

import android.content.res.Resources
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import app.livegame.LastResultsRow
import quavera.LotteryStats
import org.joda.time.DateTime
import org.joda.time.Interval

/** Base of the typography style sets, with the dp helper that views and shadows call statically. */
abstract class a_2 {

    /** Size 8. */
    abstract fun A(): TextStyle

    /** Size 9. */
    abstract fun B(): TextStyle

    /** Size 10. */
    abstract fun r(): TextStyle

    /** Size 11. */
    abstract fun s(): TextStyle

    /** Size 12. */
    abstract fun t(): TextStyle

    /** Size 13. */
    abstract fun u(): TextStyle

    /** Size 14. */
    abstract fun v(): TextStyle

    /** Size 16. */
    abstract fun w(): TextStyle

    /** Size 18. */
    abstract fun x(): TextStyle

    /** Size 20. */
    abstract fun y(): TextStyle

    /** Size 24. */
    abstract fun z(): TextStyle

    companion object {

        /** Converts [dp] density-independent pixels to pixels of the current display. */
        @JvmStatic
        fun o(dp: Float): Float = dp * Resources.getSystem().displayMetrics.density

        /** The whole day [date] falls on, from its start of day to the next one, in its zone. */
        @JvmStatic
        fun n(date: DateTime): Interval = date.toLocalDate().toInterval(date.zone)

        /** The lottery table's last drawn numbers in the game details' stats container. */
        @Composable
        @JvmStatic
        fun c(stats: LotteryStats) = LastResultsRow(stats.results)
    }
}
