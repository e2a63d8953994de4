package com.norrivia.user.feature.remotemessages.model

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

/**
 * This is a plain class, not a data class, so the text-based equals and hashCode below are the
 * only value semantics it has.
 */
internal class RemoteMessagesBoxItemUiState(
    val name: CharSequence,
    val value: CharSequence
) : Parcelable {
    // Name and value are compared by their text
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as RemoteMessagesBoxItemUiState
        if (name.toString() != other.name.toString()) return false
        if (value.toString() != other.value.toString()) return false
        return true
    }

    /**
     * Hashes the same string forms that equals compares, so rows whose text matches but whose
     * spans differ still hash alike. Multiplying by 31 makes the name and the value contribute
     * differently.
     */
    override fun hashCode(): Int {
        var result = name.toString().hashCode()
        result = 31 * result + value.toString().hashCode()
        return result
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Written as name then value through TextUtils, which keeps any spans; CREATOR reads them
        // back in the same order.
        TextUtils.writeToParcel(name, dest, flags)
        TextUtils.writeToParcel(value, dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RemoteMessagesBoxItemUiState> =
            object : Parcelable.Creator<RemoteMessagesBoxItemUiState> {
                override fun createFromParcel(parcel: Parcel) = RemoteMessagesBoxItemUiState(
                    name = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel),
                    value = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel)
                )

                override fun newArray(size: Int) = arrayOfNulls<RemoteMessagesBoxItemUiState?>(size)
            }
    }
}
