/*
 * Draws one frame of a Lottie composition. It fits the composition's own size into the canvas to
 * get a scale and an offset, builds these into the reused matrix, sets every option on the
 * drawable, and then draws at the progress read for this frame. The shared appliedProperties state
 * persists across frames and decides when the drawable's dynamic properties are swapped. The
 * file-level suppression lets the code reach members Lottie does not expose.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package lottiecompose

import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.Typeface
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.IntSize
import com.airbnb.lottie.AsyncUpdates
import com.airbnb.lottie.RenderMode
import com.airbnb.lottie.i_2
import com.airbnb.lottie.v_2
import kotlin.math.roundToInt

/**
 * Draws one frame of a Lottie [composition] on the canvas: the animation's [bounds] scaled by [contentScale] and placed
 * by [alignment] in the canvas, drawn by [drawable] at the [progress] read for this frame with the given options.
 * [dynamicProperties] are applied once ([appliedProperties] keeps the ones applied last).
 */
class DrawBlock(
    private val bounds: Rect,
    private val contentScale: ContentScale?,
    private val alignment: Alignment?,
    private val matrix: Matrix,
    private val drawable: v_2,
    private val mergePaths: Boolean,
    private val safeMode: Boolean,
    private val renderMode: RenderMode?,
    private val asyncUpdates: AsyncUpdates?,
    private val composition: i_2,
    private val fontMap: Map<*, *>?,
    private val dynamicProperties: DynamicProperties?,
    private val outlineMasks: Boolean,
    private val applyOpacity: Boolean,
    private val keepOriginalBounds: Boolean,
    private val clipToBounds: Boolean,
    private val clipText: Boolean,
    private val progress: Function0<*>,
    private val appliedProperties: MutableState<Any?>,
) : (DrawScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: DrawScope) {
        scope.drawIntoCanvas { canvas ->
            val compositionSize = Size(bounds.width().toFloat(), bounds.height().toFloat())
            // The canvas size is rounded to whole pixels because Alignment.align works in IntSize.
            val canvasSize = IntSize(scope.size.width.roundToInt(), scope.size.height.roundToInt())
            // A null contentScale falls back to Fit. Example: a 100x50 composition on a 300x300
            // canvas gives min(300/100, 300/50) = 3 on both axes.
            val scale = (contentScale ?: ContentScale.Fit).computeScaleFactor(compositionSize, scope.size)
            val scaledSize = IntSize(
                (compositionSize.width * scale.scaleX).roundToInt(),
                (compositionSize.height * scale.scaleY).roundToInt(),
            )
            // A null alignment centres the content. The 300x150 scaled size from the example on a
            // 300x300 canvas gives an offset of (0, 75).
            val offset = (alignment ?: Alignment.Center).align(scaledSize, canvasSize, scope.layoutDirection)
            // The matrix is reused from frame to frame, so it is reset before the new transform is
            // built.
            matrix.reset()
            matrix.preTranslate(offset.x.toFloat(), offset.y.toFloat())
            // Calling preScale after preTranslate scales points first and then shifts them: in the
            // example, corner (100, 50) maps to (300, 150) and then to (300, 225).
            matrix.preScale(scale.scaleX, scale.scaleY)

            drawable.enableMergePathsForKitKatAndAbove(mergePaths)
            drawable.setSafeMode(safeMode)
            drawable.setRenderMode(renderMode ?: RenderMode.AUTOMATIC)
            drawable.setAsyncUpdates(asyncUpdates ?: AsyncUpdates.AUTOMATIC)
            drawable.setComposition(composition.composition)
            drawable.setFontMap(fontMap as Map<String, Typeface>?)
            // The check compares instances. When the instance is the same, its properties are
            // already on the drawable. When it differs, the old set is removed first so its
            // overrides do not linger, and the new set is added and recorded.
            if (dynamicProperties !== appliedProperties.value) {
                (appliedProperties.value as DynamicProperties?)?.removeFrom(drawable)
                dynamicProperties?.addTo(drawable)
                appliedProperties.value = dynamicProperties
            }
            drawable.setOutlineMasksAndMattes(outlineMasks)
            drawable.setApplyingOpacityToLayersEnabled(applyOpacity)
            drawable.setMaintainOriginalImageBounds(keepOriginalBounds)
            drawable.setClipToCompositionBounds(clipToBounds)
            drawable.setClipTextToBoundingBox(clipText)
            // The progress lambda is invoked on each draw, so the frame shows the current value.
            // It must return a Number, or the cast fails.
            drawable.setProgress((progress.invoke() as Number).toFloat())
            // The bounds are the composition's unscaled size; the matrix supplies the scale and
            // offset on the canvas.
            drawable.setBounds(0, 0, bounds.width(), bounds.height())
            drawable.draw(canvas.nativeCanvas, matrix)
        }
    }
}
