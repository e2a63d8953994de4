/*
 * Filled once at class load, the array maps TRANSACTION_ITEM to label 1 and TRANSACTIONS_SHOW_MORE
 * to 2 by ordinal. Other view types stay 0, and a constant missing at run time is skipped via the
 * caught NoSuchFieldError.
 */
package app.user.transactions;

import com.norrivia.user.feature.money.transactions.list.adapter.TransactionsListAdapter;

/**
 * Maps transaction list view type ordinals to switch case labels.
 */
public abstract class TransactionsViewTypeMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[TransactionsListAdapter.ViewType.values().length];
        try {
            mapping[TransactionsListAdapter.ViewType.TRANSACTION_ITEM.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TransactionsListAdapter.ViewType.TRANSACTIONS_SHOW_MORE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
