/*
 * Picks one phase of the contract screen from four states and draws it. The states are read inside
 * the composable body, so a change in any of them recomposes it. The phase is an Int that the draw
 * lambda maps to a slot, and that lambda serves both the cross-fade and the direct draw. A null
 * slot falls back to a new default Eb instance.
 */
package Fb

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * The contract screen's surface content: the loading content while it loads with nothing to show, the
 * failure's message when the load failed with nothing to show, else the content (with the list state);
 * the transition content over the content while a new load runs. With [animateChanges] the three
 * cross-fade by [transitionSpec] (the default spec when null).
 */
class h_2(
    private val loading: Eb.f_2?,
    private val surface: Eb.i_2?,
    private val animateChanges: Boolean,
    private val hasContent: State<*>,
    private val contentModifier: Modifier,
    private val transitionSpec: Function4<*, *, *, *, *>?,
    private val listState: LazyListState,
    private val isLoading: State<*>,
    private val failure: State<*>,
    private val loaded: Eb.g_2?,
    private val transition: Eb.j_2?,
    private val content: State<*>,
) : (Composer, Int) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // Phase precedence: content wins even while a reload runs or a failure is set. Without
        // content, a failure shows only once loading has stopped. So no content, still loading and
        // holding an old error gives PHASE_LOADING.
        val body: @Composable () -> Unit = {
            val showsContent = hasContent.value as Boolean
            val loadingNow = isLoading.value as Boolean
            val error = failure.value as Throwable?
            val phase = if (showsContent) PHASE_CONTENT else if (!loadingNow && error != null) PHASE_FAILURE else PHASE_LOADING
            val draw: @Composable (Int) -> Unit = { shown ->
                when (shown) {
                    PHASE_LOADING -> (loading ?: Eb.f_2()).a.invoke(currentComposer, 0)
                    PHASE_FAILURE -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                        // A failure with no message shows an empty text.
                        Text(error?.message.orEmpty())
                    }
                    else -> (loaded ?: Eb.g_2()).a.invoke(content.value, listState, currentComposer, 0)
                }
            }
            Box(Modifier.fillMaxSize()) {
                if (animateChanges) {
                    // The spec factory gets null and the target phase. The default ignores both
                    // and gives a 300 ms tween.
                    val spec = ((transitionSpec ?: b_2.a) as Function4<Any?, Any?, Composer, Int, Any?>)
                        .invoke(null, phase, currentComposer, 0) as FiniteAnimationSpec<Float>
                    // During the fade, Crossfade calls draw for both the outgoing and the incoming
                    // phase.
                    Crossfade(phase, animationSpec = spec, label = "contract") { draw(it) }
                } else {
                    draw(phase)
                }
                // Without content, the loading phase is already on screen, so this overlay appears
                // only during a reload.
                if (showsContent && loadingNow) {
                    (transition ?: Eb.j_2()).a.invoke(currentComposer, 0)
                }
            }
        }
        (body as (Composer, Int) -> Unit).invoke(composer, 0)
    }

    /**
     * These values are only told apart and used as Crossfade targets.
     */
    private companion object {
        const val PHASE_LOADING = 0
        const val PHASE_FAILURE = 1
        const val PHASE_CONTENT = 2
    }
}
