package app.ui3

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import app.content.state.ContentData
import app.content.state.ContentDataState
import kotlinx.coroutines.flow.StateFlow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import badgeui.BadgeData
import com.norrivia.ds.component.badge.DsBadgeBackground
import com.norrivia.ds.component.badge.DsBadgeShape
import com.norrivia.ds.component.badge.DsBadgeSize
import com.norrivia.ds.component.badge.DsBadgeStyle
import com.norrivia.ds.component.badge.DsBadgeVariant
import theme.LocalAppColors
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
        // context's resources and theme. A number no resource holds (0, or an icon number a state carries
        // that no resource is pinned at) gives none.
        if (drawable == null) drawable = try {
            ResourcesCompat.getDrawable(context.resources, resId, context.theme)
        } catch (e: android.content.res.Resources.NotFoundException) {
            null
        }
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

    /**
     * A text badge (a game's tag): [data]'s text on the colour of its style, in the given shape and size, raised on an
     * elevation background or drawn flat. The secondary variant draws the style's colour as the text on a plain surface.
     */
    @Composable
    fun BadgeWithShape(
        data: BadgeData,
        badgeBackground: DsBadgeBackground,
        badgeVariant: DsBadgeVariant,
        badgeSize: DsBadgeSize,
        badgeShape: DsBadgeShape,
        modifier: Modifier = Modifier,
    ) {
        val colors = LocalAppColors.current
        val styleColor = when (data.style) {
            DsBadgeStyle.BRAND -> colors.primary()
            DsBadgeStyle.BRAND_ALT -> colors.accent()
            DsBadgeStyle.SUCCESS -> colors.alertSuccessIcon
            DsBadgeStyle.WARNING -> colors.alertWarningIcon
            DsBadgeStyle.DANGER -> colors.alertDangerIcon
            DsBadgeStyle.NEUTRAL -> colors.searchFieldBackground
            DsBadgeStyle.INFO -> colors.alertInfoIcon
            DsBadgeStyle.GHOST -> Color.Transparent
        }
        val onStyleColor = when (data.style) {
            DsBadgeStyle.NEUTRAL, DsBadgeStyle.GHOST -> colors.textPrimary
            else -> Color.White
        }
        val primary = badgeVariant == DsBadgeVariant.PRIMARY
        val shape = when (badgeShape) {
            DsBadgeShape.PILL -> RoundedCornerShape(50)
            DsBadgeShape.RECTANGLE -> RectangleShape
        }
        val (horizontal, vertical, fontSize) = when (badgeSize) {
            DsBadgeSize.SMALL -> Triple(4.dp, 1.dp, 10.sp)
            DsBadgeSize.MEDIUM -> Triple(6.dp, 2.dp, 12.sp)
            DsBadgeSize.LARGE -> Triple(8.dp, 4.dp, 14.sp)
        }
        val raised = if (badgeBackground == DsBadgeBackground.ELEVATION) Modifier.shadow(2.dp, shape) else Modifier
        Box(
            modifier = modifier.then(raised)
                .background(if (primary) styleColor else colors.surfaceColor, shape)
                .padding(horizontal = horizontal, vertical = vertical),
        ) {
            Text(text = data.text, color = if (primary) onStyleColor else styleColor, fontSize = fontSize)
        }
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

    /**
     * A screen body over its state flow: the loaded content's data goes to [body]; while the state
     * loads, a progress indicator shows in its place.
     */
    @Composable
    fun renderScaffoldWithBody(uiState: StateFlow<ContentDataState<*>>, body: @Composable (Any?) -> Unit) {
        when (val state = uiState.collectAsState().value) {
            is ContentData<*> -> body(state.data)
            else -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
        }
    }
}
