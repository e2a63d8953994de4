/*
 * Holds an optional title row and an optional list of rows for a remote-message box. Each field is
 * parcelled behind a 1/0 presence marker. The list also writes its size ahead of its rows, and
 * each row writes its own contents inline. createFromParcel reads the markers, the size and the
 * rows in that same order.
 */
package com.norrivia.user.feature.remotemessages.model

import android.os.Parcel
import android.os.Parcelable

internal data class RemoteMessagesBoxUiState(
    val titleRow: RemoteMessagesBoxItemUiState?,
    val listRows: List<RemoteMessagesBoxItemUiState>?
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        titleRow?.run {
            dest.writeInt(1)

            writeToParcel(dest, flags)
        } ?: run { dest.writeInt(0) }

        listRows?.run {
            dest.writeInt(1)

            // For example, two rows write 1, then 2, then each row's name and value. An empty list
            // writes 1 and then 0, and reads back as an empty list, not null.
            dest.writeInt(size)

            forEach { it.writeToParcel(dest, flags) }
        } ?: run { dest.writeInt(0) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RemoteMessagesBoxUiState> =
            object : Parcelable.Creator<RemoteMessagesBoxUiState> {
                override fun createFromParcel(parcel: Parcel): RemoteMessagesBoxUiState {
                    val titleRow = if (parcel.readInt() != 0) {
                        RemoteMessagesBoxItemUiState.CREATOR.createFromParcel(parcel)
                    } else {
                        null
                    }
                    val listRows = if (parcel.readInt() != 0) {
                        // The size read here sets both the list's capacity and the number of rows
                        // read, so it must match what writeToParcel wrote.
                        val listSize = parcel.readInt()
                        ArrayList<RemoteMessagesBoxItemUiState>(listSize).apply {
                            repeat(listSize) {
                                add(RemoteMessagesBoxItemUiState.CREATOR.createFromParcel(parcel))
                            }
                        }
                    } else {
                        null
                    }

                    return RemoteMessagesBoxUiState(
                        titleRow = titleRow,
                        listRows = listRows
                    )
                }

                override fun newArray(size: Int) = arrayOfNulls<RemoteMessagesBoxUiState?>(size)
            }
    }
}
