/*
 * Bundles thirty small callbacks into one function object: invoke picks a branch by caseIndex,
 * then casts both the runtime argument p1 and the receiver fixed at construction to the types that
 * branch needs. Some branches act as state reducers and return a modified copy of the incoming
 * state, some return a Boolean predicate result, and the rest forward to a view, view model or
 * mapper on the receiver. Each instance keeps only its two constructor values and runs exactly one
 * branch per call. A caseIndex paired with the wrong receiver or argument type fails with
 * ClassCastException at the cast.
 */
package app.dispatch

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.OnBackPressedCallback
import app.compose.MultiTypeHandler
import app.contract.PrisatiaHubFragment
import app.contract.ViewStateContract
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dialog.applyUiState
import app.deposit.TransaksDepositHolder
import app.flow.collectors.BonusPagerViewModel
import app.home.events.GameLaunchScreen
import app.home.events.SectionsState
import imageoptions.ImageOptions
import app.imagepicker.BaseImagePickerFragment
import app.imagepicker.ImagePickerHandler
import app.navigation.base.BaseSnackbarActivity
import app.navigation4.BonusPagerViewState
import app.promotions.active.ActivePromotionsFragment
import app.ui.bottomsheet.ComposeBottomSheetFragment
import app.ui.filter.TextSource as HeaderFilter
import feature.promotion.available.AvailablePromotionsAdapter
import app.ui2.BingoLegendViewModel
import app.user.session.UserSession
import bingo.mapper.BingoRoomMapper
import bingo.model.BingoAmount
import bingo.model.BingoGame
import bonus.holders.MultiTypeViewHolder
import browser.LottoWebViewContent
import cardoverlay.BaseCardOverlayFragment
import deposit.DepositFragment
import dialog.DialogUiState
import dates.AcceptedDate
import extensions.checkTimeLeftInExpiryTime
import filters.FiltersPickerData
import filters.picker.FiltersPickerAction
import filters.picker.FiltersPickerViewModel
import filters.results.FiltersPickerResults
import notifications3.NotificationsHubElement
import notifications3.NotificationsHubPagesMapperInput
import promotion.restriction.DetailsClick
import registration.RegistrationViewModel
import registration.kyc2.DocumentSwitchChange
import registration.kyc2.SerbiaKycFormFragment
import remotemessages.RemoteMessagesDialogFragment
import remotemessages.RemoteMessagesPresenter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.norrivia.casino.data.bingo.model.ApiBingoGameRoom
import com.norrivia.casino.data.bingo.model.ApiBingoType
import com.norrivia.casino.domain.bingo.model.BingoType
import com.norrivia.common.dialog.NorriviaTabLayout
import com.norrivia.common.view.NorriviaSwitchFilterView
import com.norrivia.common.view.bottomnavigation.NorriviaBottomNavigationView
import com.norrivia.common.view.filters.NorriviaFiltersUiState
import com.norrivia.core.fragment.browser.BrowserFragmentArgsData
import com.norrivia.core.navigation.CoreUiScreenType
import com.norrivia.games.R
import com.norrivia.user.feature.promotion.active.model.state.ActivePromotionsState
import com.norrivia.user.feature.registration.common.models.RegistrationState
import com.norrivia.user.feature.peltetro.exclusion.models.CancelReasonType
import com.norrivia.user.feature.peltetro.exclusion.models.ExclusionBottomSheetRowItem
import com.norrivia.user.feature.peltetro.exclusion.models.ExclusionState
import com.norrivia.user.feature.peltetro.exclusion.models.TimeOutPeriodType
import com.norrivia.user.feature.verification.newkyc.serbia.form.model.SerbiaKycFormDocumentType
import com.norrivia.user.feature.verification.newkyc.serbia.form.model.SerbiaKycFormState
import java.util.HashSet

/**
 * The receiver must be an instance of whatever type the chosen branch casts it to, and caseIndex
 * never changes after construction, so each instance always runs the same branch.
 */
