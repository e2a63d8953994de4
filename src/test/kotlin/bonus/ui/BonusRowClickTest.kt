package bonus.ui

import android.app.Application
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import com.norrivia.core.navigation.ScreenType
import com.norrivia.user.feature_bonus.databinding.ItemBonusRestrictionBinding
import dialog.DialogUiState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import promotion.restriction.SingleLineRestrictionsUiState

@RunWith(RobolectricTestRunner::class)
class BonusRowClickTest {

    private val parent = FrameLayout(ApplicationProvider.getApplicationContext<Application>())

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun tappedRowsHandTheirListenersWhatTheyTake() {
        val dialogs = mutableListOf<DialogUiState>()
        val restriction = BonusRestrictionDelegate(
            parent,
            { dialog: DialogUiState -> dialogs += dialog },
            { _: ScreenType, _: String?, _: CharSequence?, _: String?, _: String -> },
        )
        val dialog = DialogUiState("Minimum odds", "Only bets at odds of 1.50 or more count")
        restriction.bind(RestrictionUiState(0, "Odds 1.50+", actionIcon = 0, dialogUiState = dialog))
        (restriction.binding as ItemBonusRestrictionBinding).actionIconImageView.performClick()
        assertEquals(listOf(dialog), dialogs)

        val tableIds = mutableListOf<String?>()
        val singleLine = BonusItemViewHolder2(parent, { tableId: String? -> tableIds += tableId }, 6)
        singleLine.bind(SingleLineRestrictionsUiState("Sports only", "+2 more", "promotion7"))
        singleLine.itemView.performClick()
        assertEquals(listOf("promotion7"), tableIds)
    }
}
