/*
 * Parcels which promotions and bonuses page a promo hub link opens, storing the page type only by
 * its enum name.
 */
package com.norrivia.core.link

import android.os.Parcel
import android.os.Parcelable

data class PromoHubDeepLinkData(
    val pageType: PromotionsAndBonusesPageType,
) : DeepLinkData() {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(pageType.name)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<PromoHubDeepLinkData> = PromoHubDeepLinkDataCreator()
    }

    enum class PromotionsAndBonusesPageType {
        AVAILABLE_PROMOTION,
        ACTIVE_PROMOTION,
        BONUSES,
        HISTORY,
    }
}

class PromoHubDeepLinkDataCreator : Parcelable.Creator<PromoHubDeepLinkData> {

    /**
     * pageType is non-null, so a name is always written. valueOf throws IllegalArgumentException
     * for an unknown name, so renaming a constant breaks reading it back.
     */
    override fun createFromParcel(parcel: Parcel) = PromoHubDeepLinkData(
        pageType = PromoHubDeepLinkData.PromotionsAndBonusesPageType.valueOf(parcel.readString()!!)
    )

    override fun newArray(size: Int) = arrayOfNulls<PromoHubDeepLinkData>(size)
}
