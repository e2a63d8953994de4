package app.ui3

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import androidx.core.content.res.ResourcesCompat
import app.navigation4.NavigationHandler
import com.norrivia.core.navigation.ScreenData
import com.norrivia.core.navigation.ScreenType
import com.norrivia.core.navigation.model.Modality
import theme.resolveColorAttr
import theme.resolveFontAttr

/**
 * Navigation helpers shared by presenters and fragments, the screen kept for MainActivity to open
 * next (for example a game the user asked for before logging in), and the theme-attribute and
 * error helpers of app/core/UiHelpers.kt (that file stays left out: its Compose functions are
 * built on scrambled Compose internals).
 */
object UiHelpers {

    /**
     * The screen to open once the main screen is shown; whoever opens it sets it back to null.
     */
    @JvmStatic
    var currentScreenData: ScreenData? = null

    /**
     * Opens screenType with args in the navigator's own way (Modality.UNSPECIFIED). defaults is the
     * default-argument mask of the compiled call sites; the modality is never passed.
     */
    @JvmStatic
    @JvmOverloads
    fun navigate(handler: NavigationHandler, screenType: ScreenType, args: Any? = null, defaults: Int = 6) {
        handler.navigate(screenType, args, Modality.UNSPECIFIED)
    }

    /**
     * Opens a dialog screen type with args, as a modal.
     */
    @JvmStatic
    @JvmOverloads
    fun showDialog(handler: NavigationHandler, screenType: ScreenType, args: Any? = null, defaults: Int = 6) {
        handler.navigate(screenType, args, Modality.MODAL)
    }

    @JvmStatic
    fun resolveDrawableAttr(
        context: Context,
        resId: Int?,
    ): Drawable? {
        if (resId == null) {
            return null
        }
        val typedArray =
            context
                .obtainStyledAttributes(
                    intArrayOf(resId),
                )
        var drawable = typedArray.getDrawable(0)
        // When the attribute yields no drawable, the id itself is loaded as a drawable with the
        // context's resources and theme.
        if (drawable == null) drawable = ResourcesCompat.getDrawable(context.resources, resId, context.theme)
        // The drawable is read before recycle(). The TypedArray must not be touched after it.
        typedArray.recycle()
        return drawable
    }

    @JvmStatic
    fun resolveFontAttr(
        context: Context,
        attrId: Int,
    ): Typeface? = context.resolveFontAttr(attrId)

    @JvmStatic
    fun resolveColorAttr(
        context: Context,
        attrId: Int,
    ): Int = context.resolveColorAttr(attrId)

    @JvmStatic
    fun reportError(error: Throwable?) {
        // A null error is replaced by a NullPointerException, so the handler always receives a
        // non-null Throwable. The stack trace is printed before the handler runs, so it
        // appears even if the handler throws.
        val nonNullException = error ?: NullPointerException("onError called with null. Null values are generally not allowed in 2.x operators and sources.")
        nonNullException.printStackTrace()
        val thread = Thread.currentThread()
        thread.uncaughtExceptionHandler.uncaughtException(thread, nonNullException)
    }

    /** Logs a task runner event (FINE): the queue, the message and the task. */
    @JvmStatic
    fun log(task: Any, queue: Any, message: String) {
        java.util.logging.Logger.getLogger("app.tasks.TaskRunner").fine("$queue ${String.format("%-22s", message)}: $task")
    }

    /** A nanosecond duration rounded to s, ms or µs, right-aligned in six characters. */
    @JvmStatic
    fun formatDuration(duration: Long): String = String.format("%6s",
        if (duration <= -999500000L) "${(duration - 500000000) / 1000000000} s "
        else if (duration <= -999500L) "${(duration - 500000) / 1000000} ms"
        else if (duration <= 0L) "${(duration - 500) / 1000} \u00b5s"
        else if (duration < 999500L) "${(duration + 500) / 1000} \u00b5s"
        else if (duration < 999500000L) "${(duration + 500000) / 1000000} ms"
        else "${(duration + 500000000) / 1000000000} s ")
}
