package com.norrivia.user.feature.money.dialog.bonus.model

import android.os.Parcel
import com.norrivia.core.navigator.ScreenArgsData
import com.norrivia.user.data.model.WithdrawalRequestData
import com.norrivia.user.data.model.WithdrawalType
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.TypeParceler
import org.joda.time.DateTime

/**
 * Args of the dialog that warns a withdrawal loses bonuses: the withdrawal the user asked for and
 * the names of the bonuses it would forfeit.
 */
@Parcelize
@TypeParceler<WithdrawalRequestData, WithdrawalRequestParceler>()
data class IxleToDialogArgsData(
    val withdrawalRequestData: WithdrawalRequestData,
    val bonusNames: List<String>,
) : ScreenArgsData

/**
 * Writes a withdrawal request field by field, as the request model itself is not Parcelable.
 */
object WithdrawalRequestParceler : Parceler<WithdrawalRequestData> {

    override fun create(parcel: Parcel): WithdrawalRequestData = WithdrawalRequestData(
        type = WithdrawalType.valueOf(parcel.readString()!!),
        amount = parcel.readDouble(),
        accountNumber = parcel.readString(),
        reference = parcel.readString(),
        recipient = parcel.readString(),
        title = parcel.readString(),
        birthDate = parcel.readSerializable() as DateTime?,
    )

    override fun WithdrawalRequestData.write(parcel: Parcel, flags: Int) {
        parcel.writeString(type.name)
        parcel.writeDouble(amount)
        parcel.writeString(accountNumber)
        parcel.writeString(reference)
        parcel.writeString(recipient)
        parcel.writeString(title)
        parcel.writeSerializable(birthDate)
    }
}
