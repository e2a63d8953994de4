package infoui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.compose.ProfileDetailsColumn
import profile.ui.model.ProfileInfoUiState

/** An info card's content: the profile's details, one label-over-value row each ([ProfileDetailsColumn]). */
class InfoCardContent(private val info: ProfileInfoUiState, private val kind: Int) : Function2<Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = { ProfileDetailsColumn(info) }
        (body as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
