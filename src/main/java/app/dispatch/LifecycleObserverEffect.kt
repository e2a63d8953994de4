/*
 * Serves as a DisposableEffect body: it registers a TabScreenOpenObserver for one tab on the
 * owner's lifecycle and returns a disposable that holds both.
 */
package app.dispatch

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.LifecycleOwner

class LifecycleObserverEffect(
    val lifecycleOwner: LifecycleOwner,
    val tabIndex: Int,
    val fragment: CasinoJackpotDetailsFragment,
) : (DisposableEffectScope) -> DisposableEffectResult {

    override fun invoke(effectScope: DisposableEffectScope): DisposableEffectResult {
        // Each run of the effect creates and registers its own observer.
        val observer = TabScreenOpenObserver(tabIndex, fragment)
        lifecycleOwner.lifecycle.addObserver(observer)
        return LifecycleObserverDisposable(lifecycleOwner, observer, 0)
    }
}
