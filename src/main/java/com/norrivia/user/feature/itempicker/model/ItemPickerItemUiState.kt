/*
 * A Parcelable UI state for one item picker row, holding the id, flag, names, phone prefix, code,
 * picker type and selection. writeToParcel and createFromParcel must handle the fields in the same
 * order: id, flag, name, secondaryName, phonePrefix, code, type, isSelected.
 */
package com.norrivia.user.feature.itempicker.model

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.norrivia.common.view.flag.RemoteFlagUiState

internal data class ItemPickerItemUiState(val id: Long?, val flagUiState: RemoteFlagUiState?, val name: CharSequence, val secondaryName: CharSequence?, val phonePrefix: String?, val code: String?, val type: ItemPickerType, val isSelected: Boolean) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A nullable Long is written as a presence flag followed by the value. A null id writes
        // only 0; an id of 7 writes 1 and then 7.
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(id)
        }
        // A null flagUiState can be written here and is read back as null.
        dest.writeParcelable(flagUiState, flags)
        TextUtils.writeToParcel(name, dest, flags)
        TextUtils.writeToParcel(secondaryName, dest, flags)
        dest.writeString(phonePrefix)
        dest.writeString(code)
        dest.writeString(type.name)
        // The Boolean is written as 1 or 0, and any non-zero value reads back as true.
        dest.writeInt(if (isSelected) 1 else 0)
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<ItemPickerItemUiState> {

            override fun createFromParcel(source: Parcel): ItemPickerItemUiState {
                // The id read checks the presence flag first, so readLong runs only when 1 was
                // written. The flag state is read with this class's class loader.
                return ItemPickerItemUiState(id = if (source.readInt() == 0) null else source.readLong(), flagUiState = source.readParcelable(ItemPickerItemUiState::class.java.classLoader), name = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(source), secondaryName = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(source), phonePrefix = source.readString(), code = source.readString(), type = ItemPickerType.valueOf(source.readString()!!), isSelected = source.readInt() != 0)
            }

            override fun newArray(size: Int): Array<ItemPickerItemUiState?> {
                return arrayOfNulls(size)
            }
        }
    }
}
