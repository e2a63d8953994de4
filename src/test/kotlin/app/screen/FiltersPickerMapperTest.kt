/*
 * Checks how FiltersPickerMapper turns picker arguments into list items. Each filter becomes an
 * AdapterItemWrapper whose id joins the filter id with the row's position. Its payload is a row
 * state that carries the selection mark and the icon setting.
 */
package app.screen

import app.filters.picker.FiltersPickerFilterUiState
import com.norrivia.common.dialog.filters.model.argsdata.FiltersPickerArgsData
import com.norrivia.common.dialog.filters.model.enum_.FiltersPickerType
import com.norrivia.common.view.filters.NorriviaFiltersMode
import com.norrivia.common.view.filters.NorriviaFiltersUiState
import core.list.AdapterItemWrapper
import localization3.KeyEchoTextFormatter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FiltersPickerMapperTest {

    private val formatter = KeyEchoTextFormatter()

    private val mapper = FiltersPickerMapper(formatter, 0)

    private fun filter(id: String, name: String) = NorriviaFiltersUiState.Filter(id, name, null, null)

    @Test
    fun theSelectedFilterIsMarkedAndRowsSharingAnIdKeepUniqueItemIds() {
        val league = filter("5", "League")
        val cup = filter("7", "Cup")
        // This row repeats id "5" with a different name, to test the duplicate-id case.
        val leagueAgain = filter("5", "League (old)")
        val args = FiltersPickerArgsData(
            title = "Competition",
            filters = NorriviaFiltersUiState(listOf(league, cup, leagueAgain), league, NorriviaFiltersMode.WRAP_CONTENT),
            filterType = FiltersPickerType.UNDEFINED,
            showSelectedIcon = true,
        )

        val state = mapper.toListUiState(args)

        val items = state.items.map { it as AdapterItemWrapper }
        // Item ids are the filter id, an underscore and the row index, so the two "5" rows become
        // "5_0" and "5_2" and stay distinct in the list.
        assertEquals(listOf("5_0", "7_1", "5_2"), items.map { it.id })
        val rows = items.map { it.data as FiltersPickerFilterUiState }
        // Both rows with id "5" are marked, so the selection follows the filter id rather than the
        // particular row object passed as selected.
        assertEquals(listOf(true, false, true), rows.map { it.isSelected })
        assertEquals(listOf(true, true, true), rows.map { it.showSelectedIcon })
        // A non-empty filter list yields no empty-screen state.
        assertNull(state.emptyScreenUiState)
    }
}
