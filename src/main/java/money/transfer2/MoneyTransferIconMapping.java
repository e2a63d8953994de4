/*
 * Fills two static int arrays once, at class initialization. They turn the ordinal of a
 * MoneyTransferType or a DepositPaymentIconType into a case number from 1 upward, given by the
 * order the constants are listed here rather than by their ordinals. Each array has one slot per
 * constant of its enum, so indexing by any ordinal stays in range, and a constant not listed keeps
 * the default 0. Every assignment sits in its own try block, so a listed constant absent at run
 * time leaves its slot 0 while the remaining entries are still set.
 */
package money.transfer2;

import com.norrivia.user.feature.money.deposit.model.DepositPaymentIconType;
import com.norrivia.user.feature.money.expandable.MoneyTransferType;

// Ordinal-to-case tables for switches over the transfer and icon types
public abstract class MoneyTransferIconMapping {
    /**
     * Transfer-type table: seven listed constants map to 1 through 7, for example
     * DEPOSIT_BANK_TRANSFER to 2; every other ordinal reads 0.
     */
    public static final int[] $EnumSwitchMapping$0;
    /**
     * Icon-type table: seventeen listed constants map to 1 through 17 in listing order; every
     * other ordinal reads 0.
     */
    public static final int[] $EnumSwitchMapping$1;

    static {
        // Sized by values().length, so the array always matches the enum's constant count at run
        // time.
        int[] transferTypeCases = new int[MoneyTransferType.values().length];
        try {
            // Catching NoSuchFieldError lets one missing constant fail alone instead of aborting
            // class initialization.
            transferTypeCases[MoneyTransferType.DEPOSIT_ONLINE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            transferTypeCases[MoneyTransferType.DEPOSIT_BANK_TRANSFER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            transferTypeCases[MoneyTransferType.DEPOSIT_OBNETIA.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            transferTypeCases[MoneyTransferType.DEPOSIT_PAYSPOT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            transferTypeCases[MoneyTransferType.DEPOSIT_FENRETIA.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            transferTypeCases[MoneyTransferType.DEPOSIT_PIX.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            transferTypeCases[MoneyTransferType.DEPOSIT_TRANSAKS.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        // Assigned only after all seven entries have been attempted.
        $EnumSwitchMapping$0 = transferTypeCases;
        int[] iconTypeCases = new int[DepositPaymentIconType.values().length];
        try {
            iconTypeCases[DepositPaymentIconType.VISA_SECURE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iconTypeCases[DepositPaymentIconType.MASTER_ID_CHECK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iconTypeCases[DepositPaymentIconType.MAESTRO.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            iconTypeCases[DepositPaymentIconType.MASTERCARD.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            iconTypeCases[DepositPaymentIconType.ABON.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            iconTypeCases[DepositPaymentIconType.DINACARD.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            iconTypeCases[DepositPaymentIconType.VISA.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            iconTypeCases[DepositPaymentIconType.SKRILL.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            iconTypeCases[DepositPaymentIconType.NETELLER.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            iconTypeCases[DepositPaymentIconType.PAYSAFECARD.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            iconTypeCases[DepositPaymentIconType.BANCONTACT.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            iconTypeCases[DepositPaymentIconType.BLIK.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            iconTypeCases[DepositPaymentIconType.TPAY.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            iconTypeCases[DepositPaymentIconType.PRZELEWY24.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            iconTypeCases[DepositPaymentIconType.REVOLUT.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            iconTypeCases[DepositPaymentIconType.OKTO_CASH.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            iconTypeCases[DepositPaymentIconType.PAYPAL.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        // The last listed icon constant took 17, matching the count of icon constants listed.
        $EnumSwitchMapping$1 = iconTypeCases;
    }
}
