/*
 * Carries the details of an app version and derives whether the update is mandatory. It is
 * parcelled in a fixed field order that createFromParcel reads back in the same sequence.
 */
package com.norrivia.version.feature.model

import android.os.Parcel
import android.os.Parcelable
import org.joda.time.DateTime

data class VersionInputData(
    val status: VersionStatusType?,
    val url: String?,
    val title: String?,
    val version: String?,
    val buildNumber: Int?,
    val releaseDate: DateTime?,
    val description: String?
) : Parcelable {

    /**
     * True only for MANDATORY_AVAILABLE and FORCED_REQUIRED. A null status, NO_UPDATE_AVAILABLE
     * and UPDATE_AVAILABLE all give false.
     */
    val isMandatory: Boolean
        get() = status == VersionStatusType.MANDATORY_AVAILABLE || status == VersionStatusType.FORCED_REQUIRED

    /** An update that may not be skipped (the mandatory ones): Later leaves the app instead of the dialog. */
    fun isForced(): Boolean = isMandatory

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        // Nullable fields are written as a 0/1 presence int, followed by the value only when it is
        // present.
        if (status == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(status.name)
        }
        dest.writeString(url)
        dest.writeString(title)
        dest.writeString(version)
        // A null buildNumber writes a single 0, while a buildNumber of 42 writes 1 and then 42.
        if (buildNumber == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(buildNumber)
        }
        // releaseDate goes through Java serialization, so a null date is written and read back as
        // null.
        dest.writeSerializable(releaseDate)
        dest.writeString(description)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<VersionInputData> {
        /**
         * Arguments are evaluated left to right, matching the write order. Reordering either side
         * misaligns every later field.
         */
        override fun createFromParcel(parcel: Parcel): VersionInputData = VersionInputData(
            if (parcel.readInt() == 0) null else VersionStatusType.valueOf(parcel.readString()!!),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readSerializable() as DateTime?,
            parcel.readString()
        )

        override fun newArray(size: Int): Array<VersionInputData?> = arrayOfNulls(size)
    }
}
