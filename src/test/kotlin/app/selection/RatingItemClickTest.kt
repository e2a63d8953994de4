/*
 * Checks how one rating question is rendered and clicked inside a RatingView. Each rating gets a
 * TextView that a ViewRunnable fills from its RangeItemMetadata and a BonusClickListener wires up.
 * A tap sends the item's index to the metadata callback, recolours the tapped view as selected and
 * returns the earlier pick to the normal colour.
 */
package app.selection

import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import bonus.ui.BonusClickListener
import com.norrivia.survey.ui.view.RatingView
import common.ui.ViewRunnable
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RatingItemClickTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun ratingItemShowsItsNumberAndForwardsItsIndexWhenTappedWhileOthersLoseThePick() {
        // The survey screen fills a rating question this way: one TextView per rating with its metadata.
        val ratingView = RatingView(ApplicationProvider.getApplicationContext())
        val answers = mutableListOf<Any?>()
        val views = (1..3).map { index ->
            val meta = RangeItemMetadata(3, index, index == 1) { answers += it }
            TextView(ratingView.context).also { view ->
                ViewRunnable(view, ratingView, meta, 18).run()
                // The listener gets the parent view as well, which lets a tap on one item reset
                // the colour of its siblings.
                view.setOnClickListener(BonusClickListener(ratingView, view, meta, 5))
                ratingView.addView(view)
            }
        }
        // The second view (index 2) shows its rating number as its text.
        assertEquals("2", views[1].text.toString())
        assertEquals(ratingView.textColorSelected, views[0].currentTextColor)

        views[1].performClick()

        // The tap forwards the index 2 exactly once.
        assertEquals(listOf<Any?>(2), answers)
        // The previously picked first view drops back to the plain text colour, and the tapped one
        // takes the selected colour.
        assertEquals(ratingView.textColor, views[0].currentTextColor)
        assertEquals(ratingView.textColorSelected, views[1].currentTextColor)
    }
}
