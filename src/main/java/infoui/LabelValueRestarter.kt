package infoui

import androidx.compose.runtime.Composer
import com.google.common.reflect.e_2

/** Recomposes a label-over-value column ([kind] 0) with the texts it was first composed with. */
class LabelValueRestarter(
    private val changed: Int,
    private val label: String,
    private val kind: Int,
    private val value: String,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) = e_2.labelValueColumn(label, value, composer, changed or 1)
}
