/*
 * Builds the refer-a-friend screen state: it packs the account config, refer-friend status, claim
 * and form states and a Napoleon flag into one mapper input, then maps it with the view model's
 * screen mapper.
 */
package io

import app.user.session.UserSession
import Ik.isNapoleonUser
import app.referfriend.ReferFriendRepositoryMapperInputModel as ReferFriendStatus
import app.featureflags3.UserFeatureAccountConfig
import ko.ClaimState
import ko.FormState
import ko.RafScreenMapperInputModel

suspend fun combineReferFriendState(
    viewModel: ReferFriendViewModel,
    config: UserFeatureAccountConfig,
    referFriend: ReferFriendStatus,
    claimState: ClaimState?,
    formState: FormState?,
    session: UserSession,
): ReferFriendUiState = with(viewModel.rafScreenMapper) {
    // isNapoleonUser is true only when both the session and the config's country report Napoleon.
    val mapperInput = RafScreenMapperInputModel(
        config = config,
        referFriend = referFriend,
        claimState = claimState,
        formState = formState,
        isNapoleonUser = session.isNapoleonUser() && config.country.isNapoleon(),
    )

    mapToUiState(mapperInput)
}