class SwitchLambda(val caseIndex: Int, val receiver: Any?) : (Any?) -> Any? {
    /**
     * The result is the last expression of the chosen branch, so callers get a new state, a
     * Boolean, the configured view or Unit depending on the index.
     */
    override fun invoke(p1: Any?): Any? =
        when (caseIndex) {
            0 -> {
                val state = p1 as JackpotDetailsAction
                (receiver as JackpotDetailsScreen).viewModel.handleAction(state)
            }
            1 -> {
                val which = p1 as Int
                // Only a value of 0 closes the activity and the rest of its task with the same
                // affinity; any other value does nothing and returns Unit.
                if (which == 0) (receiver as Activity).finishAffinity() else Unit
            }
            2 -> {
                val it = p1 as NotificationsHubElement
                // Returns true when the element belongs to the page type from the mapper's
                // arguments, which makes this usable as a filter predicate.
                it.pageType == (receiver as NotificationsHubPagesMapperInput).argsData.pageType
            }
            3 -> {
                val it = p1 as RegistrationState
                // Only the country name changes; every other registration field is carried over by
                // copy.
                it.copy(countryOfResidenceName = (receiver as RegistrationViewModel).mapper.resolveText("register_default_country_serbia").toString())
            }
            4 -> {
                // The clicked view is ignored; any click fully expands the bottom sheet.
                val it = p1 as View
                (receiver as ComposeBottomSheetFragment<*, *, *, *, *>).behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
            }
            5 -> {
                val it = p1 as BonusPagerViewState<*>
                (receiver as BonusPagerViewModel).updateState(it)
            }
            6 -> {
                // The string argument is passed unchanged into the browser arguments for external
                // navigation.
                val it = p1 as String
                (receiver as RemoteMessagesDialogFragment).navigate(
                    CoreUiScreenType.BROWSER_EXTERNAL,
                    BrowserFragmentArgsData(it)
                )
            }
            7 -> {
                val it = p1 as UserSession
                val view = (receiver as RemoteMessagesPresenter).view as RemoteMessagesDialogFragment
                // The dismissed flag is set before dismiss() is called. The UserSession argument
                // is not read.
                view.dismissed = true
                view.dismiss()
            }
            8 -> {
                val it = p1 as Context
                // The Context argument is unused; the WebView gets match-parent params and a
                // transparent background, and apply makes the WebView itself the result.
                FrameLayout
                    .LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    .let {
                        (receiver as WebView)
                            .apply {
                                layoutParams = it
                                setBackgroundColor(Color.TRANSPARENT)
                            }
                    }
            }
            9 -> {
                val webView = p1 as WebView
                // The URL comes from the RulesTab receiver, not from the WebView argument.
                webView.loadUrl((receiver as RulesTab).url)
            }
            10 -> {
                val it = p1 as View
                (receiver as View).parent
                    .let { it as ViewGroup }
                    .apply {
                        // Here width is the parent's width and it.width is the argument view's
                        // width; params are rewritten only when they differ, e.g. a parent at 300
                        // px and a view at 420 px gives width 420.
                        if (width != it.width) {
                            layoutParams =
                                (layoutParams as LinearLayout.LayoutParams).apply {
                                    // Weight is cleared so the parent LinearLayout uses the fixed
                                    // width instead of sharing leftover space; the parent's params
                                    // must be LinearLayout.LayoutParams or the cast throws.
                                    weight = 0f
                                    width = it.width
                                }
                        }
                    }
                // Returns Unit explicitly so the branch does not yield the parent ViewGroup.
                Unit
            }
            11 -> {
                val it = p1 as String
                ((receiver as TransaksDepositHolder).actionListener as DepositFragment).onReferenceChanged(
                    it
                )
            }
            12 -> {
                val it = p1 as ViewStateContract
                ((receiver as PrisatiaHubFragment).viewModel)
                    .handleAction(it)
            }
            13 -> {
                val it = p1 as View
                (receiver as NorriviaTabLayout).adjustTabWidths()
            }
            14 -> {
                val it = p1 as SectionsState
                ((receiver as GameLaunchScreen).viewModel).handleAction(it)
            }
            15 -> {
                val it = p1 as ExclusionState
                val data = (receiver as ExclusionBottomSheetRowItem).data
                // Row data selects which field to update: a timeout period sets selectedPeriod, a
                // cancel reason sets selectedCancelReason, and any other type returns an unchanged
                // copy.
                when (data) {
                    is TimeOutPeriodType -> it.copy(selectedPeriod = data)
                    is CancelReasonType -> it.copy(selectedCancelReason = data)
                    else -> it.copy()
                }
            }
            16 -> {
                val it = p1 as ImageOptions
                // Mutates the options in place, using the dimension converted to whole pixels and
                // then to Float; the branch returns Unit.
                it.cornerRadius = (receiver as ImageView).context
                    .resources
                    .getDimensionPixelOffset(R.dimen.image_round_corner_radius).toFloat()
                Unit
            }
            17 -> {
                val it = p1 as NorriviaSwitchFilterView.SwitchThumbPosition
                (receiver as SerbiaKycFormFragment).viewModel
                    .handleAction(DocumentSwitchChange(it))
            }
            18 -> {
                val it = p1 as SerbiaKycFormState
                // Here the receiver is the thumb position and p1 is the form state; LEFT maps to
                // ID and every other position maps to PASSPORT.
                if ((receiver as NorriviaSwitchFilterView.SwitchThumbPosition) == NorriviaSwitchFilterView.SwitchThumbPosition.LEFT) {
                    SerbiaKycFormDocumentType.ID
                } else {
                    SerbiaKycFormDocumentType.PASSPORT
                }.let { documentType ->
                    it.copy(documentType = documentType)
                }
            }
            19 -> {
                // Builds a domain game from an API room; a null id or code throws
                // NullPointerException through the non-null assertions.
                val it = p1 as ApiBingoGameRoom
                // A null isEnabled becomes false, a null description becomes an empty string, and
                // the optional fields stay null when absent.
                BingoGame(
                    it.id!!,
                    it.code!!,
                    it.isEnabled == true,
                    when (it.type) {
                        // Each known API ball type maps to the domain type of the same name; any
                        // other or null type becomes null.
                        ApiBingoType.NINETY_BALL -> BingoType.NINETY_BALL
                        ApiBingoType.SEVENTY_FIVE_BALL -> BingoType.SEVENTY_FIVE_BALL
                        ApiBingoType.EIGHTY_BALL -> BingoType.EIGHTY_BALL
                        ApiBingoType.THIRTY_BALL -> BingoType.THIRTY_BALL
                        else -> null
                    },
                    it.description ?: "",
                    it.price,
                    it.expiryTime?.let { time ->
                        AcceptedDate
                            .fromEpochMillis(time.millis)
                            .checkTimeLeftInExpiryTime((receiver as BingoRoomMapper).timeZone)
                    },
                    it.ticketNumbers?.let { numbers -> BingoRoomMapper.mapNumbers(numbers) },
                    it.callNumbers?.let { numbers -> BingoRoomMapper.mapNumbers(numbers) },
                    it.maxTickets,
                    it.prize?.let { prize ->
                        BingoAmount(
                            prize.amount,
                            prize.currency,
                            prize.bonus,
                            prize.bonusCurrency)
                    },
                    it.logoUrl,
                    it.imageUrl,
                    it.title,
                    it.subtitle
                )
            }
            20 -> {
                // The callback argument is unused; back handling is delegated entirely to the
                // activity.
                val it = p1 as OnBackPressedCallback
                (receiver as BaseSnackbarActivity<*>).run { handleBackPressed() }
            }
            21 -> {
                val it = p1 as BonusPagerViewState<*>
                (receiver as BingoLegendViewModel).updateState(it)
            }
            22 -> {
                // A null bitmap is passed straight to the saver, with null as the second argument.
                val it = p1 as Bitmap?
                ((receiver as BaseImagePickerFragment<*>).bitmapSaver)
                    .save(it, null)
            }
            23 -> {
                val it = p1 as Bitmap?
                (receiver as ImagePickerHandler).saveBitmap(it, null)
            }
            24 -> {
                // The index is forwarded unchanged to select the bottom navigation item.
                val it = p1 as Int
                (receiver as NorriviaBottomNavigationView).setSelectedItemIndex(it)
            }
            25 -> {
                val it = p1 as NorriviaFiltersUiState.Filter
                val viewModel = receiver as FiltersPickerViewModel
                // The selection is published on the shared results subject before the view model
                // receives its action, so subscribers get the filter type and id first.
                FiltersPickerResults.subject
                    .onNext(
                        FiltersPickerData(
                            type = viewModel.argsData.filterType,
                            selectedFilterId = it.id
                        )
                    )
                // FiltersPickerAction is passed as an object value, with no selection data
                // attached.
                viewModel.onAction(FiltersPickerAction)
            }
            26 -> {
                val it = p1 as DialogUiState
                // requireContext throws IllegalStateException if the fragment is no longer
                // attached when the dialog state arrives.
                MaterialAlertDialogBuilder((receiver as ActivePromotionsFragment).requireContext())
                    .apply {
                        applyUiState(it)
                    }
                    .create()
                    .show()
            }
            27 -> {
                val it = p1 as ActivePromotionsState
                (receiver as DetailsClick).tableId
                    .let { tableId ->
                        HashSet(it.tableIdsUnderGame)
                            .apply {
                                // Toggles the expanded state of the table's details
                                if (contains(tableId)) {
                                    // With ids {3, 5}, tableId 5 leaves {3}.
                                    remove(tableId)
                                } else {
                                    // With ids {3, 5}, tableId 7 gives {3, 5, 7}.
                                    add(tableId)
                                }
                            }
                    }
                    .let { set -> it.copy(tableIdsUnderGame = set) }
            }
            28 -> {
                val it = p1 as WebView
                // The URL comes from the lotto content receiver, not from the WebView argument.
                it.loadUrl((receiver as LottoWebViewContent).url)
            }
            else -> {
                // Handles every index not matched above, including negatives and values above 28,
                // by passing the clicked header filter to the promotions adapter reached through
                // the holder's listener.
                val filter = p1 as HeaderFilter
                (((receiver as MultiTypeViewHolder).listener as MultiTypeHandler).target as AvailablePromotionsAdapter)
                    .onHeaderFilterClick(filter)
            }
        }
}
