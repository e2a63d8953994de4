package Ca

import Ie.N_2
import Sd.TabBarUiState

/** A filters pager's state: the filter tabs [a] (the selected one is the first page shown) and one content page [b] a tab. */
data class u_2(
    @JvmField val a: TabBarUiState,
    @JvmField val b: List<N_2>,
)
