/*
 * Carries the title, URL, transfer type and amount that a browser fragment receives, and moves
 * them through a Parcel. writeToParcel writes title, url, type name and amount in that order, and
 * BrowserArgsDataCreator reads them back in the same order, so the two must change together. The
 * three browser options overridden here always return null and are never parcelled.
 */
package com.norrivia.user.feature.money.browser.model

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.norrivia.core.fragment.browser.BaseBrowserFragmentArgsData
import com.norrivia.user.feature.money.expandable.MoneyTransferType

class MoneyTransferBrowserArgsData(
        override val title: CharSequence,
        override val url: String,
        val type: MoneyTransferType,
        val amount: Double
) : BaseBrowserFragmentArgsData {

    override val authCredentials: Pair<String, String>?
        get() = null

    override val overrideUrlsToOpenExternally: List<String>?
        get() = null

    override val userAgent: String?
        get() = null

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        TextUtils.writeToParcel(title, dest, flags)
        dest.writeString(url)
        // The enum goes in by name, so valueOf in createFromParcel throws if that name no longer
        // matches a MoneyTransferType constant.
        dest.writeString(type.name)
        dest.writeDouble(amount)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MoneyTransferBrowserArgsData> = BrowserArgsDataCreator()
    }

    class BrowserArgsDataCreator : Parcelable.Creator<MoneyTransferBrowserArgsData> {
        override fun createFromParcel(parcel: Parcel): MoneyTransferBrowserArgsData {
            // Reads strictly in write order; the !! calls throw if a string slot holds null.
            return MoneyTransferBrowserArgsData(
                    TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel),
                    parcel.readString()!!,
                    MoneyTransferType.valueOf(parcel.readString()!!),
                    parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<MoneyTransferBrowserArgsData?> {
            return arrayOfNulls(size)
        }
    }
}
