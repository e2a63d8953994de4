package app.lambda

import app.featureflags3.UserFeatureAccountConfig
import com.norrivia.user.feature.money.withdraw.model.WithdrawState
import com.norrivia.user.feature.registration.common.models.RegistrationInputState
import com.norrivia.user.feature.registration.common.models.RegistrationInputType
import java.text.DecimalFormat

/**
 * A state update whose [kind] says what [first] and [second] are. Kind 27 (the withdraw presenter's account config
 * consumer): the withdraw state takes the config's money format. Kind 28 (the registration presenter's second input
 * streams): the typed text is kept under its input type, replacing the earlier text of that input.
 */
class MultiLambda(
    val first: Any,
    val kind: Int,
    val second: Any,
) : (Any) -> Any {

    override fun invoke(state: Any): Any = when (kind) {
        27 -> (state as WithdrawState).copy(moneyFormat = (first as UserFeatureAccountConfig).moneyFormat as? DecimalFormat)
        else -> {
            val inputState = state as RegistrationInputState
            inputState.copy(inputs = inputState.inputs + ((first as RegistrationInputType) to (second as CharSequence)))
        }
    }
}
