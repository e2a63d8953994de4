/*
 * Builds FlowCollector wrappers: each takes the next collector and returns an untyped one that
 * casts, filters or maps every incoming value before passing it on. Chained, they form the steps
 * of a flow pipeline. The first four turn a feature flag list into typed state objects by key
 * lookups. The others drop nulls, non-lists or disabled toggles, unwrap toggle content or text,
 * flatten nested flows, unwrap results, and turn an epoch-millis date into a Boolean. None keeps
 * state between emissions, and a value of the wrong type throws inside emit.
 */
package app.common

import dates.AcceptedDate
import app.dates.LocalDateTimeFormats
import app.featureflags3.ContentBonusState
import app.featureflags3.ContentFlagsState
import app.featureflags3.ContentLocaleState
import app.flags.findBooleanByKey
import featureflags.FeatureFlags
import app.state.ToggleState
import app.support.AppUtils
import app.ui.filter.TextSource
import com.norrivia.multiplatform.common.model.KmpResult
import common.result.ResultState
import common.result.Success
import java.time.Clock
import java.time.Instant
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * Reads four ops keys, each with false as the third argument, and emits one ContentLocaleState per
 * list received.
 */
internal fun FlowContentLocaleState(downstream: FlowCollector<ContentLocaleState>): FlowCollector<Any?> {
    return object : FlowCollector<Any?> {
        override suspend fun emit(value: Any?) {
            // This is an unchecked cast: only a non-List fails here, and the element type is not
            // checked at runtime.
            val list = value as List<FeatureFlag>
            downstream.emit(
                ContentLocaleState(
                    isBiometricsEnabled = findBooleanByKey("ops.biometrics.enabled", list, false),
                    isPaySpotEnabled = findBooleanByKey("ops.payspot.enabled", list, false),
                    isSunshineEnabled = findBooleanByKey("ops.sunshine.enabled", list, false),
                    isReferAFriendEnabled = findBooleanByKey("ops.refer-a-friend", list, false)
                )
            )
        }
    }
}

/**
 * Uses the same pattern with one bonus key, and emits a new ContentBonusState for every list even
 * if the value is unchanged.
 */
internal fun FlowContentBonusState(downstream: FlowCollector<ContentBonusState>): FlowCollector<Any?> {
    return object : FlowCollector<Any?> {
        override suspend fun emit(value: Any?) {
            val list = value as List<FeatureFlag>
            downstream.emit(ContentBonusState(isPromotionHubEnabled = findBooleanByKey("bonus.is-promotion-hub-enabled", list, false)))
        }
    }
}

/**
 * Maps eleven keys into ContentFlagsState; only the deposit and native-apps banner keys pass true
 * as the third argument, and all others pass false.
 */
internal fun FlowContentFlagsState(downstream: FlowCollector<ContentFlagsState>): FlowCollector<Any?> {
    return object : FlowCollector<Any?> {
        override suspend fun emit(value: Any?) {
            val list = value as List<FeatureFlag>
            downstream.emit(
                ContentFlagsState(
                    // The build's deposit methods (online and Pix) are on unless the flag service turns them off.
                    isDepositEnabled = findBooleanByKey("payments.deposit.enabled", list, true),
                    isWithdrawEnabled = findBooleanByKey("payments.withdraw.enabled", list, false),
                    isHelpCenterEnabled = findBooleanByKey("ops.help-center.enabled", list, false),
                    isNativeAppsBannerEnabled = findBooleanByKey("ops.native-apps-banner.enabled", list, true),
                    isRiskRiseEnabled = findBooleanByKey("ops.risk-rise.enabled", list, false),
                    isTaxLimitEnabled = findBooleanByKey("payments.tax-limit.enabled", list, false),
                    isPromotionConditionsEnabled = findBooleanByKey("bonus.promotion-conditions.enabled", list, false),
                    isBonusShopEnabled = findBooleanByKey("bonus.bonus-shop.enabled", list, false),
                    isSocialLoginEnabled = findBooleanByKey("account.social-login.enabled", list, false),
                    isGlobalAdultDetailsEnabled = findBooleanByKey("account.global-adult-details.enabled", list, false),
                    isResponsibleGamingDepositEnabled = findBooleanByKey("payments.responsible-gaming-deposit.enabled", list, false)
                )
            )
        }
    }
}

