/*
 * Draws a two-option switch: a left label, a right label and a thumb label that moves between the
 * sides by changing its horizontal bias inside a ConstraintLayout. Its appearance comes from
 * SwitchFilter attributes read once in the constructor, and its texts come from setupSwitch. Taps
 * on either label and setupSwitch both go through moveThumb, which animates the move, swaps the
 * thumb's text and background, stores thumbPosition and then calls the listener.
 */
package com.norrivia.common.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import app.ui.binding2.PhoneInputBinding
import com.bumptech.glide.c_2
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import util.layoutInflater

class NorriviaSwitchFilterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(
    context,
    attrs,
    0,
) {
    /**
     * Starts at LEFT and is written only by moveThumb.
     */
    var thumbPosition = SwitchThumbPosition.LEFT
        private set
    private var onChangedListener: ((SwitchThumbPosition) -> Unit)? =
        null
    /**
     * Read by moveThumb when the thumb lands on a side, so assigning it directly changes the thumb
     * text only at the next move.
     */
    var leftText = ""
    /**
     * moveThumb applies the per-side backgrounds only when both are non-null; otherwise the thumb
     * keeps its current background.
     */
    var leftThumbBackground: Drawable? = null
    var rightText = ""
    var rightThumbBackground: Drawable? = null

    /**
     * Animates the thumb's layout change over 200 ms; the label fades last 0.75 of this, 150 ms,
     * with an accelerating curve.
     */
    private val transition = AutoTransition().apply {
        duration = 200L
        interpolator = DecelerateInterpolator()
    }
    private val accelerateInterpolator = AccelerateInterpolator()
    private var isSelected = false
    private val binding: PhoneInputBinding

    /**
     * Passes the enabled state to both labels, whose click listeners move the thumb; the thumb
     * view is left as it is.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        (binding.first as NorriviaTextView).isEnabled = enabled
        (binding.second as NorriviaTextView).isEnabled = enabled
    }

    init {
        // Inflated without attaching and then added, so root is the layout's own ConstraintLayout
        // nested inside this view, holding the children and the background.
        val root: View = layoutInflater.inflate(R.layout.view_norrivia_filter_switch, this, false)
        addView(root)
        val leftTextView = c_2.E(root, R.id.left_text) as NorriviaTextView?
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.left_text))
        val rightTextView = c_2.E(root, R.id.right_text) as NorriviaTextView?
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.right_text))
        val thumbView = c_2.E(root, R.id.thumb) as NorriviaTextView?
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.thumb))
        val layout = root as ConstraintLayout
        binding = PhoneInputBinding(layout, leftTextView, rightTextView, thumbView, layout)

        // Attributes missing from XML fall back to R.style.jalvedor_switcher_default_style, and
        // finally recycles the array even if a read throws.
        context.theme.obtainStyledAttributes(attrs, R.styleable.SwitchFilter, 0, R.style.jalvedor_switcher_default_style).run {
            try {
                val mainOverlay = getDrawable(R.styleable.SwitchFilter_sf_horizontalOverlay)
                if (mainOverlay != null) {
                    layout.background = mainOverlay
                }
                val thumbOverlay = getDrawable(R.styleable.SwitchFilter_sf_thumbOverlay)
                if (thumbOverlay != null) {
                    thumbView.background = thumbOverlay
                }
                val leftImageDrawable = getDrawable(R.styleable.SwitchFilter_sf_leftTextImage)
                if (leftImageDrawable != null) {
                    leftThumbBackground = leftImageDrawable
                }
                val rightImageDrawable = getDrawable(R.styleable.SwitchFilter_sf_rightTextImage)
                if (rightImageDrawable != null) {
                    rightThumbBackground = rightImageDrawable
                }
                // Int.MAX_VALUE marks an unset color, which leaves the layout's own text color in
                // place.
                val leftColor = getColor(R.styleable.SwitchFilter_sf_leftTextColor, Int.MAX_VALUE)
                if (leftColor != Int.MAX_VALUE) {
                    leftTextView.setTextColor(leftColor)
                }
                val rightColor = getColor(R.styleable.SwitchFilter_sf_rightTextColor, Int.MAX_VALUE)
                if (rightColor != Int.MAX_VALUE) {
                    rightTextView.setTextColor(rightColor)
                }
                thumbView.setTextColor(getColorStateList(R.styleable.SwitchFilter_sf_thumbTextColor))
                // Both labels are read here but not applied
                getString(R.styleable.SwitchFilter_sf_leftText)
                getString(R.styleable.SwitchFilter_sf_rightText)
                val defaultTextSize = context.resources.getDimensionPixelSize(R.dimen.text_size_gold_key_numbers_14)
                // Both side labels share sf_textSize, the thumb reads sf_thumbTextSize, and both
                // fall back to the same default dimension.
                arrayOf(leftTextView, rightTextView).forEach {
                    it.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        getDimensionPixelSize(R.styleable.SwitchFilter_sf_textSize, defaultTextSize)
                            .toFloat()
                    )
                }
                thumbView.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    getDimensionPixelSize(R.styleable.SwitchFilter_sf_thumbTextSize, defaultTextSize)
                        .toFloat()
                )
                val defaultTextHorizontalPadding = context.resources.getDimensionPixelSize(R.dimen.jalvedor_two_side_switcher_edge_vertical_padding)
                // This pass sets start and end and keeps top and bottom, and the next pass does
                // the opposite, so after both passes all four sides come from the attributes or
                // their defaults.
                arrayOf(leftTextView, rightTextView, thumbView).forEach { textView ->
                    getDimensionPixelSize(
                        R.styleable.SwitchFilter_sf_textHorizontalPadding,
                        defaultTextHorizontalPadding
                    ).let { padding ->
                        textView.setPadding(
                            padding,
                            textView.paddingTop,
                            padding,
                            textView.paddingBottom
                        )
                    }
                }
                context.resources.getDimensionPixelSize(R.dimen.jalvedor_two_side_switcher_edge_horizontal_padding).let { padding ->
                    arrayOf(leftTextView, rightTextView, thumbView).forEach { textView ->
                        textView.setPadding(
                            textView.paddingStart,
                            getDimensionPixelSize(R.styleable.SwitchFilter_sf_textVerticalPadding, padding),
                            textView.paddingEnd,
                            getDimensionPixelSize(R.styleable.SwitchFilter_sf_textVerticalPadding, padding)
                        )
                    }
                }
            } finally {
                recycle()
            }
        }
        (binding.first as NorriviaTextView).setOnClickListener {
            moveThumb(
                SwitchThumbPosition.LEFT
            )
        }
        (binding.second as NorriviaTextView).setOnClickListener {
            moveThumb(
                SwitchThumbPosition.RIGHT
            )
        }
    }

    /**
     * Shows [leftText] and [rightText] and puts the thumb at [thumbPosition]; the thumb moves (and the
     * listener hears of it) only when the position differs from the current one.
     */
    fun setupSwitch(leftText: CharSequence?, rightText: CharSequence?, thumbPosition: SwitchThumbPosition) {
        this.leftText = leftText?.toString().orEmpty()
        this.rightText = rightText?.toString().orEmpty()
        (binding.first as NorriviaTextView).text = this.leftText
        (binding.second as NorriviaTextView).text = this.rightText
        // An unchanged position refreshes only the thumb text, with no animation or callback; on a
        // new view, RIGHT moves the thumb and fires the listener because thumbPosition starts at
        // LEFT.
        if (thumbPosition != this.thumbPosition) {
            moveThumb(thumbPosition)
        } else {
            (binding.third as NorriviaTextView).text = if (thumbPosition == SwitchThumbPosition.LEFT) this.leftText else this.rightText
        }
    }

    fun setOnChangedListener(onChanged: (SwitchThumbPosition) -> Unit) {
        onChangedListener = onChanged
    }

    private fun moveThumb(position: SwitchThumbPosition) {
        // Bias 0f pins the thumb to the left edge and 1f to the right edge.
        val (newLabel, bias) = when (position) {
            SwitchThumbPosition.LEFT -> leftText to 0f
            SwitchThumbPosition.RIGHT -> rightText to 1f
        }
        // The label on the chosen side fades to 0 and the opposite one to 1, because the thumb now
        // shows the chosen text; for RIGHT the left label ends at 1 and the right at 0.
        val (off, on) = when (position) {
            SwitchThumbPosition.LEFT -> 0f to 1f
            SwitchThumbPosition.RIGHT -> 1f to 0f
        }
        // Must run before the layout params change so the bias update is captured and animated.
        TransitionManager.beginDelayedTransition(this, transition)
        (binding.first as NorriviaTextView).animate().alpha(off).setDuration((transition.duration * 0.75).toLong())
            .setInterpolator(accelerateInterpolator).start()
        (binding.second as NorriviaTextView).animate().alpha(on).setDuration((transition.duration * 0.75).toLong())
            .setInterpolator(accelerateInterpolator).start()
        val thumbView = binding.third as NorriviaTextView
        if (leftThumbBackground != null && rightThumbBackground != null) {
            when (position) {
                SwitchThumbPosition.LEFT -> {
                    thumbView.background = leftThumbBackground
                    thumbView.isPressed = false
                }
                SwitchThumbPosition.RIGHT -> {
                    thumbView.background = rightThumbBackground
                    // isPressed is true only on the RIGHT side, so the thumb has a different
                    // drawable state for each side.
                    thumbView.isPressed = true
                }
            }
        }
        // The position is stored before the listener runs, so a listener that reads thumbPosition
        // sees the new value.
        thumbPosition = position
        thumbView.text = newLabel
        thumbView.updateLayoutParams<ConstraintLayout.LayoutParams> {
            horizontalBias = bias
        }
        onChangedListener?.invoke(position)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    enum class SwitchThumbPosition {
        LEFT,
        RIGHT,
    }
}
