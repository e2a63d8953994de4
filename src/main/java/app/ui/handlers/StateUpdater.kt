/*
 * Applies one of several single-argument updates, selected by kind, that all use the same text.
 * Most branches cast the argument to a feature state and return a copy with text placed in one
 * field. The others set semantics, configure a Ktor client or append sanitized text, and return
 * Unit. Every branch casts p1 unchecked, so a mismatch between kind and argument type throws
 * ClassCastException. Kind 5 builds a second instance with kind 6 to fill the UserAgent config, so
 * those two kinds work as a pair.
 */
package app.ui.handlers

import Es.t_2
import Is.a_2
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import utils.HtmlSanitizer
import insets.InsetsUtils
import app.util3.parseLocalizedDouble
import com.norrivia.user.feature.login.model.LoginState
import com.norrivia.user.feature.money.withdraw.model.WithdrawState
import com.norrivia.user.feature.verification.newkyc.document.models.KycDocumentState
import io.ktor.client.plugins.UserAgent
import transactions.uistate.UserTransactionUiState
import transactions.uistate.UserTransactionsListUiState

class StateUpdater(
    private val text: String?,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                p1 as SemanticsPropertyReceiver
                // The description is set only while InsetsUtils.semanticsEnabled is true; in that
                // case text must be non-null, or the !! throws.
                if (InsetsUtils.semanticsEnabled) {
                    p1.contentDescription = text!!
                }
                return Unit
            }
            1 -> {
                p1 as com.norrivia.user.feature.registration.common.models.RegistrationState
                return p1.copy(
                    bonuses = text,
                )
            }
            2 -> {
                p1 as com.norrivia.user.feature.money.deposit.model.DepositState
                // A null text becomes an empty transaksCode rather than null.
                return p1.copy(
                    transaksCode = text.orEmpty(),
                )
            }
            3 -> {
                p1 as com.norrivia.user.feature.money.deposit.model.DepositState
                // The Transaks amount is parsed with the state's own moneyFormat, so its separators
                // decide how text is read.
                return p1.copy(
                    transaksAmount = text.orEmpty().parseLocalizedDouble(p1.moneyFormat),
                )
            }
            4 -> {
                p1 as com.norrivia.user.feature.profile.model.ProfileState
                // Builds a fresh ProfileState instead of copying p1, so every other field takes
                // its default; error is true exactly when text is null.
                return com.norrivia.user.feature.profile.model.ProfileState(
                    error = text == null,
                    message = text,
                )
            }
            5 -> {
                p1 as io.ktor.client.HttpClientConfig<*>
                // The local copy lets the null check hold inside the lambda; when text is null, no
                // UserAgent plugin is installed at all.
                val text = text
                if (text != null) {
                    // Configuration is delegated to a kind 6 instance with the same text, whose !!
                    // cannot fail on this path because null was filtered above.
                    p1.install(io.ktor.client.plugins.UserAgent.Plugin) { StateUpdater(text, 6).invoke(this) }
                }
                return Unit
            }
            6 -> {
                p1 as UserAgent.Config
                p1.agent = text!!
                return Unit
            }
            7 -> {
                // p1 must be both a t_2 and an a_2, otherwise a cast throws ClassCastException
                // before anything is appended.
                p1 as t_2
                // appends the sanitized text without escaping
                val value = HtmlSanitizer.sanitize(text)
                (p1 as a_2).a.a.append(value)
                return Unit
            }
            8 -> {
                p1 as com.norrivia.user.feature.money.transactions.list.model.TransactionsListState
                // Kotlin's plus returns a new collection with text added and leaves
                // p1.cancelledIds itself unchanged.
                return p1.copy(
                    cancelledIds = p1.cancelledIds + text,
                )
            }
            9 -> {
                p1 as UserTransactionsListUiState
                return p1.copy(
                    transactions = p1.transactions.map { transaction ->
                        if (text == transaction.id) {
                            UserTransactionUiState(
                                transaction.id,
                                transaction.name,
                                transaction.date,
                                transaction.cost,
                                transaction.currency,
                                false,
                                true,
                                transaction.status,
                            )
                        } else {
                            transaction
                        }
                    },
                )
            }
            10 -> {
                p1 as WithdrawState
                // The amount is parsed with the state's own moneyFormat, just as in the deposit
                // amount branch.
                return p1.copy(
                    transaksAmount = text.orEmpty().parseLocalizedDouble(p1.moneyFormat),
                )
            }
            11 -> {
                p1 as WithdrawState
                return p1.copy(
                    transaksAccount = text.orEmpty(),
                )
            }
            12 -> {
                p1 as KycDocumentState
                return p1.copy(
                    additionalOption = text,
                )
            }
            else -> {
                // Any kind not listed above, including negative values, is treated as a LoginState
                // update.
                p1 as LoginState
                return p1.copy(
                    errorMessage = text,
                )
            }
        }
    }
}
