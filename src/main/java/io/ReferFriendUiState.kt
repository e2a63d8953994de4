/*
 * Holds the referral screen's full UI state. The app bar and promo banner are always present,
 * while every other section is nullable and may be absent.
 */
package io

import app.notifications.AppBarUiState
import ko.CodeSectionUiState
import dialog.DialogUiState
import ko.FriendsUiState
import ko.LicenceAlertUiState
import ko.ProgressUiState
import ko.PromoBannerUiState

data class ReferFriendUiState(
    val appBarUiState: AppBarUiState,
    val progressUiState: ProgressUiState?,
    val promoBannerUiState: PromoBannerUiState,
    val licenceAlertUiState: LicenceAlertUiState?,
    val codeSectionUiState: CodeSectionUiState?,
    val friendsUiState: FriendsUiState?,
    val dialogUiState: DialogUiState?,
) : ReferFriendState
