/*
 * Builds a HelpConfig by hand and maps it with HelpScreenStateMapper. The test then checks the
 * result row by row: the URL each browser row opens, the row that opens the map instead of a
 * browser, which rows start a section, the support row after the sections, and the ids of all list
 * items in order.
 */
package help

import com.norrivia.menu.help.navigation.HelpScreenType
import com.norrivia.menu.navigation.MenuCommonScreenType
import com.norrivia.menu.navigation.MenuUserScreenType
import core.list.AdapterItemWrapper
import localization3.KeyEchoTextFormatter
import menu.help2.HelpConfig
import menu.help2.HelpFragmentInputData
import menu.help2.HelpItem
import menu.help2.HelpItemUiState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HelpScreenStateMapperTest {

    private val formatter = KeyEchoTextFormatter()

    @Test
    fun helpCenterPathsGoToTheSupportHostWithTheLocaleAndBetshopsOpenTheMap() {
        // Two sections. The FAQ path holds %s and uses the support host, ABOUT_US uses only the
        // frontend web base URL, and BETSHOPS has no path.
        val config = HelpConfig(
            baseUrl = "https://base.example/",
            frontendWebBaseUrl = "https://web.example/",
            sections = listOf(
                listOf(
                    HelpItem(HelpScreenType.FAQ, "hc/%s/faq", useOnlyFrontendWebBaseUrl = false),
                    HelpItem(HelpScreenType.ABOUT_US, "about", useOnlyFrontendWebBaseUrl = true),
                ),
                listOf(HelpItem(HelpScreenType.BETSHOPS, null, useOnlyFrontendWebBaseUrl = false)),
            ),
            versionText = "4.7.1",
            productSupportHost = "https://help.example/",
            locale = "EN",
        )

        val items = HelpScreenStateMapper(formatter, 0).toListUiState(HelpFragmentInputData(config)).items
            .map { it as AdapterItemWrapper }
        // Only the wrapped items whose data is a HelpItemUiState are kept, so the spacer items are
        // skipped and rows[3] is the support row that follows the sections.
        val rows = items.mapNotNull { it.data as? HelpItemUiState }

        assertEquals("https://help.example/hc/en/faq?locale=EN", rows[0].browserArgsData?.url)
        assertEquals("https://web.example/about?locale=EN", rows[1].browserArgsData?.url)
        assertEquals(MenuUserScreenType.OBNETIA_MAP, rows[2].sectionType)
        assertNull(rows[2].browserArgsData)
        // The first row of each section is the top one: FAQ and the map row are top, ABOUT_US is
        // not; each top row also gets a "space_top_" item before it in the ids below.
        assertEquals(listOf(true, false, true), rows.take(3).map { it.isTop })
        assertEquals(MenuCommonScreenType.ZENDESK, rows[3].sectionType)
        assertEquals(listOf("space_top_FAQ", "FAQ", "ABOUT_US", "space_top_OBNETIA_MAP", "OBNETIA_MAP", "support", "version"),
            items.map { it.id.toString() })
    }
}