internal fun FlowFeatureFlags(downstream: FlowCollector<FeatureFlags>): FlowCollector<Any?> {
    return object : FlowCollector<Any?> {
        override suspend fun emit(value: Any?) {
            val list = value as List<FeatureFlag>
            downstream.emit(
                FeatureFlags(
                    showJackpotUserJourney = findBooleanByKey("gaming.show-jackpot-user-journey", list, false),
                    isBingoEnabled = findBooleanByKey("gaming.is-bingo-enabled", list, false)
                )
            )
        }
    }
}

/**
 * Each incoming value must itself be a Flow. emitAll collects it fully into downstream, so emit
 * suspends until that inner flow completes, and inner flows are forwarded one after another, never
 * interleaved.
 */
internal fun FlowFlattener(downstream: FlowCollector<Any?>): FlowCollector<Any?> {
    return object : FlowCollector<Any?> {
        suspend fun forward(source: Flow<Any?>) {
            downstream.emitAll(source)
        }

        override suspend fun emit(value: Any?) {
            forward(value as Flow<Any?>)
        }
    }
}

internal fun NullableAnyElse(downstream: FlowCollector<Any?>): FlowCollector<Any?> {
    return object : FlowCollector<Any?> {
        override suspend fun emit(value: Any?) {
            if (value != null) {
                downstream.emit(value)
            }
        }
    }
}

/**
 * Forwards the ToggleState itself, not its content, and only when isEnabled is true; disabled
 * states are dropped silently.
 */
internal fun FlowEnabledToggleState(downstream: FlowCollector<Any?>): FlowCollector<Any?> {
    return object : FlowCollector<Any?> {
        override suspend fun emit(value: Any?) {
            if ((value as ToggleState).isEnabled) {
                downstream.emit(value)
            }
        }
    }
}

/**
 * Emits whatever content() returns, whether or not the toggle is enabled.
 */
internal fun FlowToggleStateContent(downstream: FlowCollector<Any?>): FlowCollector<Any?> {
    return object : FlowCollector<Any?> {
        override suspend fun emit(value: Any?) {
            val content = (value as ToggleState).content()
            downstream.emit(content)
        }
    }
}

/**
 * Turns a null text into an empty string, so this step never emits null.
 */
internal fun FlowTextOrEmpty(downstream: FlowCollector<Any?>): FlowCollector<Any?> {
    return object : FlowCollector<Any?> {
        override suspend fun emit(value: Any?) {
            val text = (value as TextSource).text
            downstream.emit(text ?: "")
        }
    }
}

/**
 * Uses a type test instead of a cast: non-list values are dropped rather than throwing, and lists
 * pass through with their element type unchecked.
 */
internal fun FlowListOnly(downstream: FlowCollector<Any?>): FlowCollector<Any?> {
    return object : FlowCollector<Any?> {
        override suspend fun emit(value: Any?) {
            if (value is List<*>) {
                downstream.emit(value)
            }
        }
    }
}

/**
 * A success is emitted as ResultState(Success(value)). A failure throws IllegalStateException with
 * the failure message, which becomes the text "null" when the message is null.
 */
internal fun FlowResultState(downstream: FlowCollector<Any?>): FlowCollector<Any?> {
    return object : FlowCollector<Any?> {
        override suspend fun emit(value: Any?) {
            val result = value as KmpResult<*>
            if (result !is KmpResult.Success) {
                // A result that is neither Success nor Failure throws ClassCastException on this
                // cast instead.
                throw IllegalStateException((result as KmpResult.Failure).message.toString())
            }
            downstream.emit(ResultState(Success(result.value)))
        }
    }
}

/**
 * Reads the value as epoch milliseconds or null. Null emits false; otherwise the date is compared
 * with the current UTC instant using the policy date formatter, and true is emitted when the
 * comparison amount is below 1.
 */
internal fun NullableBooleanMapper(downstream: FlowCollector<Boolean?>): FlowCollector<Any?> {
    return object : FlowCollector<Any?> {
        override suspend fun emit(value: Any?) {
            val acceptedDate = value as Long?
            val bool = if (acceptedDate != null) {
                // The clock is read on every emission, so the same input can give a different
                // result at a later time.
                val now = AcceptedDate(Instant.now(Clock.systemUTC()))
                val acceptedDate = AcceptedDate.fromEpochMillis(acceptedDate)
                val isBeforeOrEqual = AppUtils.compareDates(
                    acceptedDate,
                    now,
                    LocalDateTimeFormats.TIME_FORMATTER_POLICY_DATE
                ).amount < 1
                isBeforeOrEqual
            } else {
                false
            }
            downstream.emit(bool)
        }
    }
}
