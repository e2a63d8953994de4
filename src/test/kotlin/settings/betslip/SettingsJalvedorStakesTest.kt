/*
 * Robolectric test of the betslip settings screen's predefined-stakes row. It stores stakes 1, 2
 * and 5 through JalvedorSettingsInteractor before the screen opens, then finds the row among the
 * list's view holders as the MultiTypeViewHolder of view type 13. It checks that there is one chip
 * per stake and that tapping the second chip selects only that chip. It also checks that the
 * amount input then shows and holds that chip's amount.
 */
package settings.betslip

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.navigation.MenuNavigatorScreens
import app.ui.holder.MultiTypeViewHolder
import com.norrivia.menu.models.MenuJalvedorPreferencesData
import com.norrivia.menu.settings.navigation.SettingsScreenType
import databinding.PredefinedStakeBinding
import menuinteractors.JalvedorSettingsInteractor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testutil.idleUntil

/** The betslip settings screen's predefined-stakes row (its own class: the screen starts once a JVM). */
@RunWith(RobolectricTestRunner::class)
class SettingsJalvedorStakesTest {

    @After
    fun tearDown() {
        // Stops the global Koin context so the next test's start does not find one already
        // running.
        stopKoin()
    }

    /** The binding of the predefined-stakes row the list shows, if it shows one. */
    private fun stakesRow(list: RecyclerView): PredefinedStakeBinding? =
        (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }
            .filterIsInstance<MultiTypeViewHolder>().firstOrNull { it.viewType == 13 }?.binding as PredefinedStakeBinding?

    @Test
    fun storedStakesShowTheirRowAndATappedChipIsSelectedWithItsAmount() {
        val koin = GlobalContext.get()
        // The stakes are saved before the fragment is created, so the screen reads them when it
        // first shows.
        koin.get<JalvedorSettingsInteractor>().savePreferences(MenuJalvedorPreferencesData(false, false, listOf(1, 2, 5)))
        val activity = Robolectric.buildActivity(FragmentActivity::class.java)
            .also { it.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light) }.setup().get()
        val fragment = koin.get<MenuNavigatorScreens>().createFragment(SettingsScreenType.JALVEDOR, null)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val list = fragment.requireView().findViewById<RecyclerView>(app.R.id.recyclerView)!!
        idleUntil { stakesRow(list) != null }
        // Three stored stakes give three chips in the container.
        assertEquals(3, stakesRow(list)!!.stakesContainer.childCount)

        // Taps the middle chip, the one for stake 2.
        stakesRow(list)!!.stakesContainer.getChildAt(1).performClick()
        // Selection changes after the click has been handled, so the test waits for the chip to
        // show it.
        idleUntil { stakesRow(list)?.stakesContainer?.getChildAt(1)?.isSelected == true }

        val row = stakesRow(list)!!
        assertTrue(row.stakesContainer.getChildAt(1).isSelected)
        // The first chip stays unselected, so only one chip is selected at a time.
        assertFalse(row.stakesContainer.getChildAt(0).isSelected)
        assertEquals(View.VISIBLE, row.amountInputView.visibility)
        // The input holds the tapped chip's amount: stake 2 shows as "2".
        assertEquals("2", row.amountInputView.inputEditText.text.toString())
    }
}
