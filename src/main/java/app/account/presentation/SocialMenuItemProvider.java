/*
 * Builds the social parts of the account screen from the stored profile, and the constructor id
 * picks which one. Id 0 maps the user's id and full name to a profile image through the mapper's
 * image mapper. Id 1 builds the chat row with an unread badge. Every other id builds the my-social
 * row, whose arguments carry the user id.
 */
package app.account.presentation;

import accountstate.AccountProfileState;
import accountstate.SocialMenuItemUiState;

import android.text.SpannableStringBuilder;

import com.norrivia.user.navigation.UserSocialScreenType;
import com.norrivia.user.navigation.model.UserMySocialProfileArgsData;


import kotlin.jvm.functions.Function0;

import gc.ProfileImageInput;

import user.model.mapping.UserMappers;

public final class SocialMenuItemProvider implements Function0 {
    public final int id;
    public final ProfileImageMapper mapper;
    public final AccountProfileState profile;

    public SocialMenuItemProvider(ProfileImageMapper mapper, AccountProfileState profile, int id) {
        this.id = id;
        this.mapper = mapper;
        this.profile = profile;
    }

    @Override
    public final Object invoke() {
        switch (id) {
            case 0:
                {
                    AccountProfileState profile;
                    String userId;
                    String fullName;
                    // A null user id or full name is replaced with an empty string so that
                    // ProfileImageInput always gets non-null text; the last argument is a fixed
                    // constant.
                    ProfileImageInput input = new ProfileImageInput(userId = (userId = (profile = this.profile).userData.getUserId()) == null ? "" : userId,
                            (fullName = UserMappers.getFullName(profile.userData)) != null ? fullName : "", null, 2130969427);
                    return mapper.getUserProfileImageMapper().mapToProfileImage(input);
                }
            case 1:
                {
                    SpannableStringBuilder title = mapper.getText("account.chat");
                    int unreadCount = profile.chat.unreadCount;
                    Integer badgeCount = unreadCount;
                    // Badge text appears only for a positive count: 3 unread gives "3", while 0 or
                    // a negative count gives a null badge.
                    if (unreadCount <= 0) {
                        badgeCount = null;
                    }
                    String badge = badgeCount != null ? badgeCount.toString() : null;
                    UserSocialScreenType type = UserSocialScreenType.CHAT;
                    return new SocialMenuItemUiState(2131231297, title, badge, type, null);
                }
            default:
                {
                    String userId;
                    SocialMenuItemUiState item;
                    // The user id defaults to an empty string when absent, as in the profile image
                    // branch.
                    item = new SocialMenuItemUiState(2131231707, mapper.getText("account.my_social"), null, UserSocialScreenType.MY_PROFILE,
                            new UserMySocialProfileArgsData((userId = profile.userData.getUserId()) == null ? "" : userId));
                    return item;
                }
        }
    }
}
