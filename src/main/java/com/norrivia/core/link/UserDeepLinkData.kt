package com.norrivia.core.link

import android.os.Parcel
import android.os.Parcelable

/**
 * A user's social profile, from a profile or ticket share.
 */
data class UserDeepLinkData(
    val path: Path?,
    val id: String? = null,
    val name: String? = null,
    val surname: String? = null,
    val isOwnProfile: Boolean = false,
    val ownPrivateCode: String? = null,
    val iverToken: String? = null,
    val profileImageUrl: String? = null,
) : DeepLinkData() {

    enum class Path {
        USER,
    }

    /** Another user's profile shared with the sharer's private code: an invite from a referrer. */
    fun isReferrerInvite(): Boolean = ownPrivateCode != null && !isOwnProfile

    /** The shared profile's name, as an invite shows its referrer. */
    val referrerUserName: String?
        get() = listOfNotNull(name, surname).joinToString(" ").ifEmpty { null }

    /** The shared profile's picture, as an invite shows its referrer. */
    val referrerUserPhotoUrl: String?
        get() = profileImageUrl

    override fun describeContents() = 0

    /**
     * Field order here must match UserDeepLinkDataCreator; TicketDeepLinkData writes this inline.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(path?.name)
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(surname)
        dest.writeInt(if (isOwnProfile) 1 else 0)
        dest.writeString(ownPrivateCode)
        dest.writeString(iverToken)
        dest.writeString(profileImageUrl)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserDeepLinkData> = UserDeepLinkDataCreator()
    }

    class UserDeepLinkDataCreator : Parcelable.Creator<UserDeepLinkData> {
        override fun createFromParcel(parcel: Parcel) = UserDeepLinkData(
            path = parcel.readString()?.let { Path.valueOf(it) },
            id = parcel.readString(),
            name = parcel.readString(),
            surname = parcel.readString(),
            isOwnProfile = parcel.readInt() != 0,
            ownPrivateCode = parcel.readString(),
            iverToken = parcel.readString(),
            profileImageUrl = parcel.readString(),
        )

        override fun newArray(size: Int) = arrayOfNulls<UserDeepLinkData>(size)
    }
}
