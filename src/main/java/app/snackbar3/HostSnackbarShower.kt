package app.snackbar3

import com.norrivia.core.snackbar.SnackbarDuration
import kotlinx.coroutines.delay

/**
 * The snackbar shower a hosted screen's composables get (LocalSnackbarShower): hands each snackbar (its text, or its
 * title when it has no text; its action) to the app's snackbar channel, [holder]'s host state, as the language
 * restart snackbar goes, and suspends while it shows (a short one 2 s, a long one 3.5 s).
 */
class HostSnackbarShower(private val holder: SnackbarStateHolder) : SnackbarShower {

    override suspend fun showSnackbar(
        num: Int?,
        str: String?,
        str2: String?,
        str3: String?,
        function0: Function0<Unit>?,
        z: Boolean,
        snackbarDuration: SnackbarDuration?,
        num2: Int?,
    ): Any? {
        val duration = when (snackbarDuration) {
            SnackbarDuration.LONG -> 3500
            SnackbarDuration.INDEFINITE -> 0
            else -> 2000
        }
        holder.show(SnackbarInfo(duration, null, str2 ?: str, z, str3, function0))
        delay(duration.toLong())
        return Unit
    }
}
