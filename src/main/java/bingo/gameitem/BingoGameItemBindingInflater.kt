/*
 * Inflates the bingo game list item and collects its required child views into
 * ItemBingoGameBinding. Each child ID is passed to c_2.E with the root. A null result stops
 * inflation with a NullPointerException that names the ID, so the layout must contain every listed
 * view.
 */
package bingo.gameitem

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.c_2
import com.norrivia.casino.feature.R
import com.norrivia.casino.feature.databinding.ItemBingoGameBinding
import com.google.android.flexbox.FlexboxLayout
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

internal object BingoGameItemBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> ItemBingoGameBinding {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean,
    ): ItemBingoGameBinding {
        val layoutId = R.layout.item_bingo_game
        // The view is inflated detached and the root is added by hand only when attachToParent is
        // true, so a null parent then throws.
        val result = inflater.inflate(layoutId, parent, false)
        if (attachToParent) {
            parent!!.addView(result)
        }
        // The resource name is resolved only on failure, to build the message.
        val Jackpot = c_2.E(result, R.id.JackpotLayout) as FlexboxLayout?
            ?: throw NullPointerException("Missing required view with ID: ${result.resources.getResourceName(R.id.JackpotLayout)}")
        // The root must be a ConstraintLayout, or this cast throws ClassCastException.
        val constraintLayout = result as ConstraintLayout
        val NameText = c_2.E(result, R.id.NameText) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ${result.resources.getResourceName(R.id.NameText)}")
        // A view of the wrong type at an ID throws ClassCastException instead of the
        // NullPointerException.
        val dot = c_2.E(result, R.id.dot) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: ${result.resources.getResourceName(R.id.dot)}")
        val ProviderImage = c_2.E(result, R.id.ProviderImage) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: ${result.resources.getResourceName(R.id.ProviderImage)}")
        // Required by the layout, but not kept in the binding.
        c_2.E(result, R.id.ProviderImageLayout) as FrameLayout?
            ?: throw NullPointerException("Missing required view with ID: ${result.resources.getResourceName(R.id.ProviderImageLayout)}")
        val topbgImage = c_2.E(result, R.id.topbgLayout) as FrameLayout?
            ?: throw NullPointerException("Missing required view with ID: ${result.resources.getResourceName(R.id.topbgLayout)}")
        val topbgTextBelow = c_2.E(result, R.id.topbgTextBelow) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ${result.resources.getResourceName(R.id.topbgTextBelow)}")
        val topbgTextTop = c_2.E(result, R.id.topbgTextTop) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ${result.resources.getResourceName(R.id.topbgTextTop)}")
        val topandbottomText = c_2.E(result, R.id.topandbottomText) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ${result.resources.getResourceName(R.id.topandbottomText)}")
        // The arguments are positional, so they must follow the ItemBingoGameBinding constructor's
        // parameter order: root, jackpot layout, name, dot, provider image, top background, the
        // two top texts, then the top-and-bottom text.
        return ItemBingoGameBinding(
            constraintLayout,
            Jackpot,
            NameText,
            dot,
            ProviderImage,
            topbgImage,
            topbgTextBelow,
            topbgTextTop,
            topandbottomText,
        )
    }
}
