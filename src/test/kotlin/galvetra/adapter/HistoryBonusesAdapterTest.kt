/*
 * Builds HistoryBonusesAdapter inside a RecyclerView on a bare FragmentActivity and submits one
 * STATE_FOOTER row. After forcing a layout, it checks both the row's texts and the expand
 * callback. The callback records its four arguments so the test can compare them with the footer's
 * fields.
 */
package galvetra.adapter

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.freetoplay.FreeToPlayLambda
import bonus.ui.BonusStateFooterContentUiState
import bonus.ui.BonusStateFooterUiState
import com.norrivia.user.feature.bonus.v3.history.adapter.model.HistoryBonusesViewType
import core.list.AdapterItemWrapper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Bonus history list: HistoryBonusesAdapter's rows, as the history screen lists them. */
@RunWith(RobolectricTestRunner::class)
class HistoryBonusesAdapterTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun aBonusFooterShowsItsStateAndTappingItAsksToExpandItsDetails() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val asked = mutableListOf<List<Any>>()
        // The first argument is the expand callback, and each call is recorded as a list of table
        // id, expanded flag, user id and bonus id.
        val adapter = HistoryBonusesAdapter(
            { tableId, expanded, userId, bonusId -> asked += listOf(tableId, expanded, userId, bonusId) },
            FreeToPlayLambda(21, Any()),
        )
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        list.adapter = adapter
        activity.setContentView(list)
        // Footer fields traced to the callback: table-1 as table id, 7 as user id and b1 as bonus
        // id; the expanded flag starts false, and the click reports true.
        val footer = BonusStateFooterUiState(
            android.R.attr.colorAccent, "table-1", BonusStateFooterContentUiState("Won", "Show details"), false, 0f, "7", "b1",
        )

        adapter.submitItems(listOf(AdapterItemWrapper(HistoryBonusesViewType.STATE_FOOTER, footer, "footer-b1")), null)
        // Idling the main looper runs any posted list update before the row is measured.
        shadowOf(Looper.getMainLooper()).idle()
        list.measure(0, 0)
        // An explicit measure and a layout at a phone-sized box create the row's view holder
        // before it is looked up.
        list.layout(0, 0, 1080, 1920)

        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        val texts = mutableListOf<String>()
        // Gathers the text of every TextView in the row depth first, so the check does not depend
        // on the row's view ids.
        fun collect(view: android.view.View) {
            if (view is android.widget.TextView) texts += view.text.toString()
            if (view is android.view.ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i))
        }
        collect(row)
        // containsAll allows the row to show other texts besides these two.
        assertEquals(true, texts.containsAll(listOf("Won", "Show details")))
        row.performClick()
        assertEquals(listOf(listOf<Any>("table-1", true, "7", "b1")), asked)
    }
}
