package prefs

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import com.airbnb.lottie.LottieComposition

/**
 * Where one Lottie composition load reports to: [value] holds the loaded composition or the final
 * error, and tells its callbacks.
 */
class PrefsWriter(callbacks: CompositionCallbacks) {
    val value = CompositionResult(callbacks)
}

/** Told once when the composition is loaded, or once when loading gave up. */
interface CompositionCallbacks {
    fun onComposition(composition: LottieComposition)

    fun onError(error: Throwable)
}

/**
 * The outcome of a composition load. It is complete once a composition or an error is set;
 * a disposed result takes neither.
 */
class CompositionResult(val callbacks: CompositionCallbacks) {
    val composition: MutableState<LottieComposition?> = mutableStateOf(null)
    val error: MutableState<Throwable?> = mutableStateOf(null)
    val isDisposed: MutableState<Boolean> = mutableStateOf(false)
    val isComplete: State<Boolean> = derivedStateOf { composition.value != null || error.value != null }
}
