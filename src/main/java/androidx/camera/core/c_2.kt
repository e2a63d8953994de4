package androidx.camera.core

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.StartOffset
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import common.result.BingoProvider
import common.result.Success
import java.util.concurrent.Executor
import org.joda.time.DateTime

/**
 * Base of the request outcomes and screen events (FailResult, SuccessState, ...), with the static
 * helpers the screens and mappers share.
 */
abstract class c_2 {

    companion object {
        /** Runs each task at once on the calling thread. */
        @JvmStatic
        fun l(): Executor = Executor { it.run() }

        /** The drawable [id], themed by [context]. */
        @JvmStatic
        fun q(context: Context, id: Int): Drawable = AppCompatResources.getDrawable(context, id)!!

        /** Opens the dialer on [phoneNumber]. */
        @JvmStatic
        fun A(fragment: Fragment, phoneNumber: String) {
            fragment.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber")))
        }

        /** [date] in the [pattern] format. */
        @JvmStatic
        fun n(pattern: String, date: DateTime): String = date.toString(pattern)

        /**
         * The animated result mark: a dot that pulses between faint and full; [delayMillis] holds the
         * first pulse back and [repeatOffsetMillis] shifts each cycle (0 and 0 for a plain pulse).
         */
        @JvmStatic
        @Composable
        fun g(delayMillis: Int, repeatOffsetMillis: Int, modifier: Modifier) {
            val transition = rememberInfiniteTransition(label = "pulse")
            val alpha by transition.animateFloat(
                initialValue = 0.3f,
                targetValue = 1f,
                animationSpec = infiniteRepeatable(
                    tween(600, delayMillis = delayMillis),
                    RepeatMode.Reverse,
                    StartOffset(repeatOffsetMillis),
                ),
                label = "alpha",
            )
            Box(modifier.size(12.dp).alpha(alpha).background(Color.White, CircleShape))
        }

        /** [value] as a successful request result. */
        @JvmStatic
        fun <T> F(value: T): BingoProvider<T> = BingoProvider(Success(value))
    }
}
