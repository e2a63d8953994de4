/*
 * One-argument function switched on kind: 0 compares promotionId with the target promotion, 1
 * writes the target string through Unsafe.raw, and other kinds store the Boolean argument into the
 * target's c property.
 */
package app.promotions

import com.norrivia.user.data.promotions.domain.model.Promotion
import kotlinx.html.Unsafe

/** Single-argument callback whose behaviour is selected by [kind]. */
class PromotionMatcher(
    val kind: Int,
    var target: Any?,
) : (Any?) -> Any? {

    /**
     * With no target, the Boolean branch's safe call skips the assignment.
     */
    constructor() : this(2, null)

    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val promotion = value as Promotion
                return promotion.promotionId == (target as Promotion?)?.promotionId
            }

            1 -> {
                (value as Unsafe).raw(target as String)
                return Unit
            }

            else -> {
                val flag = value as Boolean
                (target as androidx.compose.ui.input.pointer.u_2?)?.c = flag
                return Unit
            }
        }
    }
}
