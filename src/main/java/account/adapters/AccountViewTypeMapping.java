/*
 * Maps each AccountAdapter.ViewType ordinal to a case number from 1 to 6 for switch statements
 * over that enum. The array is sized by values().length, so every ordinal is in range, and any
 * slot left unassigned stays 0.
 */
package account.adapters;

import com.norrivia.user.feature.account.adapter.AccountAdapter;

public abstract class AccountViewTypeMapping {

    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[AccountAdapter.ViewType.values().length];
        // Each assignment sits in its own try, so a constant missing from the enum at run time
        // fails alone: its NoSuchFieldError is swallowed, its slot stays 0 and the remaining slots
        // still fill.
        try {
            mapping[AccountAdapter.ViewType.ACCOUNT_INFO.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AccountAdapter.ViewType.ACCOUNT_REFER_A_FRIEND.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AccountAdapter.ViewType.ACCOUNT_TRANSACTION.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AccountAdapter.ViewType.ACCOUNT_BONUSES.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AccountAdapter.ViewType.ACCOUNT_RESPONSIBLE_GAMBLING.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AccountAdapter.ViewType.ACCOUNT_SIMPLE_ROW.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
