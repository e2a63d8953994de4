/*
 * Menu entry for a bottom sheet dialog that crosses a Parcel; writeToParcel and the creator handle
 * the fields in one shared order: id, label, icon, test id.
 */
package com.norrivia.core.fragment.dialog.bottomsheet.model

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import androidx.annotation.DrawableRes

data class BottomSheetDialogItem(
    val menuId: Int,
    val label: CharSequence?,
    @DrawableRes val iconRes: Int?,
    val testId: String?
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BottomSheetDialogItem> = BottomSheetDialogItemCreator()
    }

    class BottomSheetDialogItemCreator : Parcelable.Creator<BottomSheetDialogItem> {
        override fun createFromParcel(parcel: Parcel) = BottomSheetDialogItem(
            menuId = parcel.readInt(),
            label = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel),
            iconRes = if (parcel.readInt() == 0) null else parcel.readInt(),
            testId = parcel.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<BottomSheetDialogItem?>(size)
    }

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(menuId)
        TextUtils.writeToParcel(label, dest, flags)
        // The presence flag lets a null icon survive the trip, since a plain int cannot hold null.
        if (iconRes == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(iconRes)
        }
        dest.writeString(testId)
    }
}
