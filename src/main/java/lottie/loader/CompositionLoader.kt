/*
 * Loads a Lottie composition through AppUtils.loadLottieAsync and retries failures for as long as
 * onRetry allows. It publishes either the composition or the last error into the holder inside
 * stateHolder. Before each attempt, the paths get a trailing slash and the extension a leading
 * dot.
 */
package lottie.loader

import android.content.Context
import app.common.util.AppUtils
import com.airbnb.lottie.compose.LottieCompositionSpec
import prefs.PrefsWriter

internal class CompositionLoader(
    private val onRetry: Function2<Int, Throwable, Boolean>,
    private val context: Context,
    private val assetLocation: LottieCompositionSpec,
    private val folderPath: String?,
    private val imagesPath: String?,
    private val extension: String,
    private val fileName: String,
    private val stateHolder: PrefsWriter
) {
    suspend fun load() {
        var retryCount = 0
        var lastException: Throwable? = null

        // Keeps loading until a composition is set or onRetry declines another attempt
        while (true) {
            // A success does not break the loop by itself, so the loop ends here or through
            // onRetry.
            if (stateHolder.value.isComplete.value) break

            // The first attempt always runs. After each failure, onRetry gets the failure count
            // and last exception, and returning false stops.
            if (retryCount != 0 && !onRetry.invoke(retryCount, lastException!!)) break

            try {
                // Null or blank folders become null, and "anim" becomes "anim/".
                val folder = folderPath?.takeIf { !it.isBlank() }?.let {
                    if (it.endsWith("/")) it else "$it/"
                }
                val imagesFolder = imagesPath?.takeIf { !it.isBlank() }?.let {
                    if (it.endsWith("/")) it else "$it/"
                }
                // For example, "json" becomes ".json", ".json" stays as is, and a blank extension
                // passes through unchanged.
                val ext = if (extension.isBlank() || extension.startsWith(".")) {
                    extension
                } else {
                    ".$extension"
                }

                val opened = AppUtils.loadLottieAsync(
                    context,
                    assetLocation,
                    folder,
                    imagesFolder,
                    ext,
                    fileName
                )

                val holder = stateHolder.value
                // isDisposed is rechecked under the holder's lock before the composition is set
                // and callbacks are notified.
                synchronized(holder) {
                    if (!holder.isDisposed.value) {
                        holder.composition.value = opened
                        holder.callbacks.onComposition(opened)
                    }
                }
            } catch (e: Throwable) {
                lastException = e
                retryCount++
            }
        }

        // An error is reported only if an attempt failed, no composition was set and the holder is
        // not disposed.
        if (!stateHolder.value.isDisposed.value && lastException != null &&
            stateHolder.value.composition.value == null
        ) {
            val holder = stateHolder.value
            synchronized(holder) {
                if (!holder.isDisposed.value) {
                    holder.error.value = lastException
                    holder.callbacks.onError(lastException)
                }
            }
        }
    }
}
