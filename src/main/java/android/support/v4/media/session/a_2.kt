package android.support.v4.media.session

import android.content.res.Resources
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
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

        /**
         * The app's text field, on the caller's [composer]: [value] edited in one line (or more), each edit handed to
         * [onValueChange], the field decorated by [content] (given the inner field, as g_2's InputFieldContent draws
         * the label, frame and message around it) in a row aligned by [alignment]. Bit 6 of [defaults] set leaves
         * [readOnly] false.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun a(
            value: String,
            onValueChange: Function1<*, *>,
            modifier: Modifier?,
            interactionSource: InteractionSource,
            label: String?,
            isEnabled: Boolean,
            readOnly: Boolean,
            message: String?,
            alignment: Alignment.Vertical,
            keyboardOptions: KeyboardOptions,
            singleLine: Boolean,
            content: ComposableLambda,
            composer: Composer,
            changed: Int,
            changed1: Int,
            defaults: Int,
        ) {
            val body: @Composable () -> Unit = {
                BasicTextField(
                    value = value,
                    onValueChange = onValueChange as (String) -> Unit,
                    modifier = modifier ?: Modifier,
                    enabled = isEnabled,
                    readOnly = if ((defaults and 64) != 0) false else readOnly,
                    keyboardOptions = keyboardOptions,
                    singleLine = singleLine,
                    interactionSource = interactionSource as MutableInteractionSource,
                    decorationBox = { innerTextField ->
                        Row(verticalAlignment = alignment) {
                            content.invoke(innerTextField, currentComposer, 0)
                        }
                    },
                )
            }
            (body as (Composer, Int) -> Unit).invoke(composer, changed)
        }
    }
}
