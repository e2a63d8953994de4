/*
 * Turns account config, player limits and amount input into UI state objects for the limit edit
 * screen, picking the mapping by the integer type. Type 0 builds the static screen texts and the
 * number format, type 1 builds the active and pending rows from the player limits, and any other
 * type parses the typed amount and passes it to the mapper's formatDalvaNix. As a Consumer of
 * Throwable, every instance simply ends loading. The limit type and time type from the presenter's
 * argsData decide the labels, the suffix, and which limits count.
 */
package app.dalvanix

import app.common.util.CommonUtils
import app.common.util.formatValue
import app.common.util.getLabelKey
import app.common.util.toLimitTime
import app.common.util.toLimitType
import app.featureflags3.UserFeatureAccountConfig
import app.limitstates.DalvaNixData
import app.limitstates.DalvaNixUiState
import app.limitstates.LimitItemUiState
import app.limitstates.LimitListUiState
import app.peltetro.limits.LimitLabelSupplier
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import app.ui4.ComposeUiUtils
import com.norrivia.user.data.rest.model.LimitStatusType
import com.norrivia.user.data.rest.model.PlayerLimit
import com.norrivia.user.feature.peltetro.dalvanix.models.DalvaNixStates
import com.norrivia.user.feature.peltetro.limitlist.models.LimitStatusViewModelType
import com.norrivia.user.feature.peltetro.limitlist.models.LimitTimeViewModelType
import com.norrivia.user.feature.peltetro.limitlist.models.LimitViewModelType
import com.norrivia.user.feature_account.R
import java.text.NumberFormat

