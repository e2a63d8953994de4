package app.ui.handlers

import android.animation.ValueAnimator
import android.view.View
import com.airbnb.lottie.AsyncUpdates
import com.airbnb.lottie.LottieDrawable
import com.sdk.getidlib.ui.view.customViews.RecordButton
import com.norrivia.common.view.ExpandableLayout
import app.dispatch6.MultiTaskHandler
import icons.ClearIconDelegate

/**
 * Listener para atualização de animações (ValueAnimator).
 *
 * kind = 0 — Altera a cor de fundo de uma View usando o valor animado.
 * kind = 1 — Repassa a atualização para o RecordButton.
 * kind = 2 — Invalida a View pai da view ligada ao MultiTaskHandler.
 * kind = 3 — Atualiza o alpha do ícone de um ClearIconDelegate.
 * kind = 4 — Invalida o LottieDrawable quando AsyncUpdates está habilitado; senão atualiza o progresso da camada.
 * outros  — Atualiza a fração de expansão de um ExpandableLayout.
 */
class AnimatorUpdateHandler(
    val kind: Int,
    val target: Any
) : ValueAnimator.AnimatorUpdateListener {

    /**
     * The view argument is not stored; kind 2 reaches the view through the handler's target
     * instead.
     */
    constructor(handler: MultiTaskHandler, view: View) : this(2, handler)

    override fun onAnimationUpdate(animation: ValueAnimator) {
        // target must be the type named in each branch for this kind, or the cast throws
        // ClassCastException on the first frame.
        when (kind) {
            0 -> {
                // Fundo de cor animado
                val color = animation.animatedValue as Int
                (target as View).setBackgroundColor(color)
            }
            1 -> {
                RecordButton.a(target as RecordButton, animation)
            }
            2 -> {
                // Invalida a View pai
                val parentView = (target as MultiTaskHandler).target.view.parent as View
                // Requires the handler's view to have a View parent when the animation ticks.
                parentView.invalidate()
            }
            3 -> {
                // Atualiza o alpha do ícone
                val task = target as ClearIconDelegate
                // The animator must produce Float values; an Int animator fails this cast.
                val alpha = animation.animatedValue as Float
                task.iconView.alpha = alpha
            }
            4 -> {
                // Lottie: invalida o drawable ou repassa o progresso para a camada de composição
                val drawable = target as LottieDrawable
                // When the drawable has no setting of its own, the value from c_2.a applies.
                val useAsyncUpdates = drawable.a1 ?: com.airbnb.lottie.c_2.a
                // With async updates enabled only a redraw is requested; otherwise progress from b
                // is pushed into layer p, and nothing happens while p is null.
                if (useAsyncUpdates == AsyncUpdates.ENABLED) {
                    drawable.invalidateSelf()
                } else {
                    val compositionLayer = drawable.p
                    if (compositionLayer != null) {
                        val progress = drawable.b.a()
                        compositionLayer.r(progress)
                    }
                }
            }
            else -> {
                // ExpandableLayout — fração para expandir/recolher
                (target as ExpandableLayout).setExpansionFraction(animation.animatedValue as Float)
            }
        }
    }
}
