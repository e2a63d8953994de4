/*
 * Handles the clicks of the exclusion screen, with the kind chosen at construction deciding the
 * action: open the withdraw screen, submit through the presenter, or open a picker. Pickers read
 * the presenter's current state and mapper, and do nothing while that state is loading. The period
 * sheet and the date picker also need a loaded config, but the reason sheet does not. Sheet rows
 * carry their period or reason, and the date picker sends its result to the fragment through a
 * date listener of kind 0.
 */
package app.exclusion

import android.app.DatePickerDialog
import android.view.View
import app.ui3.UiHelpers
import fragmentargs.withArgs
import com.norrivia.user.feature.peltetro.exclusion.models.CancelReasonType
import com.norrivia.user.feature.peltetro.exclusion.models.ExclusionBottomSheetArgsData
import com.norrivia.user.feature.peltetro.exclusion.models.ExclusionBottomSheetRowItem
import com.norrivia.user.feature.peltetro.exclusion.models.ExclusionState
import com.norrivia.user.feature.peltetro.exclusion.models.ExclusionType
import com.norrivia.user.feature.peltetro.exclusion.models.TimeOutPeriodType
import com.norrivia.user.navigation.UserScreenType
import peltetro.exclusion.ui.ExclusionPickDateUiState

class ExclusionClickListener(
    val owner: ExclusionFragment,
    val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            // The presenter's view is cast to ExclusionFragment, which throws if another view is
            // attached.
            0 -> UiHelpers.navigate(owner.presenter.view as ExclusionFragment, UserScreenType.WITHDRAW)
            1 -> owner.presenter.submit()
            2 -> owner.presenter.submit()
            3 -> {
                // Bottom sheet with the selectable timeout periods
                val presenter = owner.presenter
                val uiState = presenter.stateStore.currentState()
                // Clicks while loading are dropped rather than queued.
                if (!uiState.isLoading) {
                    val config = presenter.config
                    if (config != null) {
                        val fragment = presenter.view as ExclusionFragment
                        val type = presenter.argsData.type
                        val mapper = presenter.mapper
                        // The mapper decides which periods the exclusion type offers, and the
                        // sheet lists them in that order.
                        val periods = mapper.periodsFor(
                            type,
                            config
                        )
                        val selectedPeriod = uiState.selectedPeriod
                        val localizationManager = mapper.localizationManager
                        // Only SELF_EXCLUSION_AS_TIME_OUT uses the self exclusion title; every
                        // other type gets the timeout title.
                        val title = if (type == ExclusionType.SELF_EXCLUSION_AS_TIME_OUT) {
                            localizationManager.getLocalizedString("label_responsible_game_self_exclude_periods_title")
                        } else {
                            localizationManager.getLocalizedString("label_responsible_game_timeout_periods_title")
                        }
                        val rows = periods.map { period ->
                            ExclusionBottomSheetRowItem(
                                mapper.periodLabel(period),
                                period == selectedPeriod,
                                if (period == selectedPeriod) 2130970930 else 2130970941,
                                period,
                                when (period) {
                                    // Only the CUSTOM period gets a subtitle, formatted with the
                                    // argument 5; other periods pass null, which hides the
                                    // subtitle view in the sheet.
                                    TimeOutPeriodType.CUSTOM ->
                                        localizationManager.getLocalizedString("label_responsible_game_timeout_period_custom_max", 5)
                                    else -> null
                                }
                            )
                        }
                        val exclusionBottomSheetArgsData = ExclusionBottomSheetArgsData(title, rows)
                        val bottomSheet = ExclusionBottomSheetFragment()
                        bottomSheet.withArgs(exclusionBottomSheetArgsData)
                        // Shown on the parent fragment manager with a fixed tag, so both sheets
                        // opened by this listener share that tag.
                        bottomSheet.show(
                            fragment.parentFragmentManager,
                            "ExclusionBottomSheetFragment"
                        )
                    }
                }
            }
            4 -> {
                // Date picker limited to the shortest and longest fixed periods
                val presenter = owner.presenter
                val uiState = presenter.stateStore.currentState()
                if (!uiState.isLoading) {
                    val config = presenter.config
                    if (config != null) {
                        val fragment = presenter.view as ExclusionFragment
                        val argsData = presenter.argsData
                        val type = argsData.type
                        val mapper = presenter.mapper
                        // The earliest choosable date comes from the first period other than NONE;
                        // first throws NoSuchElementException if there is none.
                        val firstPeriod = mapper.periodsFor(
                            type,
                            config
                        ).first { it != TimeOutPeriodType.NONE }
                        // The latest date comes from the last period other than CUSTOM, PERMANENT
                        // and INDEFINITE, so those never set the upper bound; last throws if no
                        // other period remains.
                        val lastPeriod = mapper.periodsFor(
                            argsData.type,
                            config
                        ).last {
                            it != TimeOutPeriodType.CUSTOM && it != TimeOutPeriodType.PERMANENT && it != TimeOutPeriodType.INDEFINITE
                        }
                        // The !! throws if the mapper returns no date for that period, and the
                        // picker then never opens.
                        val dateTimeFor = mapper.dateTimeFor(
                            firstPeriod,
                            null
                        )!!
                        // Without an earlier pick, the dialog opens on the minimum date.
                        val selectedDateTime = uiState.selectedDateTime ?: dateTimeFor
                        val dateTimeFor3 = mapper.dateTimeFor(
                            lastPeriod,
                            null
                        )!!
                        ExclusionPickDateUiState(
                            selectedDateTime,
                            dateTimeFor,
                            dateTimeFor3
                        )
                        val context = fragment.context
                        if (context != null) {
                            val datePickerDialog =
                                DatePickerDialog(
                                    context,
                                    0,
                                    ExclusionDatePickerListener(
                                        0,
                                        fragment
                                    ),
                                    selectedDateTime.year,
                                    selectedDateTime.monthOfYear - 1,
                                    selectedDateTime.dayOfMonth
                                )
                            // Both bounds are the epoch milliseconds of the two period dates, so
                            // days outside them cannot be picked.
                            datePickerDialog.datePicker.minDate = (dateTimeFor.millis)
                            datePickerDialog.datePicker.maxDate = (dateTimeFor3.millis)
                            val window = datePickerDialog.window
                            if (window != null) {
                                val rootRequireContext = fragment.requireContext()
                                // The window background is taken from a theme attribute of the
                                // fragment's context.
                                window.setBackgroundDrawable(
                                    UiHelpers.resolveDrawableAttr(
                                        rootRequireContext, 2130970853
                                    )
                                )
                            }
                            datePickerDialog.show()
                        }
                    }
                }
            }
            else -> {
                // Bottom sheet with the account closure reasons
                val presenter = owner.presenter
                val uiState = presenter.stateStore.currentState()
                // The reason sheet needs no config, only a state that is not loading.
                if (!uiState.isLoading) {
                    val fragment = presenter.view as ExclusionFragment
                    val mapper = presenter.mapper
                    val cancelReason = uiState.selectedCancelReason
                    val title = mapper.localizationManager.getLocalizedString(
                        "label_responsible_game_account_closure_reasons_title"
                    )
                    // Lists every CancelReasonType in declaration order and marks the one equal to
                    // the current selection; no row has a subtitle.
                    val selectableList = CancelReasonType.values().map { cancelReasonType ->
                        val label = mapper.cancelReasonLabel(
                            cancelReasonType
                        )
                        ExclusionBottomSheetRowItem(
                            label,
                            cancelReasonType == cancelReason,
                            if (cancelReasonType == cancelReason) 2130970930 else 2130970941,
                            cancelReasonType,
                            null
                        )
                    }
                    val exclusionBottomSheetArgsData = ExclusionBottomSheetArgsData(
                        title,
                        selectableList
                    )
                    val bottomSheet = ExclusionBottomSheetFragment()
                    bottomSheet.withArgs(exclusionBottomSheetArgsData)
                    bottomSheet.show(
                        fragment.parentFragmentManager,
                        "ExclusionBottomSheetFragment"
                    )
                }
            }
        }
    }
}
