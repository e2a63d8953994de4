/*
 * Holds a filters picker dialog's title, filter UI state, picker type and selected-icon flag, and
 * moves them through a Parcel. writeToParcel and CREATOR.createFromParcel must handle the four
 * fields in the same order, and equals, hashCode and toString cover the same four fields.
 */
package com.norrivia.common.dialog.filters.model.argsdata

import android.os.Parcel
import android.os.Parcelable
import com.norrivia.common.dialog.filters.model.enum_.FiltersPickerType
import com.norrivia.common.view.filters.NorriviaFiltersUiState

class FiltersPickerArgsData(
    val title: String,
    val filters: NorriviaFiltersUiState,
    val filterType: FiltersPickerType,
    val showSelectedIcon: Boolean,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(title)
        writeParcelable(filters, flags)
        // The type is stored by constant name, so reading fails in valueOf if that constant is
        // renamed or removed.
        writeString(filterType.name)
        // The flag is stored as 1 or 0, and any nonzero int reads back as true.
        writeInt(if (showSelectedIcon) 1 else 0)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FiltersPickerArgsData) return false

        if (title != other.title) return false
        if (filters != other.filters) return false
        if (filterType != other.filterType) return false
        if (showSelectedIcon != other.showSelectedIcon) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + filters.hashCode()
        result = 31 * result + filterType.hashCode()
        result = 31 * result + showSelectedIcon.hashCode()
        return result
    }

    override fun toString(): String =
        "FiltersPickerArgsData(" +
            "title=$title, " +
            "filters=$filters, " +
            "filterType=$filterType, " +
            "showSelectedIcon=$showSelectedIcon)"

    companion object {
        /**
         * Exposes CREATOR as a static field, which is the form Android's parcel machinery looks
         * up.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<FiltersPickerArgsData> {
            override fun createFromParcel(parcel: Parcel): FiltersPickerArgsData =
                with(parcel) {
                    // Each !! throws if the parcel held null at that position, and valueOf throws
                    // on a name that is not a FiltersPickerType.
                    FiltersPickerArgsData(
                        title = readString()!!,
                        filters = readParcelable(FiltersPickerArgsData::class.java.classLoader)!!,
                        filterType = FiltersPickerType.valueOf(readString()!!),
                        showSelectedIcon = readInt() != 0,
                    )
                }

            override fun newArray(size: Int): Array<FiltersPickerArgsData?> = arrayOfNulls(size)
        }
    }
}
