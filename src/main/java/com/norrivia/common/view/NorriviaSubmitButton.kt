/*
 * Builds a submit button from an inflated layout holding an icon, a Lottie progress view and a
 * text label, which are wrapped in a PhoneInputBinding and read back later through binding.first,
 * second and third with casts. The constructor reads SubmitButton attributes once to set colors,
 * text, icon and background, then recycles the array. setLoading swaps the label and icon for the
 * progress animation and disables the view, while the text and background setters can be called at
 * any time after construction.
 */
package com.norrivia.common.view

import android.animation.LayoutTransition
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding2.PhoneInputBinding
import colors.buildColorStateList
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.c_2
import compat.ViewTintUtils
import graphics.blend
import theming.resolveColorAttr
import util.setCompoundDrawableRes
import util.show

class NorriviaSubmitButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs, 0) {
    /**
     * Starts from the theme's colorPrimary but is overwritten in init by sbsb_backgroundColor, so
     * after construction it holds the attribute value or the magenta sentinel.
     */
    private var backgroundColor = resolveColorAttr(getContext(), R.attr.colorPrimary)
    /**
     * Read again by setLoading, so the progress view gets the tint resolved at construction.
     */
    private var tintColor: Int = Color.MAGENTA

    val binding: PhoneInputBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.view_norrivia_submit_button, this)
        // Each required child must exist in the inflated layout; a null lookup throws a
        // NullPointerException naming the resource id.
        val icon = c_2.E(this, R.id.icon) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.icon))
        val progress = c_2.E(this, R.id.progress) as LottieAnimationView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.progress))
        val label = c_2.E(this, R.id.text) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.text))
        binding = PhoneInputBinding(this, icon, progress, label, 1)

        // Values absent from XML fall back to R.style.BaseJalvedorEditText before the per-call
        // defaults below apply.
        val arr = getContext().theme.obtainStyledAttributes(
            attrs, R.styleable.SubmitButton, 0, R.style.BaseJalvedorEditText
        )
        // Color.MAGENTA marks a color attribute that was not set
        backgroundColor = arr.getColor(
            R.styleable.SubmitButton_sbsb_backgroundColor, Color.MAGENTA
        )
        val textColor = arr.getColor(R.styleable.SubmitButton_sbsb_textColor, Color.MAGENTA)
        val rippleColor = arr.getColor(
            R.styleable.SubmitButton_sbsb_backgroundColorRipple, Color.MAGENTA
        )
        val textColorDisabled = arr.getColor(
            R.styleable.SubmitButton_sbsb_textColorDisabled, Color.MAGENTA
        )
        tintColor = arr.getColor(R.styleable.SubmitButton_sbsb_tintColor, Color.MAGENTA)
        val tintColorDisabled = arr.getColor(
            R.styleable.SubmitButton_sbsb_tintColorDisabled, Color.MAGENTA
        )
        val backgroundStrokeColor = arr.getColor(
            R.styleable.SubmitButton_sbsb_backgroundColorStroke, Color.MAGENTA
        )
        val allCaps = arr.getBoolean(R.styleable.SubmitButton_sbsb_textAllCaps, true)
        isEnabled = arr.getBoolean(R.styleable.SubmitButton_sbsb_enabled, true)
        // An unset disabled color is replaced with null before it reaches buildColorStateList, so
        // the sentinel is not used as a disabled color.
        label.setTextColor(
            buildColorStateList(textColor, 2, if (textColorDisabled == Color.MAGENTA) null else textColorDisabled)
        )
        icon.apply {
            imageTintList = buildColorStateList(tintColor, 2, if (tintColorDisabled == Color.MAGENTA) null else tintColorDisabled)
        }
        // A stroke color selects a transparent outlined background with no ripple; otherwise the
        // filled ripple uses backgroundColor and rippleColor as read, set or not.
        if (backgroundStrokeColor != Color.MAGENTA) {
            setBackgroundWithStroke(backgroundStrokeColor)
        } else {
            background = createRippleDrawable(backgroundColor, rippleColor)
        }
        label.apply {
            setAllCaps(allCaps)
            // The dimension is already in pixels, so COMPLEX_UNIT_PX keeps it from being scaled
            // again; with no value from XML or style the size is 0.
            setTextSize(
                TypedValue.COMPLEX_UNIT_PX, arr.getDimensionPixelOffset(R.styleable.SubmitButton_sbsb_textSize, 0).toFloat()
            )
            ViewTintUtils.setDrawableTint(this, ColorStateList.valueOf(textColor))
            compoundDrawablePadding = arr.getDimensionPixelOffset(R.styleable.SubmitButton_sbsb_padding, 0)
            // -1 marks an absent sbsb_enableImage and becomes null; the size argument is a
            // resource id that defaults to R.dimen.norrivia_submit_button_image_size.
            val imageRes = arr.getResourceId(R.styleable.SubmitButton_sbsb_enableImage, -1)
            setCompoundDrawableRes(
                if (imageRes == -1) null else imageRes,
                arr.getResourceId(R.styleable.SubmitButton_sbsb_imageSize, R.dimen.norrivia_submit_button_image_size)
            )
        }
        icon.apply {
            val imageDrawable = arr.getDrawable(R.styleable.SubmitButton_sbsb_iconImage)
            setImageDrawable(imageDrawable)
            // GONE rather than INVISIBLE, so an icon-less button reserves no icon space;
            // setLoading relies on drawable == null to keep it GONE.
            visibility = if (imageDrawable != null) View.VISIBLE else View.GONE
        }
        // All attribute reads, including this one, must come before recycle, after which the
        // TypedArray cannot be used.
        setText(arr.getString(R.styleable.SubmitButton_sbsb_text))
        arr.recycle()

        layoutTransition = LayoutTransition()
        label.apply {
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.END
        }
    }

    private fun setBackgroundWithStroke(strokeColor: Int) {
        val radius = resources.getDimensionPixelOffset(R.dimen.jalvedor_variant_2_total_items_view_hidden_radius).toFloat()
        background = (GradientDrawable().apply {
            color = ColorStateList.valueOf(Color.TRANSPARENT)
            cornerRadius = radius
            setStroke(
                resources.getDimensionPixelOffset(R.dimen.jalvedor_editText_strokeSize),
                ColorStateList.valueOf(strokeColor)
            )
        })
    }

    fun getText(): CharSequence {
        return (binding.third as TextView).text
    }

    /**
     * Loading disables the button and hides the label with INVISIBLE so the button keeps its size
     * while the animation plays. Example: loading = true with an icon drawable makes the icon
     * INVISIBLE and without one GONE; loading = false stops the animation and restores VISIBLE
     * only for an icon that has a drawable.
     */
    fun setLoading(loading: Boolean) {
        isEnabled = !loading
        (binding.second as LottieAnimationView).apply {
            if (loading) {
                c_2.M(this, tintColor)
                show()
            } else {
                visibility = View.INVISIBLE
                cancelAnimation()
            }
        }
        (binding.third as TextView).visibility = if (loading) View.INVISIBLE else View.VISIBLE
        val icon = binding.first as ImageView
        icon.visibility = if (icon.drawable == null) {
            View.GONE
        } else if (loading) {
            View.INVISIBLE
        } else {
            View.VISIBLE
        }
    }

    fun getTextAndVisibility(): CharSequence {
        return (binding.third as TextView).text
    }

    fun setText(text: CharSequence?) {
        (binding.third as TextView).text = text
    }

    /**
     * A null text hides the whole button with GONE, while an empty string keeps it visible.
     */
    fun setTextAndVisibility(text: CharSequence?) {
        (binding.third as TextView).text = text
        this.visibility = if (text == null) View.GONE else View.VISIBLE
    }

    /**
     * Eight equal radii round all four corners, with an x and a y radius for each; null inset
     * arguments give a filled shape, and that shape is the ripple content, with no separate mask
     * layer.
     */
    fun createRippleDrawable(
        @ColorInt backgroundColor: Int,
        @ColorInt rippleColor: Int
    ): RippleDrawable {
        val buttonCornerAll = resources.getDimensionPixelSize(R.dimen.buttonCornerAll).toFloat()
        return RippleDrawable(
            ColorStateList.valueOf(rippleColor),
            ShapeDrawable(
                RoundRectShape(FloatArray(8) {
                    buttonCornerAll
                }, null, null)
            ).apply {
                this.paint.color = backgroundColor
            }, null
        )
    }

    /**
     * The local value shadows the backgroundColor field, which stays unchanged, and the new ripple
     * background replaces any stroke background.
     */
    fun setButtonBackgroundColorAttr(@AttrRes backgroundAttr: Int) {
        val backgroundColor = resolveColorAttr(getContext(), backgroundAttr)
        val rippleColor = blend(
            backgroundColor, 0.2f, Color.BLACK
        )
        background = createRippleDrawable(backgroundColor, rippleColor)
    }
}
