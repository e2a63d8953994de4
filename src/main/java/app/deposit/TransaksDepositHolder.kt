/*
 * Draws the Transaks deposit form with Compose inside the shared money-transfer view. bind casts
 * the state to AmountSelectionState, calls super.bind, then replaces the ComposeView content with
 * a themed column. The column holds a description, a tappable guide line, and a card with a code
 * field, quick-amount buttons, an amount input and a submit button. Each shown value is read from
 * the state, and each edit or tap goes to the DepositListener. Nothing is kept in the holder, so
 * the form shows new values when bind is called again with a new state.
 */
package app.deposit

import android.content.Context
import android.view.LayoutInflater
import androidx.camera.core.impl.utils.executor.p
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import app.compose.components.InputCurrencyUiState
import app.compose.input.TransaksCodeField
import app.ds.DsButton
import app.localization.localizedString
import app.money.AmountSelectionState
import app.money.listener.DepositListener
import app.money.transfer.BaseMoneyTransferView
import app.money.transfer.MoneyTransferBaseUiState
import app.ui.theme.AppTheme
import app.theme.accessors.themeColors
import app.theme.accessors.themeDimens
import app.theme.accessors.themeTypography
import app.theme.dimens.LocalDimens
import app.theme.typography.LocalTypography
import app.ui.ButtonUiState
import app.ui.binding2.ComposeContainerBinding
import com.norrivia.ds.component.button.DsButtonBackgroundType
import com.norrivia.ds.component.button.DsButtonSizeType
import com.norrivia.ds.component.button.DsButtonVariantType
import com.norrivia.user.feature.money.expandable.MoneyTransferType

/**
 * Transaks Deposit View
 */
internal class TransaksDepositHolder(context: Context, val actionListener: DepositListener) :
    BaseMoneyTransferView(context, actionListener) {

    override val type: MoneyTransferType = MoneyTransferType.DEPOSIT_TRANSAKS

    /**
     * Created once. bind casts its container to ComposeView, so that view must be a ComposeView or
     * the cast throws.
     */
    private val contentBinding = ComposeContainerBinding.inflate(LayoutInflater.from(context), binding.container)

    override fun bind(state: MoneyTransferBaseUiState?) {
        // A null state returns before super.bind and keeps the last composition. A non-null state
        // of another type throws ClassCastException.
        val data = state as AmountSelectionState? ?: return

        super.bind(data)

        (contentBinding.container as ComposeView).setContent {
            // setContent replaces the whole previous composition on every bind, so the UI below
            // always reflects only the data captured from this call.
            AppTheme {
                Column(verticalArrangement = Arrangement.spacedBy(themeDimens().itemSpacing)) {
                    Text(
                        text = localizedString("user.transaks.deposit.description"),
                        modifier = Modifier.padding(horizontal = themeDimens().itemSpacing),
                        color = themeColors().textSecondary,
                        style = themeTypography().paragraph.medium,
                    )

                    // The plain guide string comes first, followed by the parameter string in the
                    // accent color. The clickable modifier below covers the whole Text, not just
                    // the accented part.
                    val guideText = buildAnnotatedString {
                        append(localizedString("user.transaks.deposit.guide"))
                        withStyle(SpanStyle(color = themeColors().textAccent)) {
                            append(localizedString("user.transaks.deposit.guide.param"))
                        }
                    }
                    Text(
                        text = guideText,
                        modifier = Modifier
                            .padding(horizontal = themeDimens().itemSpacing)
                            .clickable { actionListener.onTransaksGuideClick() },
                        color = themeColors().textSecondary,
                        style = themeTypography().paragraph.medium,
                    )

                    Card(
                        shape = RoundedCornerShape(themeDimens().cornerRadius),
                        backgroundColor = themeColors().surfaceElevated,
                    ) {
                        Column(
                            modifier = Modifier.padding(LocalDimens.current.sectionPadding),
                            verticalArrangement = Arrangement.spacedBy(LocalDimens.current.itemSpacing),
                        ) {
                            Text(
                                text = localizedString("user.transaks.deposit.funds.header"),
                                modifier = Modifier.padding(horizontal = LocalDimens.current.itemSpacing),
                                style = LocalTypography.current.heading.small,
                            )

                            // The field shows data.code and passes each edit to
                            // onTransaksCodeChange. The note is the string form of codeNote, or
                            // null when codeNote is null.
                            TransaksCodeField(
                                label = localizedString("user.transaks.deposit.funds.code.label"),
                                value = data.code,
                                onValueChange = actionListener::onTransaksCodeChange,
                                note = data.codeNote?.toString()
                            )

                            // Quick-amount buttons share the row width. With an empty
                            // availableAmounts list the row draws nothing.
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.spacedBy(LocalDimens.current.sectionPadding),
                            ) {
                                // Each amount gets one button with weight(1f), so three amounts
                                // take a third of the row each. The listener gets the same text as
                                // the label, so anything toInt drops never reaches
                                // onTransaksAmountSelected.
                                for (amount in data.availableAmounts) {
                                    val amountText = amount.toInt().toString()
                                    DsButton(
                                        uiState = ButtonUiState(text = amountText),
                                        modifier = Modifier.weight(1f),
                                        backgroundType = DsButtonBackgroundType.ELEVATION,
                                        variantType = DsButtonVariantType.SECONDARY,
                                        sizeType = DsButtonSizeType.MEDIUM,
                                        onClick = { actionListener.onTransaksAmountSelected(amountText) },
                                    )
                                }
                            }

                            // Rebuilt on each bind from the state's amount, currency and note. The
                            // note is null when data.note is null.
                            val currencyState =
                                InputCurrencyUiState(
                                    title = localizedString("user.transaks.funds.amount.label"),
                                    amount = data.amount,
                                    currency = data.currency,
                                    note = data.note?.toString()
                                )
                            // The lambda passed here forwards each value it receives to
                            // onTransaksAmountChange unchanged.
                            p(
                                currencyState,
                                { value -> actionListener.onTransaksAmountChange(value) },
                            )

                            // The enabled and loading flags come straight from the state, so the
                            // listener decides when submitting is possible by sending a new state
                            // through bind.
                            DsButton(
                                uiState = ButtonUiState(
                                    text = localizedString("user.transaks.deposit.funds.action"),
                                    isEnabled = data.isEnabled,
                                    isLoading = data.isLoading,
                                ),
                                modifier = Modifier.fillMaxWidth(),
                                backgroundType = DsButtonBackgroundType.ELEVATION,
                                variantType = DsButtonVariantType.PRIMARY,
                                onClick = actionListener::onTransaksDepositClick,
                            )
                        }
                    }
                }
            }
        }
    }

}
