/*
 * Checks NorriviaBottomNavigationView's selection. Selecting an index marks only that child as
 * selected, and the index survives a save and restore into a fresh view with the same id and the
 * same number of tabs. An index past the last tab clears every selection.
 */
package com.norrivia.common.view.bottomnavigation

import android.os.Parcelable
import android.util.SparseArray
import android.view.View
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NorriviaBottomNavigationViewTest {

    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * Plain views serve as tabs, and the fixed id matters because hierarchy state saving skips
     * views without one.
     */
    private fun navigationWithTabs(count: Int) = NorriviaBottomNavigationView(context).apply {
        id = NAVIGATION_ID
        repeat(count) { addView(View(context)) }
    }

    @Test
    fun selectingATabMarksOnlyThatChildAndSurvivesStateRestore() {
        val navigation = navigationWithTabs(3)

        navigation.setSelectedItemIndex(1)

        assertEquals(listOf(false, true, false), (0 until 3).map { navigation.getChildAt(it).isSelected })
        assertEquals(1, navigation.getSelectedItemIndex())

        val saved = SparseArray<Parcelable>()
        navigation.saveHierarchyState(saved)
        val restored = navigationWithTabs(3)
        // The fresh view must have the same id for the state saved under NAVIGATION_ID to reach
        // it.
        restored.restoreHierarchyState(saved)
        val savedAgain = SparseArray<Parcelable>()
        // Saving again from the restored view exposes its selection through the state class.
        restored.saveHierarchyState(savedAgain)
        assertEquals(1, (savedAgain[NAVIGATION_ID] as NorriviaBottomNavigationView.BottomNavigationViewState).selectedItemIndex)
    }

    @Test
    fun indexOutsideTheTabsDeselectsEveryChild() {
        val navigation = navigationWithTabs(2)
        navigation.setSelectedItemIndex(0)

        // 5 is past both tabs, so no child matches and child 0 loses its earlier selection.
        navigation.setSelectedItemIndex(5)

        assertFalse(navigation.getChildAt(0).isSelected)
    }

    private companion object {
        const val NAVIGATION_ID = 42
    }
}
