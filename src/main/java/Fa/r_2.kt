package Fa

import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.TextStyle
import theme.LocalAppColors

/** A top bar's title slot: [kind] 2 the details bar's (Ie.a_2) title, 0 the list bar's (Ca.a_2). */
class r_2(private val kind: Int, private val uiState: Any?) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        val title = if (kind == 2) (uiState as Ie.a_2).a else (uiState as Ca.a_2).a
        val content: @Composable () -> Unit = { BasicText(title?.toString().orEmpty(), style = TextStyle(LocalAppColors.current.textPrimary)) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
