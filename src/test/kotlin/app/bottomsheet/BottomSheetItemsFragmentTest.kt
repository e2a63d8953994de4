/*
 * Robolectric test that the bottom-sheet items fragment builds one TextView child per entry in
 * menuItems and passes a tapped row's item to its action lambda.
 */
package app.bottomsheet

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.norrivia.core.fragment.dialog.bottomsheet.model.BottomSheetDialogItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BottomSheetItemsFragmentTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun eachItemBecomesARowAndATapHandsTheItemToTheAction() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val items = listOf(
            BottomSheetDialogItem(1, "Take photo", null, "take_photo"),
            BottomSheetDialogItem(2, "Choose photo", null, null),
        )
        val picked = mutableListOf<BottomSheetDialogItem>()
        // menuItems and action are set before the view is created, so the rows built in
        // onCreateView can use them.
        val fragment = BottomSheetItemsFragment().apply {
            menuItems = items
            action = { picked += it }
        }

        val root = fragment.onCreateView(LayoutInflater.from(context), null, null) as ViewGroup

        assertEquals(2, root.childCount)
        assertEquals("Take photo", (root.getChildAt(0) as TextView).text.toString())
        // The fourth constructor value becomes the row's content description; the second item
        // passes null there.
        assertEquals("take_photo", root.getChildAt(0).contentDescription)
        // Only items[1] should be recorded, which shows that each row's click listener carries its
        // own item.
        root.getChildAt(1).performClick()
        assertEquals(listOf(items[1]), picked)
    }
}
