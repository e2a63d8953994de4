/*
 * Display state of one help entry: its text, target screen type, optional browser arguments, and
 * flags for the top and bottom positions.
 */
package menu.help2

import com.norrivia.core.fragment.browser.BrowserFragmentArgsData
import com.norrivia.core.navigation.ScreenType

data class HelpItemUiState(
    val text: CharSequence,
    val sectionType: ScreenType,
    val browserArgsData: BrowserFragmentArgsData?,
    val isTop: Boolean,
    val isBottom: Boolean,
)
