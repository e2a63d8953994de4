package profile

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import app.ui3.UiHelpers
import com.norrivia.common.view.user.UserProfileImageView
import gc.ProfileImage

/**
 * The avatar view's deferred values. Built with (view, state) it draws the initials drawable;
 * built with (state, view, kind) it tells whether state's image url (kind 0) or initials (kind 1)
 * differ from what the view shows.
 */
class ProfileImageProvider private constructor(
    private val view: UserProfileImageView,
    private val state: ProfileImage,
    private val kind: Int,
) : () -> Any? {

    constructor(view: UserProfileImageView, state: ProfileImage) : this(view, state, 2)

    constructor(state: ProfileImage, view: UserProfileImageView, kind: Int) : this(view, state, kind)

    override fun invoke(): Any? = when (kind) {
        0 -> view.state?.url != state.url
        1 -> view.state?.initials != state.initials
        else -> initialsDrawable()
    }

    /**
     * Fills the view's measured square with the colour picked by colorIndexSeed and writes the
     * initials in its centre; the view's oval shape rounds it.
     */
    private fun initialsDrawable(): BitmapDrawable {
        val width = view.measuredWidth
        val height = view.measuredHeight
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val index = state.colorIndexSeed
        val color = UserProfileImageView.styleAttrValues[index]
            ?: UiHelpers.resolveColorAttr(view.context, UserProfileImageView.styleAttrs[index]).also {
                UserProfileImageView.styleAttrValues[index] = it
            }
        canvas.drawColor(color)
        val paint = view.textPaint
        paint.textSize = height * 0.4f
        val baseline = height / 2f - (paint.descent() + paint.ascent()) / 2f
        canvas.drawText(state.initials, width / 2f, baseline, paint)
        return BitmapDrawable(view.resources, bitmap).also { view.scaledDrawable = it }
    }
}
