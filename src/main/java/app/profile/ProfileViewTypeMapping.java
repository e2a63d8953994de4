/*
 * Builds the same ordinal-to-case table for ProfileAdapter.ViewType, numbering its four constants
 * 1 to 4; for example, PROFILE_SOCIAL_BANNER's slot holds 3. A constant missing at run time is
 * skipped through its caught NoSuchFieldError and its slot keeps 0.
 */
package app.profile;

import com.norrivia.user.feature.profile.adapter.ProfileAdapter;

public abstract class ProfileViewTypeMapping {

    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[ProfileAdapter.ViewType.values().length];
        try {
            mapping[ProfileAdapter.ViewType.PROFILE_USER_IMAGE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ProfileAdapter.ViewType.PROFILE_INFO.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ProfileAdapter.ViewType.PROFILE_SOCIAL_BANNER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ProfileAdapter.ViewType.PROFILE_SOCIAL_EDIT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
