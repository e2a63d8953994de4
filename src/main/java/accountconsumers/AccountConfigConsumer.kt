package accountconsumers

import app.dialog.SimpleDialogPresenter
import app.featureflags3.UserFeatureAccountConfig
import io.reactivex.rxjava3.functions.Consumer

/**
 * Rx consumer of the account config, its target picked by kind: 29 keeps the config on
 * [SimpleDialogPresenter], whose FAQ click reads it.
 */
class AccountConfigConsumer(private val kind: Int, private val owner: Any) : Consumer<Any> {

    override fun accept(value: Any) {
        when (kind) {
            29 -> (owner as SimpleDialogPresenter).featureAccount = value as UserFeatureAccountConfig
        }
    }
}
