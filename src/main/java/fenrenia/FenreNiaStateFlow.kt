/*
 * Turns upstream emissions into FenreNiaUiState values and pushes them to the downstream
 * collector, with stateKind choosing the mapping. The countdown branch uses the clock rather than
 * the incoming value and reads the creation date from the view model's arguments and timeToLive
 * from its progress mapper. The other branch expects a UserFeatureAccountConfig and combines it
 * with the arguments' code and amount and with localized strings from the static content mapper.
 * The view model exposes its arguments and both mappers as public properties so this class can
 * reach them.
 */
package fenrenia

import android.text.SpannableStringBuilder
import app.featureflags3.UserFeatureAccountConfig
import app.text.spans.SpannablePart
import com.bumptech.glide.c_2
import util.formatMoneyWithConfig
import kotlinx.coroutines.flow.FlowCollector
import org.joda.time.DateTime
import org.joda.time.Period
import sylavia.FenreNiaProgressMapperInputModel
import sylavia.FenreNiaStaticContentMapperInputModel
import java.util.Locale
import kotlin.math.max

class FenreNiaStateFlow(
    private val downstream: FlowCollector<FenreNiaUiState>,
    val viewModel: FenreNiaViewModel,
    val stateKind: Int,
) : FlowCollector<Any?> {

    // Kind 0 turns timer ticks into the countdown progress, any other kind turns the account config into the static content.
    override suspend fun emit(value: Any?) {
        when (this.stateKind) {
            0 -> {
                val createdAt = viewModel.argsData.createdDate
                val progressData = FenreNiaProgressMapperInputModel(
                    createdDate = createdAt,
                )
                val now = DateTime()
                // The expiry is the creation date plus timeToLive minutes, added through the
                // date's chronology; a timeToLive of 0 keeps the creation date itself as the
                // expiry.
                val expireDate = with(viewModel.progressMapper) {
                    val ttl = timeToLive
                    if (ttl == 0) {
                        progressData.createdDate
                    } else {
                        progressData.createdDate.withMillis(
                            progressData.createdDate.chronology.minutes().add(progressData.createdDate.millis, ttl),
                        )
                    }
                }

                // Only the minutes and seconds fields of this period go into the label, and each
                // is clamped at zero once now passes the expiry.
                val period = Period(now, expireDate)

                // Both spans are measured from the creation date, so their ratio is the share of
                // the lifetime already used.
                val expiredMillis = expireDate.millis - createdAt.millis
                val currentMillis = now.millis - createdAt.millis
                // Example: with timeToLive 5 and one minute since creation, expiredMillis is
                // 300000 and currentMillis is 60000, so progress is 1000 - 0.2 * 1000 = 800, and
                // the label reads 04:00.
                val maxPercentage = 1000.0
                downstream.emit(
                    Progress(
                        remainingTime = String.format(
                            Locale.getDefault(),
                            "%02d:%02d",
                            max(0, period.minutes),
                            max(0, period.seconds),
                        ),
                        progressPerMille = (maxPercentage - (currentMillis.toDouble() / expiredMillis) * maxPercentage).toInt(),
                    ),
                )
            }

            else -> {
                // A null config makes the !! below throw, so this branch needs a non-null
                // UserFeatureAccountConfig on every emission.
                val config = value as UserFeatureAccountConfig?
                val mapperInputData = FenreNiaStaticContentMapperInputModel(
                    code = viewModel.argsData.code,
                    amount = viewModel.argsData.amount,
                    config = config!!,
                )

                // resolve and resourceProvider come from the static content mapper through this
                // scope, and each localized text is looked up by its key.
                val message = with(viewModel.staticContentMapper) {
                    StaticContent(
                        appBarTitle = resolve(key = "deposit_pix"),
                        title = resolve(key = "label_deposit_pix_pending_title"),
                        code = mapperInputData.code,
                        copyCode = resolve(key = "label_deposit_pix_pending_copy_code"),
                        amountTitle = resolve(key = "label_deposit_pix_pending_total_amount"),
                        amountWithCurrencyValue = SpannableStringBuilder(
                            mapperInputData.amount.formatMoneyWithConfig(mapperInputData.config),
                        ).apply {
                            // The currency part gets its own color, size and font.
                            val currencyColor = resourceProvider.getColor(2130970945)
                            val currencyTextSize = resourceProvider.getDimensionPixelSize2(2131166180)
                            val currencyTypeface = resourceProvider.getTypeface(2130970664)
                            c_2.l0(
                                this,
                                SpannablePart(
                                    mapperInputData.config.currency,
                                    currencyTypeface,
                                    currencyColor,
                                    currencyTextSize,
                                ),
                            )
                        },
                        description = resolve(key = "label_deposit_pix_pending_description"),
                    )
                }
                // Every config emission produces a new StaticContent.
                downstream.emit(message)
            }
        }
    }
}
