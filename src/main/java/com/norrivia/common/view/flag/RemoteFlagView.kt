/*
 * Frame view that loads a flag image from a URL with Coil, driven by the RemoteFlagUiState passed
 * to bindState. A null state hides the view. Otherwise the view is shown and the image request is
 * built from the state's fields.
 */
package com.norrivia.common.view.flag

import Hr.d_2
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import coil.load
import com.norrivia.common.view.R
import databinding.IViewRemoteFlagBinding
import transform.CircularOverlayTransformation
import transform.Stroke
import util.hide
import util.layoutInflater
import util.show

@d_2
class RemoteFlagView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    private val binding: IViewRemoteFlagBinding =
        IViewRemoteFlagBinding.inflate(layoutInflater, this)

    /**
     * Border stroke width in pixels, read once from margin_2.
     */
    private val borderWidth = context.resources.getDimension(R.dimen.margin_2)

    fun bindState(state: RemoteFlagUiState?) {
        state?.let {
            show()
            binding.remoteFlagImageView.load(it.flagUrl) {
                if (it.showCircularOverlay) {
                    transformations(
                        CircularOverlayTransformation(
                            it.overlayBorderColor?.let {
                                Stroke(
                                    it,
                                    borderWidth
                                )
                            }
                        ),
                    )
                }
                // Coil shows this drawable when the load fails.
                it.defaultIconDrawableId?.let {
                    error(it)
                }
            }
        } ?: hide()
    }
}
