package Sd

import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.norrivia.ds.component.tabbar.DsTabBarAlignment
import theme.LocalAppColors

/** The design system's tab bar, as the hand-built composables call it with their composer. */
object h_2 {

    /**
     * The tabs of [uiState] in a row, the selected one in bold; a click hands the tab's index and label to
     * [onTabClick]. [scrollable] (bit 2 of [defaults]: false) lets the row scroll; [alignment] puts the tabs at the
     * start or the centre. [tabModifier] (bit 5: none) is applied to each tab.
     */
    @JvmStatic
    fun a(
        uiState: TabBarUiState,
        modifier: Modifier?,
        scrollable: Boolean,
        alignment: DsTabBarAlignment,
        onTabClick: Function2<Any?, Any?, Any?>,
        tabModifier: Modifier?,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        val bar: @Composable () -> Unit = {
            val base = (modifier ?: Modifier).fillMaxWidth()
            val rowModifier = if (defaults and 4 == 0 && scrollable) base.horizontalScroll(rememberScrollState()) else base
            val arrangement = if (alignment == DsTabBarAlignment.CENTER) Arrangement.Center else Arrangement.Start
            Row(rowModifier, horizontalArrangement = arrangement) {
                uiState.b.forEachIndexed { index, label ->
                    val weight = if (index == uiState.a) FontWeight.Bold else FontWeight.Normal
                    val itemModifier = if (defaults and 32 == 0 && tabModifier != null) tabModifier else Modifier
                    BasicText(
                        label.toString(),
                        itemModifier.clickable { onTabClick(index, label) }.padding(horizontal = 16.dp, vertical = 12.dp),
                        style = TextStyle(LocalAppColors.current.textPrimary, fontWeight = weight),
                    )
                }
            }
        }
        @Suppress("UNCHECKED_CAST")
        (bar as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