internal class DalvaNixMapper(
    private val delegate: DalvaNixPresenter,
    private val type: Int
) : Function<Any, Any>, Consumer<Throwable> {

    /**
     * The error path ignores the throwable and only turns loading off, whatever the type is.
     */
    override fun accept(t: Throwable) {
        this.delegate.updateLoading(false)
    }

    override fun apply(t: Any): Any {
        when (type) {
            0 -> {
                // Title, subtitle and button text all depend on the argument time type; any time
                // type other than DAY, WEEK or MONTH throws NoWhenBranchMatchedException.
                val config = t as UserFeatureAccountConfig
                val mapper = delegate.mapper
                val argsData = delegate.argsData
                val title = mapper.typeLabel(argsData.timeType)
                val viewModelType = argsData.timeType
                val subtitle = mapper.typeLabelForDailyList(viewModelType)
                val buttonKey = when (viewModelType) {
                    LimitTimeViewModelType.DAY -> "label_edit_responsible_game_limit_set_daily_limit_button"
                    LimitTimeViewModelType.WEEK -> "label_edit_responsible_game_limit_set_weekly_limit_button"
                    LimitTimeViewModelType.MONTH -> "label_edit_responsible_game_limit_set_monthly_limit_button"
                    else -> throw NoWhenBranchMatchedException()
                }
                val textFormatter = mapper.textFormatter
                val buttonText = textFormatter.formatSpannable(buttonKey, arrayOf<Any>()).toString()
                val currency = config.currency
                val viewModelType1 = argsData.limitType
                // Session limits use the short hours label as the suffix, and every other limit
                // type uses the config currency.
                val suffix = if (viewModelType1 == LimitViewModelType.SESSION)
                    textFormatter.getSpannable("label_hours_short").toString()
                else currency
                var numberFormat = config.moneyFormat
                // The format is cloned before its fraction digits change, so the moneyFormat held
                // by the config stays as it was for other readers.
                if (viewModelType1 == LimitViewModelType.SESSION) {
                    // Session limits are entered in whole hours
                    numberFormat = numberFormat.clone() as NumberFormat
                    numberFormat.maximumFractionDigits = 0
                    numberFormat.minimumFractionDigits = 0
                }
                return DalvaNixUiState(title, subtitle, suffix, numberFormat, buttonText)
            }

            1 -> {
                val triple = t as Triple<*, *, *>
                @Suppress("UNCHECKED_CAST")
                val limits = triple.first as List<PlayerLimit>?
                val config = triple.second as UserFeatureAccountConfig
                // The Triple must hold limits, config and states in that order, or the casts throw
                // ClassCastException.
                val states = triple.third as DalvaNixStates
                val mapper = delegate.mapper
                // A null limits list throws NullPointerException here.
                val data = DalvaNixData(delegate.argsData, limits!!, config, states)
                // Only limits whose type and time both match the screen arguments are considered.
                val matchingLimits = limits.filter {
                    it.type == data.args.limitType.toLimitType() &&
                            it.time == data.args.timeType.toLimitTime()
                }
                // Example: matching limits [ACTIVE with amount 0.0, PENDING with amount 100] give
                // no active item, because the amount must be above zero, and a pending item for
                // the 100 limit.
                val activeLimit = matchingLimits.firstOrNull { it.status == LimitStatusType.ACTIVE && it.amount > 0.0 }
                // The first PENDING match is taken, and any later pending limits are ignored.
                val pendingLimit = matchingLimits.firstOrNull { it.status == LimitStatusType.PENDING }
                val textFormatter = mapper.textFormatter
                val output = data.output
                val options = data.options
                val activeItem = if (activeLimit != null) {
                    // A pending limit means an update is waiting; while one exists, the active row
                    // gets no remove action and no progress.
                    val isUpdating = pendingLimit != null
                    val isActiveLoading = options.isActiveLimitLoading
                    // The row text has the form "status label: formatted value".
                    val statusText = String.format(
                        "%s: %s",
                        textFormatter.getSpannable(activeLimit.status.getLabelKey()),
                        activeLimit.formatValue(textFormatter, output)
                    )
                    // The remove label depends on three things: the output allows removal, no
                    // pending update exists, and the active row is not loading.
                    val removeText = ComposeUiUtils.invokeIf(
                        output.canRemovePelteTroLimit && !isUpdating && !isActiveLoading,
                        LimitLabelSupplier(mapper, 1)
                    ) as CharSequence?
                    LimitItemUiState(
                        statusText,
                        R.drawable.ic_active_limit_add_padded,
                        removeText,
                        R.drawable.ic_clear_padded,
                        isActiveLoading && !isUpdating,
                        LimitStatusViewModelType.ACTIVE
                    )
                } else null
                val pendingItem = if (pendingLimit != null) {
                    val isPendingLoading = options.isPendingLimitLoading
                    val pendingText = String.format(
                        "%s: %s",
                        textFormatter.getSpannable(pendingLimit.status.getLabelKey()),
                        pendingLimit.formatValue(textFormatter, output)
                    )
                    // The cancel label for the pending row depends only on the pending row not
                    // loading.
                    val deleteText = ComposeUiUtils.invokeIf(
                        !isPendingLoading,
                        LimitLabelSupplier(mapper, 2)
                    ) as CharSequence?
                    LimitItemUiState(
                        pendingText,
                        2130970054,
                        deleteText,
                        R.drawable.ic_cancel_padded,
                        isPendingLoading,
                        LimitStatusViewModelType.PENDING
                    )
                } else null
                val infoText = textFormatter.getSpannable("label_edit_responsible_game_limit_info")
                // The empty text supplier is used only when neither row exists; otherwise that
                // slot depends on invokeIf with a false condition.
                return LimitListUiState(
                    infoText,
                    activeItem,
                    pendingItem,
                    ComposeUiUtils.invokeIf(
                        activeItem == null && pendingItem == null,
                        LimitLabelSupplier(mapper, 0)
                    ) as CharSequence?
                )
            }

            else -> {
                // Expects a Triple of (input text, limits, config), the order built in
                // DalvaNixFragment.onResume; the casts throw ClassCastException otherwise.
                val triple = t as Triple<*, *, *>
                val newValue = triple.first as CharSequence
                @Suppress("UNCHECKED_CAST")
                val limits = triple.second as List<PlayerLimit>
                val config = triple.third as UserFeatureAccountConfig
                val mapper = delegate.mapper
                // parse reads only the leading number with the config separators, so text like
                // "150 abc" yields 150; text with no number (the empty field) gives null, so 0.
                val value = CommonUtils.toDoubleOrZero(config.moneyFormat.parse(newValue.toString(), java.text.ParsePosition(0)))
                // The parsed value is checked against the matching limits through formatDalvaNix.
                // Example: an empty field parses to 0.0 before this call.
                return mapper.formatDalvaNix(delegate.argsData, limits, value)
            }
        }
    }
}
