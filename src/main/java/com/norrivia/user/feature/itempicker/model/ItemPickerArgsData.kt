/*
 * Parcelable arguments for the item picker: two optional selected values and the picker type. The
 * values are written with TextUtils, so null and styled text survive, and the type is written by
 * its constant name. createFromParcel reads the fields back in the same order.
 */
package com.norrivia.user.feature.itempicker.model

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

data class ItemPickerArgsData(val selectedItem: CharSequence?, val selectedSecondaryItem: CharSequence?, val pickerType: ItemPickerType) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // TextUtils.writeToParcel accepts null and keeps text spans; CHAR_SEQUENCE_CREATOR
        // restores both on read.
        TextUtils.writeToParcel(selectedItem, dest, flags)
        TextUtils.writeToParcel(selectedSecondaryItem, dest, flags)
        // The type is stored by name, so on reading valueOf throws if the name matches no current
        // ItemPickerType constant.
        dest.writeString(pickerType.name)
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<ItemPickerArgsData> {

            override fun createFromParcel(source: Parcel): ItemPickerArgsData {
                return ItemPickerArgsData(selectedItem = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(source), selectedSecondaryItem = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(source), pickerType = ItemPickerType.valueOf(source.readString()!!))
            }

            override fun newArray(size: Int): Array<ItemPickerArgsData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
