/*
 * Turns a LimitListUiInput into the limits list's adapter rows: mapInput hands the input through
 * unchanged and loadItems casts it and builds the rows. The list is always a header, three period
 * rows, zero to two status cards and a closing space item. All texts come from limitFormatter by
 * key, and mapToTitleState names the toolbar independently of the list.
 */
package app.limitlist.mapper

import android.text.SpannableString
import app.common.util.formatValue
import app.common.util.getLabelKey
import app.common.util.toLimitStatus
import app.common.util.toLimitTime
import app.common.util.toLimitType
import app.limitlist.model.LimitListUiInput
import app.limitlist.model.LimitTitleState
import app.theme3.ThemeResolver
import base.list.BaseListMapper
import com.norrivia.user.data.rest.model.LimitStatusType
import com.norrivia.user.feature.peltetro.limitlist.adapter.LimitListAdapter
import com.norrivia.user.feature.peltetro.limitlist.models.LimitListArgsData
import com.norrivia.user.feature.peltetro.limitlist.models.LimitStatusViewModelType
import com.norrivia.user.feature.peltetro.limitlist.models.LimitTimeViewModelType
import com.norrivia.user.feature.peltetro.limitlist.models.LimitViewModelType
import core.list.AdapterItemWrapper
import limitmodels.LimitListHeaderUiState
import limitmodels.LimitListPeriodGroupUiState
import limitmodels.LimitListStatusGroupUiState
import com.norrivia.user.feature_account.R
import localization3.TextFormatter

/**
 * Texts and rows of the limits list of one limit kind: a header naming the kind, then one row per
 * period (day, week, month) with its active amount and its pending change, if any, then one card per
 * status (active, pending) that the kind's limits have, naming each period's value and the card's action.
 */
class LimitListMapper(
    val limitFormatter: TextFormatter,
    val limitTheme: ThemeResolver,
) : BaseListMapper(limitFormatter) {

    /**
     * The list is spread into the formatter's varargs, so an empty list formats the key with no
     * arguments.
     */
    fun formatSpannable(key: String, formatArgs: List<Any> = emptyList()): CharSequence =
        limitFormatter.formatSpannable(key, *formatArgs.toTypedArray())

    fun string(key: String): String = limitFormatter.getLocalizedString(key)

    /** The status's label, as the status rows show it. */
    fun label(type: LimitStatusViewModelType): String = string(type.toLimitStatus().getLabelKey())

    /**
     * The when covers every enum value, so a new limit kind fails to compile until it gets a title
     * key here; periodLabel works the same way.
     */
    fun typeLabel(limitType: LimitViewModelType): String = string(
        when (limitType) {
            LimitViewModelType.SESSION -> "label_responsible_game_option_session_limits_title"
            LimitViewModelType.DEPOSIT -> "label_responsible_game_option_deposit_limits_title"
            LimitViewModelType.LOSS -> "label_responsible_game_option_loss_limits_title"
            LimitViewModelType.WAGERING -> "label_responsible_game_option_wagering_limits_title"
        }
    )

    fun periodLabel(timeType: LimitTimeViewModelType): String = string(
        when (timeType) {
            LimitTimeViewModelType.DAY -> "label_responsible_game_limit_daily"
            LimitTimeViewModelType.WEEK -> "label_responsible_game_limit_weekly"
            LimitTimeViewModelType.MONTH -> "label_responsible_game_limit_monthly"
        }
    )

    /** The toolbar names the kind of limit listed. */
    fun mapToTitleState(argsData: LimitListArgsData): LimitTitleState = LimitTitleState(typeLabel(argsData.viewModelType))

    /**
     * No conversion happens here, so loadItems must receive a LimitListUiInput or the cast there
     * throws.
     */
    override fun mapInput(mapperInputData: Any?): Any? = mapperInputData

    override fun loadItems(source: Any?): List<Any> {
        val input = source as LimitListUiInput
        val type = input.viewModelType
        val header = LimitListHeaderUiState(
            typeLabel(type),
            string("label_edit_responsible_game_limit_info"),
            SpannableString(""),
            "",
        )
        val items = mutableListOf<Any>(AdapterItemWrapper(LimitListAdapter.ViewType.BETTING_LIMITS, header))
        // Periods follow enum order; the first and last index flags let the adapter shape the
        // group's top and bottom rows.
        val periods = LimitTimeViewModelType.values()
        periods.forEachIndexed { index, period ->
            val limits = input.limitList.filter { it.type == type.toLimitType() && it.time == period.toLimitTime() }
            // An active limit of amount 0 counts as none, so the row shows "-"; a pending limit is
            // shown at any amount.
            val active = limits.firstOrNull { it.status == LimitStatusType.ACTIVE && it.amount > 0.0 }
            val pending = limits.firstOrNull { it.status == LimitStatusType.PENDING }
            // A pending change appears as "label: value", for example the pending label, a colon
            // and the formatted 100; with no pending limit that text is null.
            val row = LimitListPeriodGroupUiState(
                index == 0,
                index == periods.lastIndex,
                periodLabel(period),
                active?.formatValue(limitFormatter, input.launchConfig) ?: "-",
                limitTheme.getColor(2130970941),
                pending?.let { "%s: %s".format(string(it.status.getLabelKey()), it.formatValue(limitFormatter, input.launchConfig)) },
                period,
            )
            items += AdapterItemWrapper(LimitListAdapter.ViewType.EXCHANGE_LIMITS, row, period)
        }
        // One card per status in enum order; only an active limit needs a positive amount to
        // appear on its card.
        LimitStatusViewModelType.values().forEach { status ->
            val limits = input.limitList.filter {
                it.type == type.toLimitType() && it.status == status.toLimitStatus() &&
                    (status == LimitStatusViewModelType.PENDING || it.amount > 0.0)
            }
            // A status the kind has no limits for gets no card.
            if (limits.isEmpty()) return@forEach
            val isActive = status == LimitStatusViewModelType.ACTIVE
            // As on the limit details screen, an active limit is removed only where the config allows it.
            val actionKey = when {
                !isActive -> "label_responsible_game_limit_cancel_button_title"
                input.launchConfig.canRemovePelteTroLimit -> "label_responsible_game_limit_remove_button_title"
                else -> null
            }
            // Only the active card gets the add icon; its lines list each period that has a limit,
            // in period order, skipping periods with none.
            val card = LimitListStatusGroupUiState(
                label(status),
                if (isActive) R.drawable.ic_active_limit_add_padded else null,
                null,
                periods.mapNotNull { period ->
                    limits.firstOrNull { it.time == period.toLimitTime() }
                        ?.let { "%s: %s".format(periodLabel(period), it.formatValue(limitFormatter, input.launchConfig)) }
                },
                input.states.isLimitUiListLoading,
                actionKey?.let { formatSpannable(it) },
                status,
            )
            items += AdapterItemWrapper(LimitListAdapter.ViewType.POKER_LIMITS, card, status)
        }
        // The space item ends every list, even one with no status cards.
        items += AdapterItemWrapper(LimitListAdapter.ViewType.SPACE_ITEM, null)
        return items
    }
}
