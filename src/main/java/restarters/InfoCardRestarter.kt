package restarters

import androidx.compose.runtime.Composer
import com.google.common.reflect.e_2
import profile.ui.model.ProfileInfoUiState

/** Recomposes an info card with the details it was first composed with. */
class InfoCardRestarter(
    private val info: ProfileInfoUiState,
    private val changed: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) = e_2.infoCard(info, composer, changed or 1)
}
