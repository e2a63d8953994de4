package promotion.footer

import android.view.LayoutInflater
import android.view.ViewGroup
import com.norrivia.user.feature_bonus.databinding.PromotionButtonViewBinding

/** The promotion card footer row's inflate function, as a value the holder can pass on. */
internal object PromotionButtonBindingInflater {
    val INFLATE_FUNCTION: (LayoutInflater, ViewGroup, Boolean) -> PromotionButtonViewBinding =
        PromotionButtonViewBinding::inflate
}
