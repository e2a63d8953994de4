/*
 * Builds two ordinal-indexed lookup tables: transfer types, where only DEPOSIT_PIX maps to 1, and
 * transfer result statuses, where SUCCESS maps to 1 and FAILURE to 2. Any constant not listed
 * keeps 0.
 */
package app.money2;

import com.norrivia.user.data.model.MoneyTransferResultStatus;
import com.norrivia.user.feature.money.expandable.MoneyTransferType;

public abstract class MoneyTransferMappings {
    public static final int[] $EnumSwitchMapping$0;
    public static final int[] $EnumSwitchMapping$1;

    static {
        int[] typeMapping = new int[MoneyTransferType.values().length];
        // A constant missing at run time raises NoSuchFieldError, caught here so the rest of the
        // table is still filled.
        try {
            typeMapping[MoneyTransferType.DEPOSIT_PIX.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = typeMapping;
        int[] resultMapping = new int[MoneyTransferResultStatus.values().length];
        try {
            resultMapping[MoneyTransferResultStatus.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            resultMapping[MoneyTransferResultStatus.FAILURE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$1 = resultMapping;
    }
}
