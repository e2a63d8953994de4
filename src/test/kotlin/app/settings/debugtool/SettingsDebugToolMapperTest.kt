/*
 * Checks which rows SettingsDebugToolMapper emits for a set of availability flags. Rows whose
 * feature is missing are left out, while spacers and dividers are placed around the rows that
 * remain. Each switch or action row carries its SettingsDebugToolAction and a selected state.
 */
package app.settings.debugtool

import app.settings.ui.SettingsCommonItemUiState
import com.norrivia.menu.settings.debugtool.models.SettingsDebugToolAction
import core.list.AdapterItemWrapper
import localization3.KeyEchoTextFormatter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import settingsdebug.SettingsDebugToolMapperInputModel

@RunWith(RobolectricTestRunner::class)
class SettingsDebugToolMapperTest {

    @Test
    fun chuckerSwitchAndFirebaseTokenRowsShowOnlyWhereAvailable() {
        // Chucker is available and enabled and a Firebase token exists, while the visualization
        // test and social token are absent.
        val input = SettingsDebugToolMapperInputModel(
            useChucker = true, hasVisualizationTest = false, hasChucker = true, hasFirebaseToken = true, hasSocialToken = false,
        )

        val items = SettingsDebugToolMapper(KeyEchoTextFormatter(), 0).mapToListItems(input).map { it as AdapterItemWrapper }

        // No rows appear for the absent visualization test or social token. The session-id row and
        // the outer spacers appear even though no flag in this input covers them.
        assertEquals(
            listOf("top_space", "chucker_divider", "use_chucker", "section_space", "firebase_token", "token_divider_2",
                "clickhouse_session_id", "bottom_space"),
            items.map { it.id },
        )
        // Index 2 is the "use_chucker" row, and its switch state mirrors useChucker = true.
        val chucker = items[2].data as SettingsCommonItemUiState
        assertEquals(SettingsDebugToolAction.USE_CHUCKER, chucker.data)
        assertTrue(chucker.isSelected)
        assertEquals(SettingsDebugToolAction.COPY_TOKEN_FIREBASE, (items[4].data as SettingsCommonItemUiState).data)
    }
}
