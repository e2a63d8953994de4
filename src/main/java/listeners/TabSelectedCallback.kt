package listeners

import com.norrivia.common.view.bottomnavigation.NorriviaBottomNavigationView

/**
 * Marks the tab the navigator switched to as selected in the bottom navigation.
 */
class TabSelectedCallback(
    private val kind: Int,
    private val bottomNavigationView: NorriviaBottomNavigationView,
) : (Int) -> Unit {

    override fun invoke(index: Int) {
        bottomNavigationView.setSelectedItemIndex(index)
    }
}
