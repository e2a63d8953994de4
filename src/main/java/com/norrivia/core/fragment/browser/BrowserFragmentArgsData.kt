/*
 * Carries a browser screen's arguments across a Parcel. writeToParcel writes url, title,
 * credentials, user agent, visit name and URL list in one fixed order. BrowserFragmentArgsCreator
 * reads them back in that same order to rebuild the object, and CREATOR exposes it as Android's
 * Parcelable contract needs.
 */
package com.norrivia.core.fragment.browser

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

data class BrowserFragmentArgsData(
    override val url: String?,
    override val title: CharSequence? = null,
    override val authCredentials: Pair<*, *>? = null,
    override val userAgent: String? = null,
    val screenVisitName: String? = null,
    override val overrideUrlsToOpenExternally: List<String> = emptyList()
) : BaseBrowserFragmentArgsData, Parcelable {

    /**
     * The compiled callers' form: the set bits of [defaults] mark the arguments left at their
     * defaults (2: the title, 4: the credentials; the ones after them always are).
     */
    constructor(url: String?, title: CharSequence?, authCredentials: Pair<*, *>?, defaults: Int) : this(
        url,
        if (defaults and 2 != 0) null else title,
        if (defaults and 4 != 0) null else authCredentials,
    )

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BrowserFragmentArgsData> = BrowserFragmentArgsCreator()
    }

    class BrowserFragmentArgsCreator : Parcelable.Creator<BrowserFragmentArgsData> {
        /**
         * The reads must keep writeToParcel's order exactly, since a Parcel has no field names and
         * a swap would misread every later field.
         */
        override fun createFromParcel(parcel: Parcel) = BrowserFragmentArgsData(
            url = parcel.readString(),
            title = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel),
            authCredentials = parcel.readSerializable() as Pair<*, *>?,
            userAgent = parcel.readString(),
            screenVisitName = parcel.readString(),
            overrideUrlsToOpenExternally = parcel.createStringArrayList()!!,
        )

        override fun newArray(size: Int) = arrayOfNulls<BrowserFragmentArgsData?>(size)
    }

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url)
        TextUtils.writeToParcel(title, dest, flags)
        // This uses Java serialization of the pair, so writing fails with an exception if either
        // element is not Serializable.
        dest.writeSerializable(authCredentials)
        dest.writeString(userAgent)
        dest.writeString(screenVisitName)
        dest.writeStringList(overrideUrlsToOpenExternally)
    }
}
