package welcomebonusmapping

import app.brivomex.WelmeRixPageUiState
import app.brivomex.WelmeRixPagesUiState

/** The welcome-bonus sheet's page list, from the pages the pager mapper built. */
internal object WelmeRixListBuilder {

    fun build(pages: WelmeRixPagesUiState): List<WelmeRixPageUiState> = pages.pagesUiStates
}
