/*
 * Describes one remote-message button and parcels it field by field. Its fields are a label, a
 * colour attribute, an action id, an accept flag, optional screen and analytics data, and a
 * testing tag. writeToParcel and CREATOR must keep exactly the same order. analyticsData is
 * written inline behind a 1/0 presence marker instead of through writeParcelable. equals, hashCode
 * and toString are written by hand, so a new field has to be added to each of them.
 */
package com.norrivia.user.feature.remotemessages.model

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import androidx.annotation.AttrRes
import com.norrivia.core.navigation.ScreenData

internal data class RemoteMessageButtonUiState(
    val label: CharSequence?,
    @AttrRes val textColorAttr: Int,
    val actionId: String,
    val isAccept: Boolean,
    val screenData: ScreenData? = null,
    val analyticsData: RemoteMessageAnalyticsData?,
    val testingTag: String = ""
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // TextUtils keeps the label's styling spans when parcelling and also accepts a null label.
        TextUtils.writeToParcel(label, dest, flags)
        dest.writeInt(textColorAttr)
        dest.writeString(actionId)
        dest.writeInt(if (isAccept) 1 else 0)
        // screenData is written with its class name, which is why the reader below passes a class
        // loader.
        dest.writeParcelable(screenData, flags)
        // Writes a 1 followed by the four analytics strings, or a lone 0 when the data is absent.
        // createFromParcel reads this marker first to decide whether to call
        // RemoteMessageAnalyticsData.CREATOR.
        analyticsData?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)
        dest.writeString(testingTag)
    }

    // Labels are compared by their text; analyticsData is left out of equality
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as RemoteMessageButtonUiState
        if (label?.toString() != other.label?.toString()) return false
        if (textColorAttr != other.textColorAttr) return false
        if (actionId != other.actionId) return false
        if (isAccept != other.isAccept) return false
        if (screenData != other.screenData) return false
        if (testingTag != other.testingTag) return false
        return true
    }

    override fun hashCode(): Int {
        // Uses the same fields as equals, with the label taken as a string, so buttons that are
        // equal also hash alike. A null label or null screenData adds 0.
        var result = label?.toString()?.hashCode() ?: 0
        result = 31 * result + textColorAttr
        result = 31 * result + actionId.hashCode()
        result = 31 * result + isAccept.hashCode()
        result = 31 * result + (screenData?.hashCode() ?: 0)
        result = 31 * result + testingTag.hashCode()
        return result
    }

    /**
     * analyticsData still appears here, although equality ignores it.
     */
    override fun toString() = "RemoteMessageButtonUiState(" +
            "label=$label, " +
            "textColorAttr=$textColorAttr, " +
            "actionId=$actionId, " +
            "isAccept=$isAccept, " +
            "screenData=$screenData, " +
            "analyticsData=$analyticsData, " +
            "testingTag=$testingTag)"

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RemoteMessageButtonUiState> =
            object : Parcelable.Creator<RemoteMessageButtonUiState> {
                // Reads in write order. The !! on actionId and testingTag means a parcel must
                // always carry both strings.
                override fun createFromParcel(parcel: Parcel) = RemoteMessageButtonUiState(
                    label = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel),
                    textColorAttr = parcel.readInt(),
                    actionId = parcel.readString()!!,
                    isAccept = parcel.readInt() != 0,
                    screenData = parcel.readParcelable(RemoteMessageButtonUiState::class.java.classLoader),
                    analyticsData = if (parcel.readInt() != 0) {
                        RemoteMessageAnalyticsData.CREATOR.createFromParcel(parcel)
                    } else {
                        null
                    },
                    testingTag = parcel.readString()!!
                )

                override fun newArray(size: Int) = arrayOfNulls<RemoteMessageButtonUiState?>(size)
            }
    }
}
