/*
 * Parcelable arguments for the identity provider screen: a url and a successRedirectPart string,
 * written and read in that fixed order.
 */
package com.norrivia.user.feature.identityprovider.model

import android.os.Parcel
import android.os.Parcelable

internal data class IdentityProviderArgsData(val url: String, val successRedirectPart: String) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The write order here must match the read order in createFromParcel.
        dest.writeString(url)
        dest.writeString(successRedirectPart)
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<IdentityProviderArgsData> {

            override fun createFromParcel(source: Parcel): IdentityProviderArgsData {
                // The !! throws if either string was written as null; the non-null constructor
                // properties keep this from happening.
                return IdentityProviderArgsData(url = source.readString()!!, successRedirectPart = source.readString()!!)
            }

            override fun newArray(size: Int): Array<IdentityProviderArgsData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
