/*
 * Parcels which social inbox page, MESSAGES or REQUESTS, a link opens by writing the Page enum's
 * name.
 */
package com.norrivia.core.link

import android.os.Parcel
import android.os.Parcelable

data class SocialInboxDeepLinkData(
    val page: Page,
) : DeepLinkData() {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(page.name)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<SocialInboxDeepLinkData> = SocialInboxDeepLinkDataCreator()
    }

    enum class Page {
        MESSAGES,
        REQUESTS,
    }
}

class SocialInboxDeepLinkDataCreator : Parcelable.Creator<SocialInboxDeepLinkData> {

    /**
     * The name is read back with valueOf, so a renamed or removed Page constant throws on read.
     */
    override fun createFromParcel(parcel: Parcel) = SocialInboxDeepLinkData(
        page = SocialInboxDeepLinkData.Page.valueOf(parcel.readString()!!)
    )

    override fun newArray(size: Int) = arrayOfNulls<SocialInboxDeepLinkData>(size)
}
