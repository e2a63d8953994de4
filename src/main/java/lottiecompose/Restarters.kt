/*
 * Two restart lambdas for Lottie composables. Each one stores every argument of a single call,
 * together with its change bit masks and default mask. When invoked, each calls the same e_2
 * function again with those arguments and the composer it is given, and ignores its own Int
 * argument. The arguments are passed in the callee's parameter order, which the field order
 * follows, so changing either means changing both in step.
 */
package lottiecompose

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import com.airbnb.lottie.AsyncUpdates
import com.airbnb.lottie.RenderMode
import com.airbnb.lottie.i_2
import com.google.common.reflect.e_2

/** Recomposes a Lottie animation with the arguments it was first composed with. */
class AnimationRestarter(
    private val composition: i_2?,
    private val modifier: Modifier?,
    private val isPlaying: Boolean,
    private val restartOnPlay: Boolean,
    private val speed: Float,
    private val iterations: Int,
    private val outlineMasks: Boolean,
    private val applyOpacity: Boolean,
    private val mergePaths: Boolean,
    private val renderMode: RenderMode?,
    private val reverseOnRepeat: Boolean,
    private val keepOriginalBounds: Boolean,
    private val dynamicProperties: DynamicProperties?,
    private val alignment: Alignment?,
    private val contentScale: ContentScale?,
    private val clipToBounds: Boolean,
    private val clipText: Boolean,
    private val fontMap: Map<*, *>?,
    private val safeMode: Boolean,
    private val asyncUpdates: AsyncUpdates?,
    private val changed: Int,
    private val changed1: Int,
    private val changed2: Int,
    private val defaults: Int,
) : (Composer, Int) -> Unit {
    /**
     * changed or 1 sets the lowest bit of the first mask (6 becomes 7, and 7 stays 7). changed1,
     * changed2 and defaults are passed on unchanged.
     */
    override fun invoke(composer: Composer, ignored: Int) = e_2.lottieAnimation(
        composition, modifier, isPlaying, restartOnPlay, speed, iterations, outlineMasks, applyOpacity, mergePaths,
        renderMode, reverseOnRepeat, keepOriginalBounds, dynamicProperties, alignment, contentScale, clipToBounds,
        clipText, fontMap, safeMode, asyncUpdates, composer, changed or 1, changed1, changed2, defaults,
    )
}

/** Recomposes a Lottie animation drawn at a given progress with the arguments it was first composed with. */
class ProgressRestarter(
    private val composition: i_2?,
    private val progress: Function0<*>,
    private val modifier: Modifier?,
    private val outlineMasks: Boolean,
    private val applyOpacity: Boolean,
    private val mergePaths: Boolean,
    private val renderMode: RenderMode?,
    private val keepOriginalBounds: Boolean,
    private val dynamicProperties: DynamicProperties?,
    private val alignment: Alignment?,
    private val contentScale: ContentScale?,
    private val clipToBounds: Boolean,
    private val clipText: Boolean,
    private val fontMap: Map<*, *>?,
    private val asyncUpdates: AsyncUpdates?,
    private val safeMode: Boolean,
    private val changed: Int,
    private val changed1: Int,
    private val defaults: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    /**
     * As above, only the first mask gets its lowest bit set. This callee takes two change masks
     * rather than three, and kind is not passed to it.
     */
    override fun invoke(composer: Composer, ignored: Int) = e_2.lottieAnimationWithProgress(
        composition, progress, modifier, outlineMasks, applyOpacity, mergePaths, renderMode, keepOriginalBounds,
        dynamicProperties, alignment, contentScale, clipToBounds, clipText, fontMap, asyncUpdates, safeMode, composer,
        changed or 1, changed1, defaults,
    )
}
