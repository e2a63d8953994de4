/*
 * Base view holder that binds arbitrary data and can restyle its row background. Subclasses
 * implement bind and may override saveState and restoreState, which do nothing by default. The
 * background helpers either apply the theme's selectable background or round the top and bottom
 * corners of a GradientDrawable background, reaching into a ripple's first layer when asked.
 */
package core.list

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import app.core.AlertDialogBuilder
import app.R

abstract class BaseViewHolder(val containerView: View)
  : RecyclerView.ViewHolder(containerView) {

   val context: Context = itemView.context
   /**
    * Read lazily on first use, so holders that never round corners never look up the dimension.
    */
   val cornerRadius: Float by lazy {
      context.resources.getDimension(R.dimen.item_generic_corner_radius)
   }

    /**
     * Inflates the layout against the parent without attaching it, since RecyclerView attaches
     * item views itself.
     */
    constructor(
        parent: ViewGroup,
        @LayoutRes layout: Int
    ) : this(LayoutInflater.from(parent.context).inflate(layout, parent, false))

    abstract fun bind(data: Any?)

    open fun saveState(saveStateBundle: Bundle) {
        /* no-op */
    }

    open fun restoreState(saveStateBundle: Bundle) {
        /* no-op */
    }

    /** With [isSelectable], the row gets the theme's selectable (ripple) background. */
    fun applyItemBackground(isSelectable: Boolean) {
        val value = android.util.TypedValue()
        // When isSelectable is false or the attribute does not resolve, the current background is
        // left unchanged.
        if (isSelectable && context.theme.resolveAttribute(android.R.attr.selectableItemBackground, value, true)) {
            itemView.setBackgroundResource(value.resourceId)
        }
    }

    fun applyItemBackground(
        isTopRounded: Boolean = false,
        isBottomRounded: Boolean = false,
        createNewDrawable: Boolean = false
    ) {
        val background = itemView.background
        // Default path: the existing background is mutated so corner changes do not reach other
        // views sharing its state, then rounded if it is a GradientDrawable.
        if (!createNewDrawable) {
            background?.mutate()?.let {
                applyCornerRadii(it, isTopRounded, isBottomRounded)
            }
        } else if (background is GradientDrawable) {
            val drawable = background.mutate()
            applyCornerRadii(drawable, isTopRounded, isBottomRounded)
            AlertDialogBuilder(context.resources).also {
                it.drawable = background
                it.applyTo(itemView)
            }
        } else if (background is RippleDrawable) {
            // Only layer 0 of a ripple is rounded; a null layer or a non-gradient layer changes
            // nothing.
            background.getDrawable(0)?.mutate()?.let {
                applyCornerRadii(it, isTopRounded, isBottomRounded)
            }
        }
    }

    /**
     * The eight radii are four top values then four bottom values, an x and y for each of two
     * corners; with cornerRadius 8 and only topRounded the array is 8,8,8,8,0,0,0,0. Drawables
     * that are not GradientDrawable are ignored.
     */
    fun applyCornerRadii(drawable: Drawable, topRounded: Boolean, bottomRounded: Boolean) {
        (drawable as? GradientDrawable)?.let { gradientDrawable ->
            val topRadii = FloatArray(4) { if (topRounded) cornerRadius else 0.0f }
            val bottomRadii = FloatArray(4) { if (bottomRounded) cornerRadius else 0.0f }
            gradientDrawable.cornerRadii = topRadii + bottomRadii
        }
    }

}
