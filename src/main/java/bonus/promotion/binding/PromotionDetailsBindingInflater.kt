package bonus.promotion.binding

import android.view.LayoutInflater
import android.view.ViewGroup
import com.norrivia.user.feature_bonus.databinding.PromotionDetailsViewBinding

/** The welcome-offer footer row's inflate function, as a value the holder can pass on. */
internal object PromotionDetailsBindingInflater {
    val INFLATE_FUNCTION: (LayoutInflater, ViewGroup, Boolean) -> PromotionDetailsViewBinding =
        PromotionDetailsViewBinding::inflate
}
