package app.navigation3

import android.app.Activity
import androidx.activity.ComponentActivity
import app.navigation.ScreenNavigator
import com.norrivia.core.navigation.ScreenType
import com.norrivia.core.navigation.model.Modality
import com.norrivia.core.navigator.ComposeNavigator

/**
 * Forces a back press through the activity's back press dispatcher.
 *
 * @property activity Activity whose back press dispatcher is used
 * @property navigationProvider Navigation provider held alongside the activity
 */
class ActivityBackHandler(
    private val activity: Activity,
    private val navigationProvider: ScreenNavigator
) : (ScreenType, Any?, Modality) -> Unit, ComposeNavigator {
    /** Opens [screen] with [args] in the activity through the navigation provider. */
    override fun invoke(screen: ScreenType, args: Any?, modality: Modality) =
        navigationProvider.navigate(activity, screen, args, modality)

    /** Opens [screen] with [args], no modality asked for (as d_2.a0 does). */
    override fun navigateToScreen(screen: ScreenType, args: Any?) = invoke(screen, args, Modality.UNSPECIFIED)

    /**
     * Forces back press at activity level.
     *
     * Behavior:
     * - If activity is not a ComponentActivity, operation is skipped
     * - Otherwise, forces back press via onBackPressedDispatcher
     * - Any exceptions are caught and suppressed
     */
    internal fun handleBackPress() {
        // Any exception from the dispatcher is dropped, so a back press never throws to the
        // caller. An activity that is not a ComponentActivity makes the cast null, and nothing
        // happens.
        @Suppress("SwallowedException", "TooGenericExceptionCaught")
        runCatching {
            (activity as? ComponentActivity)?.onBackPressedDispatcher?.onBackPressed()
        }
    }

    /** Goes back, as the screens' top bars ask: the activity's back press. */
    fun navigateBack() = handleBackPress()
}
