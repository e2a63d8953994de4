/*
 * Holds a ticket deep link's target and moves it across Android Parcels. writeToParcel and
 * TicketDeepLinkDataCreator share one field order, writing each nullable field as an int presence
 * flag and then its value, so both must change together.
 */
package com.norrivia.core.link

import android.os.Parcel
import android.os.Parcelable

data class TicketDeepLinkData(
    val path: Path?,
    val ticketId: String?,
    val ticketType: Type? = null,
    val user: UserDeepLinkData? = null,
    val isTicketOwner: Boolean = true,
    val isReferrerInvite: Boolean = false,
    val isSharedAsPublic: Boolean = true,
) : DeepLinkData() {

    enum class Path {
        LIST, TICKET, SCAN
    }

    enum class SourceType {
        FIREBASE_PUSH, XP_PUSH, TEASER, SHARED
    }

    enum class Type {
        SPORT, LOTTO
    }

    /**
     * Declared in the class body, so equals, hashCode, copy and the parcel all skip it, and a
     * recreated instance has it null.
     */
    var sourceType: SourceType? = null

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (path == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(path.name)
        }

        // No flag is needed here because writeString stores null itself and readString returns it.
        dest.writeString(ticketId)

        if (ticketType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(ticketType.name)
        }

        if (user == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Written inline, so UserDeepLinkData.CREATOR must consume exactly these bytes or
            // every later field shifts.
            user.writeToParcel(dest, flags)
        }

        dest.writeInt(if (isTicketOwner) 1 else 0)
        dest.writeInt(if (isReferrerInvite) 1 else 0)
        dest.writeInt(if (isSharedAsPublic) 1 else 0)
    }

    companion object {
        @JvmField
        @Suppress("unused")
        val CREATOR: Parcelable.Creator<TicketDeepLinkData> = TicketDeepLinkDataCreator()
    }

    class TicketDeepLinkDataCreator : Parcelable.Creator<TicketDeepLinkData> {
        /**
         * A flag of 0 yields null, and valueOf throws IllegalArgumentException if the stored name
         * is no longer a constant.
         */
        override fun createFromParcel(parcel: Parcel) = TicketDeepLinkData(
            path = if (parcel.readInt() == 0) null else Path.valueOf(parcel.readString()!!),
            ticketId = parcel.readString(),
            ticketType = if (parcel.readInt() == 0) null else Type.valueOf(parcel.readString()!!),
            user = if (parcel.readInt() == 0) null else UserDeepLinkData.CREATOR.createFromParcel(parcel),
            isTicketOwner = parcel.readInt() != 0,
            isReferrerInvite = parcel.readInt() != 0,
            isSharedAsPublic = parcel.readInt() != 0,
        )

        override fun newArray(size: Int): Array<TicketDeepLinkData?> = arrayOfNulls(size)
    }
}
