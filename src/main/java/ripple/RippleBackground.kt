package ripple

import android.content.res.ColorStateList
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.view.View
import app.common.util.CommonUtils
import com.norrivia.user.feature_bonus.R

/**
 * Puts a ripple in the theme's primary call-to-action colour over a view's background. The
 * ripple stays inside [mask] when one is set; else inside a rounded rectangle when the view has no
 * background, or inside the background itself.
 */
class RippleBackground(@Suppress("UNUSED_PARAMETER") flag: Boolean) {

    var mask: ShapeDrawable? = null

    fun applyTo(view: View) {
        val tintList = ColorStateList.valueOf(
            CommonUtils.resolveColor(view, R.attr.core_colorPrimaryCta)
        ).withAlpha(255)
        var mask = mask
        if (mask == null && view.background == null) {
            // RoundRectShape takes 8 radii, one x/y pair per corner, all set to the corner radius.
            val radius = view.resources.getDimension(R.dimen.appCornerRadius)
            mask = ShapeDrawable(RoundRectShape(FloatArray(8) { radius }, null, null))
        }
        view.background = RippleDrawable(tintList, view.background, mask)
    }
}
