/*
 * Holds the withdraw state: an amount and a loading flag for each method, the bank account
 * reference and its input validity, terms, ID verification and cashapp fields, plus an optional
 * DecimalFormat. It is parcelled by hand. writeToParcel writes every field in a fixed order, and
 * WithdrawStateCreator reads them back in exactly that order, so adding, removing or reordering a
 * field means changing both sides together. Booleans travel as ints, enums as their names, and the
 * nullable expandedType is written behind a presence int.
 */
package com.norrivia.user.feature.money.withdraw.model

import android.os.Parcel
import android.os.Parcelable
import com.norrivia.user.data.model.WithdrawObnetia
import com.norrivia.user.feature.money.expandable.MoneyTransferType
import java.text.DecimalFormat

/**
 * expandedType, five of the amounts, bankAccountReferenceStateType and isLoading have no defaults
 * and must be passed. Every other field defaults to zero, false, an empty string or null.
 */
data class WithdrawState(
    val expandedType: MoneyTransferType?,
    val instantWithdrawAmount: Double,
    val obnetiaWithdrawAmount: Double,
    val bankWithdrawAmount: Double,
    val onlineWithdrawAmount: Double,
    val fenretiaWithdrawAmount: Double = 0.0,
    val pixWithdrawAmount: Double,
    val selectedObnetia: WithdrawObnetia? = null,
    val instantWithdrawLoading: Boolean = false,
    val obnetiaWithdrawLoading: Boolean = false,
    val bankWithdrawLoading: Boolean = false,
    val onlineWithdrawLoading: Boolean = false,
    val fenretiaWithdrawLoading: Boolean = false,
    val pixWithdrawLoading: Boolean = false,
    val bankAccountReferenceStateType: WithdrawBankAccountReferenceStateType,
    val isBankTransferAccountNumberInputValid: Boolean = false,
    val bankTransferAccountNumberError: String? = null,
    val transaksAccount: String = "",
    val transaksAmount: Double = 0.0,
    val moneyFormat: DecimalFormat? = null,
    val termsChecked: Boolean = false,
    val isLoading: Boolean,
    val baseAmount: Double = 0.0,
    val pixKey: String? = null,
    val showConversionRate: Boolean = false,
    val canStartIdVerification: Boolean = false,
    val showDisabledWeekendInstantWithdraw: Boolean = false,
    val showIdVerificationArea: Boolean = false,
    val withdrawalRequestEligible: Boolean = false,
    val depositWerewolfSegmentFeatureEnabled: Boolean = false,
    val allInValue: Double? = null,
    val selectedBankCode: String = "",
    val cashappAmount: Double = 0.0,
    val cashappHandle: String? = null,
    val cashappEnabled: Boolean = false,
    val isTransactionErrorTransaks: Boolean = false,
    val isExpanded: Boolean = false,
) : Parcelable {

    // True when any of the six per-method loading flags is set. The separate isLoading flag is not
    // part of this check.
    val isAnyLoading: Boolean
        get() = instantWithdrawLoading || obnetiaWithdrawLoading || bankWithdrawLoading || onlineWithdrawLoading || fenretiaWithdrawLoading || pixWithdrawLoading

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        // The presence int lets null be told apart from a name. The reader takes the int first and
        // reads a string only when it is nonzero.
        if (expandedType == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeString(expandedType.name)
        }
        // Doubles are written raw, so amounts keep full precision, including NaN and infinity.
        writeDouble(instantWithdrawAmount)
        writeDouble(obnetiaWithdrawAmount)
        writeDouble(bankWithdrawAmount)
        writeDouble(onlineWithdrawAmount)
        writeDouble(fenretiaWithdrawAmount)
        writeDouble(pixWithdrawAmount)
        // writeParcelable also records the class name, so a null selectedObnetia is written as
        // null and comes back as null.
        writeParcelable(selectedObnetia, flags)
        // Each Boolean becomes 1 or 0, and the reader counts any nonzero int as true.
        writeInt(if (instantWithdrawLoading) 1 else 0)
        writeInt(if (obnetiaWithdrawLoading) 1 else 0)
        writeInt(if (bankWithdrawLoading) 1 else 0)
        writeInt(if (onlineWithdrawLoading) 1 else 0)
        writeInt(if (fenretiaWithdrawLoading) 1 else 0)
        writeInt(if (pixWithdrawLoading) 1 else 0)
        // The state is stored by constant name, so renaming a
        // WithdrawBankAccountReferenceStateType constant makes valueOf throw when an already
        // written parcel is restored.
        writeString(bankAccountReferenceStateType.name)
        writeInt(if (isBankTransferAccountNumberInputValid) 1 else 0)
        // writeString accepts null and readString returns it as null, so the nullable strings need
        // no presence marker.
        writeString(bankTransferAccountNumberError)
        // This field and selectedBankCode are non-null, and the reader applies !! to both.
        writeString(transaksAccount)
        writeDouble(transaksAmount)
        // The DecimalFormat goes through Java serialization. A null value comes back as null, and
        // the reader casts the result to DecimalFormat?.
        writeSerializable(moneyFormat)
        writeInt(if (termsChecked) 1 else 0)
        writeInt(if (isLoading) 1 else 0)
        writeDouble(baseAmount)
        writeString(pixKey)
        writeInt(if (showConversionRate) 1 else 0)
        writeInt(if (canStartIdVerification) 1 else 0)
        writeInt(if (showDisabledWeekendInstantWithdraw) 1 else 0)
        writeInt(if (showIdVerificationArea) 1 else 0)
        writeInt(if (withdrawalRequestEligible) 1 else 0)
        writeInt(if (depositWerewolfSegmentFeatureEnabled) 1 else 0)
        // writeValue tags the boxed Double with its type, so a null allInValue survives. The
        // reader casts the value back to Double?.
        writeValue(allInValue)
        writeString(selectedBankCode)
        writeDouble(cashappAmount)
        writeString(cashappHandle)
        writeInt(if (cashappEnabled) 1 else 0)
        writeInt(if (isTransactionErrorTransaks) 1 else 0)
        writeInt(if (isExpanded) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WithdrawState> = WithdrawStateCreator()
    }

    // If the parcel holds null where a non-null string is expected, the !! reads throw
    // NullPointerException. Each enum valueOf throws IllegalArgumentException for a name that no
    // constant matches.
    class WithdrawStateCreator : Parcelable.Creator<WithdrawState> {
        /**
         * Named arguments are evaluated in source order, so each read lines up with its write.
         * WithdrawState's class loader lets readParcelable find the WithdrawObnetia class.
         */
        override fun createFromParcel(parcel: Parcel): WithdrawState = WithdrawState(
            expandedType = if (parcel.readInt() == 0) null else MoneyTransferType.valueOf(parcel.readString()!!),
            instantWithdrawAmount = parcel.readDouble(),
            obnetiaWithdrawAmount = parcel.readDouble(),
            bankWithdrawAmount = parcel.readDouble(),
            onlineWithdrawAmount = parcel.readDouble(),
            fenretiaWithdrawAmount = parcel.readDouble(),
            pixWithdrawAmount = parcel.readDouble(),
            selectedObnetia = parcel.readParcelable(WithdrawState::class.java.classLoader),
            instantWithdrawLoading = parcel.readInt() != 0,
            obnetiaWithdrawLoading = parcel.readInt() != 0,
            bankWithdrawLoading = parcel.readInt() != 0,
            onlineWithdrawLoading = parcel.readInt() != 0,
            fenretiaWithdrawLoading = parcel.readInt() != 0,
            pixWithdrawLoading = parcel.readInt() != 0,
            bankAccountReferenceStateType = WithdrawBankAccountReferenceStateType.valueOf(parcel.readString()!!),
            isBankTransferAccountNumberInputValid = parcel.readInt() != 0,
            bankTransferAccountNumberError = parcel.readString(),
            transaksAccount = parcel.readString()!!,
            transaksAmount = parcel.readDouble(),
            moneyFormat = parcel.readSerializable() as DecimalFormat?,
            termsChecked = parcel.readInt() != 0,
            isLoading = parcel.readInt() != 0,
            baseAmount = parcel.readDouble(),
            pixKey = parcel.readString(),
            showConversionRate = parcel.readInt() != 0,
            canStartIdVerification = parcel.readInt() != 0,
            showDisabledWeekendInstantWithdraw = parcel.readInt() != 0,
            showIdVerificationArea = parcel.readInt() != 0,
            withdrawalRequestEligible = parcel.readInt() != 0,
            depositWerewolfSegmentFeatureEnabled = parcel.readInt() != 0,
            allInValue = parcel.readValue(Double::class.java.classLoader) as Double?,
            selectedBankCode = parcel.readString()!!,
            cashappAmount = parcel.readDouble(),
            cashappHandle = parcel.readString(),
            cashappEnabled = parcel.readInt() != 0,
            isTransactionErrorTransaks = parcel.readInt() != 0,
            isExpanded = parcel.readInt() != 0,
        )

        /**
         * Returns an array of the requested size with every entry null.
         */
        override fun newArray(size: Int): Array<WithdrawState?> = arrayOfNulls(size)
    }
}
