package databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.norrivia.common.view.NorriviaSubmitButton

/**
 * Views of the sports-app promo header: title, subtitle, device image, store button, lander button
 * and the text under the store button.
 */
class HeaderLayoutBinding(
    private val root: ConstraintLayout,
    val landerButton: NorriviaSubmitButton,
    val placeholderImageView: ImageView,
    val playStoreButtonView: ImageView,
    val subtitleText: TextView,
    val titleText: TextView,
    val underStoreButtonText: TextView,
) : ViewBinding {
    override fun getRoot(): View = root
}
