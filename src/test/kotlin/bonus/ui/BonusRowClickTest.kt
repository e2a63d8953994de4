/*
 * Binds bonus row view holders to a FrameLayout parent and clicks them. A restriction row's action
 * icon must pass its dialog state to the dialog listener, and a click on a single-line
 * restrictions row must pass that row's table id to its listener. A second test maps an
 * in-progress wagering API bonus through BonusMapper. It turns a wagering contribution eligibility
 * into a restriction row with BonusTextUtils and a theme resolver, and checks that the bound row
 * shows a restriction icon.
 */
package bonus.ui

import android.app.Application
import android.view.ContextThemeWrapper
import android.widget.FrameLayout
import app.bonus.mapping.BonusMapper
import app.bonus.text.BonusTextUtils
import app.theme3.ThemeResolver
import bonus.BonusEligibility
import com.norrivia.user.data.bonus.v3.domain.model.ICoreBonusEligibilities
import com.norrivia.user.data.rest.model.bonus.ApiBonus
import com.norrivia.user.data.rest.model.bonus.ApiBonusConfig
import com.norrivia.user.data.rest.model.bonus.ApiBonusProduct
import com.norrivia.user.data.rest.model.bonus.ApiBonusState
import com.norrivia.user.data.rest.model.bonus.ApiBonusType
import com.norrivia.user.data.rest.model.bonus.ApiRewardType
import org.joda.time.DateTime
import androidx.test.core.app.ApplicationProvider
import com.norrivia.core.navigation.ScreenType
import com.norrivia.user.feature_bonus.databinding.ItemBonusRestrictionBinding
import dialog.DialogUiState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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
        // The first listener records dialogs; the second, the navigation listener, ignores all its
        // arguments.
        val restriction = BonusRestrictionDelegate(
            parent,
            { dialog: DialogUiState -> dialogs += dialog },
            { _: ScreenType, _: String?, _: CharSequence?, _: String?, _: String -> },
        )
        val dialog = DialogUiState("Minimum odds", "Only bets at odds of 1.50 or more count")
        restriction.bind(RestrictionUiState(0, "Odds 1.50+", actionIcon = 0, dialogUiState = dialog))
        (restriction.binding as ItemBonusRestrictionBinding).actionIconImageView.performClick()
        // Exactly one dialog is passed on, and it equals the bound state's dialog.
        assertEquals(listOf(dialog), dialogs)

        val tableIds = mutableListOf<String?>()
        val singleLine = BonusItemViewHolder2(parent, { tableId: String? -> tableIds += tableId }, 6)
        // The third value, "promotion7", is what a row click must pass on.
        singleLine.bind(SingleLineRestrictionsUiState("Sports only", "+2 more", "promotion7"))
        singleLine.itemView.performClick()
        // One click yields exactly one table id.
        assertEquals(listOf("promotion7"), tableIds)
    }

    @Test
    fun aWageringContributionRestrictionRowShowsItsIcon() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        // The resolver reads from an AppCompat light theme wrapped around the application context.
        val resProvider = ThemeResolver(context).also { it.theme = ContextThemeWrapper(context, androidx.appcompat.R.style.Theme_AppCompat_Light) }
        // single() requires the mapper to yield exactly one bonus item for this one API bonus.
        val bonus = BonusMapper().toBonusItems(listOf(ApiBonus(
            id = "casino", title = "Casino", type = ApiBonusType.BONUS, config = ApiBonusConfig.WAGERING,
            product = ApiBonusProduct.GAMING, state = ApiBonusState.IN_PROGRESS, rewardType = ApiRewardType.DYNAMIC,
            amount = 50.0, wageringAmount = 200.0, wageredAmount = 30.0, acceptedDate = DateTime(2026, 3, 2, 0, 0),
        ))).single()
        // The eligibility is keyed by the BONUS_WAGERING_CONTRIBUTION value; single() requires
        // exactly one restriction row from it.
        val row = BonusTextUtils.buildRestrictionItems(
            listOf(BonusEligibility(ICoreBonusEligibilities.BONUS_WAGERING_CONTRIBUTION.value, "Slots count 100%")), bonus, resProvider,
        ).single()
        val restriction = BonusRestrictionDelegate(
            parent,
            { _: DialogUiState -> },
            { _: ScreenType, _: String?, _: CharSequence?, _: String?, _: String -> },
        )
        restriction.bind(row)

        // A non-null drawable shows that binding set an icon for this restriction type.
        assertNotNull((restriction.binding as ItemBonusRestrictionBinding).restrictionIconImageView.drawable)
    }
}
