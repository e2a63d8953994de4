/*
 * Round, centre-cropped view that shows a ProfileImage. apply stores the state, shows a tinted
 * placeholder and sets an optional border. It then either starts a remote load through
 * ImageLoading or calls refreshImage directly. refreshImage draws from the state once the view has
 * a size, and otherwise waits for a layout change. URLs recorded by refreshImage go into a
 * companion set shared by every instance, and a later apply with a recorded URL skips the remote
 * load.
 */
package com.norrivia.common.view.user

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.support.v4.media.session.DimensionUtils
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.core.view.ViewCompat
import com.makeramen.roundedimageview.RoundedImageView
import app.ui.handlers.ImageLoading
import annotations.CustomView
import extensions.ifTrue
import gc.ProfileImage
import profile.ProfileImageCallback
import profile.ProfileImageLayoutListener
import profile.ProfileImageProvider
import app.ui3.UiHelpers

@CustomView
class UserProfileImageView(context: Context, attrs: AttributeSet?) :
    RoundedImageView(context, attrs, 0) {

    init {
        isOval = true
        scaleType = ImageView.ScaleType.CENTER_CROP
    }

    @Suppress("JoinDeclarationAndAssignment")
    val textPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        typeface = UiHelpers.resolveFontAttr(context, 2130970467) ?: Typeface.DEFAULT_BOLD
        color = Color.WHITE
        // With centre alignment, text drawn with this paint is positioned by its horizontal
        // centre.
        textAlign = Paint.Align.CENTER
    }

    var state: ProfileImage? = null

    var scaledDrawable: BitmapDrawable? = null
    var placeholderDrawable: Drawable? = null

    /**
     * Yields a drawable only when the state has initials and the view has a nonzero measured size.
     * A null result makes the callers fall back to the placeholder.
     */
    fun createDrawable(state: ProfileImage): Drawable? {
        return ifTrue(
            state.initials.isNotEmpty() && measuredWidth > 0 && measuredHeight > 0,
            ProfileImageProvider(this, state)
        ) as Drawable?
    }

    fun measureIfNeeded() {
        // Measures with UNSPECIFIED specs, which gives the view's unconstrained size, and only
        // while a dimension is still 0.
        if (measuredWidth == 0 || measuredHeight == 0) {
            measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        }
    }

    fun refreshImage() {
        // The URL is recorded on every refresh, including refreshes that end by showing the
        // placeholder.
        state?.url?.let { url ->
            loadedUrls.add(url)
        }
        measureIfNeeded()
        if (measuredWidth != 0 && measuredHeight != 0) {
            setImageDrawable(state?.let { createDrawable(it) } ?: placeholderDrawable)
        } else {
            // If the view is already laid out with no layout pending, it measures and draws now
            // instead of registering a listener.
            if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
                measureIfNeeded()
                setImageDrawable(state?.let { createDrawable(it) } ?: placeholderDrawable)
            } else {
                addOnLayoutChangeListener(ProfileImageLayoutListener(0, this))
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val oldHeight = measuredHeight
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Only a height change drops scaledDrawable. A change in width alone keeps it.
        if (oldHeight != measuredHeight) {
            scaledDrawable = null
        }
    }

    fun apply(state: ProfileImage?) {
        if (state != null) {
            val isCurrentImage = lazy(ProfileImageProvider(state, this, 0))
            val isCurrentName = lazy(ProfileImageProvider(state, this, 1))
            // Returns early, leaving state and image unchanged, when both checks give false. The
            // second check runs only if the first one gave false. A null state skips both checks.
            if (!(isCurrentImage.value as Boolean) && !(isCurrentName.value as Boolean)) return
        }
        this.state = state

        placeholderDrawable = UiHelpers.resolveDrawableAttr(context, 2131231701)?.apply {
            setTint(UiHelpers.resolveColorAttr(context, 2130969429))
        }
        setImageDrawable(placeholderDrawable)

        // The border is 1 dp when borderColorRes is set and 0 otherwise, and its color falls back
        // to 0.
        setBorderWidth(if (state?.borderColorRes != null) DimensionUtils.dpToPx(1) else 0f)
        setBorderColor(state?.borderColorRes?.let { UiHelpers.resolveColorAttr(context, it) } ?: 0)

        if (state != null) {
            val url = state.url
            if (url != null && !url.isBlank() && !loadedUrls.contains(url)) {
                ImageLoading.loadImageWithCallback(
                    context, url,
                    ProfileImageCallback(this, 0),
                    ProfileImageCallback(this, 1),
                    100
                )
                // Returning here skips refreshImage, so the URL is not added to loadedUrls until a
                // refresh runs.
                return
            }
        }
        refreshImage()
    }

    companion object {
        val loadedUrls = hashSetOf<String>()
        val styleAttrs = arrayOf(
            2130969011,
            2130969018,
            2130969019,
            2130969020,
            2130969021,
            2130969022,
            2130969023,
            2130969024,
            2130969025,
            2130969012,
            2130969013,
            2130969014,
            2130969015,
            2130969016,
            2130969017
        )
        /**
         * Sized to match styleAttrs, with one slot per attribute, and each slot starts as null.
         */
        val styleAttrValues = arrayOfNulls<Int>(styleAttrs.size)
    }
}
