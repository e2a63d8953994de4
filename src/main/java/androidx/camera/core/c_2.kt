package androidx.camera.core

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import androidx.appcompat.content.res.AppCompatResources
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

        /** [value] as a successful request result. */
        @JvmStatic
        fun <T> F(value: T): BingoProvider<T> = BingoProvider(Success(value))
    }
}
