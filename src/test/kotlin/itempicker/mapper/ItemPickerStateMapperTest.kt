/*
 * Checks how ItemPickerStateMapper turns picker arguments, a search string and a fixed list of
 * three phone prefixes into list rows. Each test builds an input model through the rows helper and
 * runs toListUiState. It unwraps every AdapterItemWrapper and keeps only ItemPickerItemUiState
 * entries. It then asserts on row names, prefixes, codes, type and the selected flag. The
 * formatter hands every key back unchanged, so the names in the asserts are the raw country names.
 */
package itempicker.mapper

import android.text.SpannableStringBuilder
import androidx.test.core.app.ApplicationProvider
import app.context.ContextGsonHolder
import app.phoneprefix.PhonePrefixUiState
import app.progress.AssetListRepository
import com.google.gson.Gson
import com.norrivia.common.view.flag.RemoteFlagUiState
import com.norrivia.user.feature.itempicker.model.ItemPickerArgsData
import com.norrivia.user.feature.itempicker.model.ItemPickerItemUiState
import com.norrivia.user.feature.itempicker.model.ItemPickerType
import core.list.AdapterItemWrapper
import itempicker2.ItemPickerMapperInputModel
import localization3.TextFormatter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ItemPickerStateMapperTest {

    private val formatter = object : TextFormatter() {
        override fun format2(template: String, vararg columns: Any?): String = template
        override fun formatSpannable(key: String, vararg args: Any?) = SpannableStringBuilder(key)
    }

    /**
     * The mapper reads its assets through an AssetListRepository built on the Robolectric
     * application context and a plain Gson.
     */
    private val mapper = ItemPickerStateMapper(
        formatter,
        AssetListRepository(ContextGsonHolder(ApplicationProvider.getApplicationContext(), Gson())),
    )

    @After
    fun tearDown() {
        // Stops the Koin context after each test so the next test does not find one still running.
        stopKoin()
    }

    private val flag = RemoteFlagUiState(null, false, null, null)
    /**
     * The inputs mix forms: Poland and Brazil have no plus sign and Portugal has one. The asserts
     * expect "+48" for Poland's "48", so mapped rows carry a leading plus either way.
     */
    private val prefixes = listOf(
        PhonePrefixUiState("Poland", "48", "PL", flag, false),
        PhonePrefixUiState("Portugal", "+351", "PT", flag, false),
        PhonePrefixUiState("Brazil", "55", "BR", flag, false),
    )

    // Rows alternate with dividers; the picker rows are the even entries.
    private fun rows(pickerType: ItemPickerType, selected: String?, search: String): List<ItemPickerItemUiState> =
        mapper.toListUiState(ItemPickerMapperInputModel(ItemPickerArgsData(selected, null, pickerType), search, prefixes))
            .items.map { (it as AdapterItemWrapper).data }.filterIsInstance<ItemPickerItemUiState>()

    @Test
    fun phonePrefixSearchMatchesNameOrPrefixAndMarksTheSelectedPrefix() {
        // Search "4" matches Poland's 48 but neither 351 nor 55. The selected value "+48" marks
        // that single row.
        val byPrefix = rows(ItemPickerType.PHONE_PREFIX, "+48", "4")

        assertEquals(listOf("Poland"), byPrefix.map { it.name.toString() })
        assertEquals("+48", byPrefix.single().phonePrefix)
        assertEquals(true, byPrefix.single().isSelected)

        // Search "po" matches Poland and Portugal by name despite the capital letters. Brazil
        // drops out, and the rows keep the input order.
        val byName = rows(ItemPickerType.PHONE_PREFIX, null, "po")
        assertEquals(listOf("Poland", "Portugal"), byName.map { it.name.toString() })
        assertEquals(listOf("+48", "+351"), byName.map { it.phonePrefix })
    }

    @Test
    fun serverPickersFilterByNameOnlyAndCarryTheCountryCode() {
        // For this picker, search "55" finds no row even though Brazil's prefix is 55, so only
        // names are matched here.
        val items = rows(ItemPickerType.REMOTE_CITIZENSHIP, "Brazil", "55")
        assertEquals(emptyList<String>(), items.map { it.name.toString() })

        // Here the selection is compared against the name "Brazil", and the row keeps its picker
        // type and country code.
        val brazil = rows(ItemPickerType.REMOTE_CITIZENSHIP, "Brazil", "bra").single()
        assertEquals("BR", brazil.code)
        assertEquals(true, brazil.isSelected)
        assertEquals(ItemPickerType.REMOTE_CITIZENSHIP, brazil.type)
    }
}
