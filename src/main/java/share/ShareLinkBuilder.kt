package share

import app.notifications.AppBarUiState
import dialog.DialogUiState
import io.ReferFriendUiState
import ko.AlreadyClaimedReward
import ko.ClaimableReward
import ko.CodeSectionUiState
import ko.FriendsUiState
import ko.LicenceAlertUiState
import ko.ProgressUiState
import ko.PromoBannerUiState
import ko.RafScreenMapperInputModel
import localization3.FeatureFlags
import localization3.TextFormatter

// Named only by the Koin definitions (app.di5.ModuleDefinitions, app.di6.DefinitionFactory4), which build it
// from the share providers.
class ShareLinkBuilder(
    private val textFormatter: TextFormatter,
    featureFlags: FeatureFlags,
    shareMessageProvider: ShareMessageProvider,
    shareTitleProvider: ShareTitleProvider,
    shareLinkProvider: ShareLinkProvider,
    shareChannelProvider: ShareChannelProvider,
    shareUrlProvider: ShareUrlProvider,
    shareDialogView: ShareDialogView,
    shareDataSource: ShareDataSource,
    shareMessageFactory: ShareMessageFactory,
) {

    /**
     * The refer-a-friend screen (io.combineReferFriendState): the titled app bar and the banner with
     * its terms link (the account config's terms wiki page), the progress while a claim or a code
     * runs, the licence alert for Napoleon users, the code section (the status's code and invitation
     * link, the user's name and the code form), the invited friends (a confirmed friend's reward
     * already claimed, any other still claimable) and, after a claim, its dialog.
     */
    fun mapToUiState(input: RafScreenMapperInputModel): ReferFriendUiState {
        val claimState = input.claimState
        val formState = input.formState
        return ReferFriendUiState(
            appBarUiState = AppBarUiState(textFormatter.format2("label_raf_general_title")),
            progressUiState = ProgressUiState().takeIf { claimState?.isLoading == true || formState?.isSubmitting == true },
            promoBannerUiState = PromoBannerUiState(
                input.config.rafTermsAndConditionsUrl,
                textFormatter.format2("bonus_comms.common.terms_and_conditions"),
            ),
            licenceAlertUiState = LicenceAlertUiState(textFormatter.format2("label_raf_licence_alert")).takeIf { input.isNapoleonUser },
            codeSectionUiState = CodeSectionUiState(
                input.referFriend.status.code,
                input.referFriend.status.invitationLink,
                textFormatter.format2("label_raf_copied"),
                input.referFriend.user.username.orEmpty(),
                formState,
            ),
            friendsUiState = FriendsUiState(
                input.referFriend.status.friends.orEmpty().map { friend ->
                    if (friend.isConfirmed == true) AlreadyClaimedReward(friend.id?.toString()) else ClaimableReward(friend.id?.toString())
                },
            ),
            dialogUiState = claimState?.claimedUsername?.let { username ->
                DialogUiState(
                    title = textFormatter.format2("label_raf_general_title"),
                    description = username,
                    buttonText = textFormatter.format2("label_raf_popup_action"),
                )
            },
        )
    }
}

