package app.changedetails

import app.featureflags3.UserFeatureAccountConfig
import app.user.session.UserSession
import com.norrivia.user.feature.itempicker.model.ItemPickerItemUiState

/**
 * The user, account config, latest picked phone prefix and latest phone input, as combined for
 * the phone number change screen.
 */
internal data class LorraRioDataWrapper(
    val user: UserSession,
    val userFeatureAccountConfig: UserFeatureAccountConfig,
    val item: Result<ItemPickerItemUiState>,
    val lastInput: Result<CharSequence>,
)
