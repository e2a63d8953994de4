/*
 * Browser-fragment arguments whose only content is a Type choosing the free-to-play game. Every
 * inherited browser property returns null. The parcel holds just the enum name as one string,
 * which is restored with valueOf.
 */
package com.norrivia.casino.feature.deprecatedfreetoplay.model

import android.os.Parcel
import android.os.Parcelable

import com.norrivia.core.fragment.browser.BaseBrowserFragmentArgsData

class FreeToPlayGameArgsData(
    val type: Type
) : BaseBrowserFragmentArgsData {
    private class ParcelCreator : Parcelable.Creator<FreeToPlayGameArgsData> {
        /**
         * Throws if the stored name is null or no longer matches a Type constant.
         */
        override fun createFromParcel(parcel: Parcel) = FreeToPlayGameArgsData(
            type = Type.valueOf(parcel.readString()!!)
        )

        override fun newArray(size: Int): Array<FreeToPlayGameArgsData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FreeToPlayGameArgsData> = ParcelCreator()
    }

    enum class Type {
        SUPER_BOX, SUPER_SPIN, ADVENT_CALENDAR
    }

    /**
     * These browser properties are fixed at null, so this class never supplies a title, URL,
     * credentials or user agent.
     */
    override val title: CharSequence? get() = null
    override val url: String? get() = null
    override val authCredentials: Pair<String, String>? get() = null
    override val overrideUrlsToOpenExternally: List<String>? get() = null
    override val userAgent: String? get() = null

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type.name)
    }
}
