package localization.core

import localization3.TextFormatter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** Localized strings through the app's start: GamesApplication's Koin graph, the bundled strings on create. */
@RunWith(RobolectricTestRunner::class)
class LocalizationStartTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun bundledStringsLoadOnCreateAndFormatThroughTheAppFormatter() {
        val koin = GlobalContext.get()
        val formatter = koin.get<TextFormatter>()
        assertEquals("label_responsible_play_title", formatter.format2("label_responsible_play_title"))

        koin.get<LocalizationManager>().handleCreate()

        assertEquals("Responsible play", formatter.format2("label_responsible_play_title"))
    }
}
