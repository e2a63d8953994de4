/*
 * Runs one of three operations on its target, picked by kind. Kind 0 draws each entry of items as
 * a shadow into the canvas of the given draw scope, and takes the blur filter from
 * DeferredFunction0 kind 0. The other kinds return changed copies of state objects built from
 * items.
 */
package app.ui.handlers

import I0.E_2
import I0.I_2
import android.graphics.MaskFilter
import android.graphics.Paint
import com.norrivia.notifications.model.NotificationSettings
import com.norrivia.user.feature.money.transactions.list.model.TransactionsListState

class ActionFunction1(val kind: Int, val items: List<*>) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(target: Any?): Any? {
        // Any kind other than 0 or 1 is the paging case. A page of fewer than 20 items marks the
        // list fully loaded, so 12 items ends paging while exactly 20 still asks for more.
        return when (kind) {
            0 -> {
                val drawScope = target as K0.d_2
                val canvas = drawScope.c0().f()
                val paint = E_2.e()
                for (shadow in items as List<I_2>) {
                    // A blur filter is only created for shadows that have a blur radius.
                    val filter = Zd.b_2.x0(shadow.c != 0.0f, DeferredFunction0(0, shadow)) as MaskFilter?
                    val frameworkPaint = paint.c as Paint
                    // The same paint is reused for every shadow, so its filter and color are set
                    // again for each one. A null filter clears the blur left by the previous
                    // shadow.
                    frameworkPaint.setMaskFilter(filter)
                    frameworkPaint.setColor(E_2.w(shadow.a))
                    val offset = shadow.b
                    val x = android.support.v4.media.session.a_2.o(H0.c_2.d(offset))
                    val y = android.support.v4.media.session.a_2.o(H0.c_2.e(offset))
                    canvas.l(x, y, H0.f_2.d(drawScope.g()) + x, H0.f_2.b(drawScope.g()) + y, paint)
                }
                Unit
            }
            1 -> (target as NotificationSettings).copy(categories = items as List<Nothing>)
            else -> (target as TransactionsListState).copy(isLoadingMore = false, isFullyLoaded = items.size < 20)
        }
    }
}
