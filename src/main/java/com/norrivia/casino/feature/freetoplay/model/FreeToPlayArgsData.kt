/*
 * Browser-fragment arguments carrying a nullable target URL and a nullable header map, while every
 * inherited browser property returns null. Parcelling is written by hand, so writeToParcel and
 * createFromParcel must keep the same order. That order is the URL string, then a presence flag,
 * and for a present map its size followed by key and value string pairs.
 */
package com.norrivia.casino.feature.freetoplay.model

import android.os.Parcel
import android.os.Parcelable

import com.norrivia.core.fragment.browser.BaseBrowserFragmentArgsData

class FreeToPlayArgsData(
    val targetUrl: String?,
    val headers: Map<String, String>?
) : BaseBrowserFragmentArgsData {
    private class ParcelCreator : Parcelable.Creator<FreeToPlayArgsData> {
        override fun createFromParcel(parcel: Parcel) = FreeToPlayArgsData(
            targetUrl = parcel.readString(),
            headers = parcel.readInt().takeIf { it != 0 }?.let {
                // Reached only for a nonzero flag. For example, flag 1 with count 2 reads four
                // strings as two entries, and count 0 gives an empty map rather than null.
                mutableMapOf<String, String>().apply {
                    repeat(parcel.readInt()) {
                        put(parcel.readString()!!, parcel.readString()!!)
                    }
                }
            },
        )

        override fun newArray(size: Int): Array<FreeToPlayArgsData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FreeToPlayArgsData> = ParcelCreator()
    }

    override val title: CharSequence? get() = null
    override val url: String? get() = null
    override val authCredentials: Pair<String, String>? get() = null
    override val overrideUrlsToOpenExternally: List<String>? get() = null
    override val userAgent: String? get() = null

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(targetUrl)
        when (val headers = headers) {
            // Zero marks absent headers, and the reader checks for exactly this value.
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeInt(headers.size)
                headers.forEach {
                    parcel.writeString(it.key)
                    parcel.writeString(it.value)
                }
            }
        }
    }
}
