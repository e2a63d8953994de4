package databinding

import android.view.View
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import app.ui.binding2.LinearTwoTextBinding
import app.ui.binding2.RadioRowBinding

/**
 * Views of the sports-app promo screen (res/layout/fragment_sport_promo.xml): the header, the
 * description texts and the four feature rows.
 */
class FragmentSportPromoBinding(
    private val root: LinearLayout,
    val descriptionLayout: LinearTwoTextBinding,
    val featureLayout1: RadioRowBinding,
    val featureLayout2: RadioRowBinding,
    val featureLayout3: RadioRowBinding,
    val featureLayout4: RadioRowBinding,
    val headerLayout: HeaderLayoutBinding,
) : ViewBinding {
    override fun getRoot(): View = root
}
