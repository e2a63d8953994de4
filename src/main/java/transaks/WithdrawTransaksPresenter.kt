package transaks

import app.featureflags3.UserFeatureAccountConfig
import app.presentation.base.InteractorPresenter

/**
 * The transaks withdraw screen's presenter: [config] is the account config it has loaded (null
 * until then, and then the help link opens nothing); [uiMapper] localizes its texts.
 */
class WithdrawTransaksPresenter(val uiMapper: WithdrawTransaksUiMapper) : InteractorPresenter<Any>() {
    var config: UserFeatureAccountConfig? = null
}
