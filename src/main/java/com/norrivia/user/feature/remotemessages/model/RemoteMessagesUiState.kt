/*
 * Holds everything the remote messages dialog needs and flattens it into a Parcel by hand, so that
 * it survives being passed in a Bundle or restored after process death. writeToParcel and the
 * CREATOR's createFromParcel must handle the fields in exactly the same order: tag, header image,
 * title, message, web state, box state, buttons, then orientation. If a field is added or moved on
 * one side only, every value read after it comes from the wrong place in the Parcel.
 */
package com.norrivia.user.feature.remotemessages.model

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import androidx.annotation.DrawableRes

/**
 * What the remote messages dialog shows: header image, title, message (plain, spanned or HTML),
 * an optional box of rows and the buttons in the given orientation.
 */
internal data class RemoteMessagesUiState(
    val tag: String,
    @DrawableRes val headerImage: Int?,
    val title: CharSequence?,
    val message: CharSequence?,
    val webUiState: RemoteMessageWebUiState?,
    val boxUiState: RemoteMessagesBoxUiState?,
    val buttons: List<RemoteMessageButtonUiState>,
    val buttonsOrientation: Int
) : Parcelable {
    /**
     * Zero tells Android the parcel carries no file descriptors or other special objects.
     */
    override fun describeContents() = 0

    /**
     * Nullable nested states are written as a presence flag followed by their fields, so the
     * reader calls their CREATORs directly.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(tag)
        // A null header writes a single 0; a resource id such as 42 writes 1 and then 42. The
        // reader checks this flag before reading the id.
        headerImage?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: dest.writeInt(0)
        // TextUtils keeps the spans of Spanned text, so styled titles and messages come back
        // styled.
        TextUtils.writeToParcel(title, dest, flags)
        TextUtils.writeToParcel(message, dest, flags)
        webUiState?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)
        boxUiState?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)
        // The count goes first so the reader knows how many button states follow. For example, two
        // buttons write 2 and then two button states.
        dest.writeInt(buttons.size)
        buttons.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(buttonsOrientation)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RemoteMessagesUiState> =
            object : Parcelable.Creator<RemoteMessagesUiState> {
                override fun createFromParcel(parcel: Parcel): RemoteMessagesUiState {
                    // The writer always writes a non-null tag, so the !! only fails if the parcel
                    // is out of step.
                    val tag = parcel.readString()!!
                    // The flag is read first, and the id only when the flag is non-zero, mirroring
                    // the writer.
                    val headerImage = if (parcel.readInt() != 0) parcel.readInt() else null
                    val title = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel)
                    val message = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel)
                    val webUiState = if (parcel.readInt() != 0) {
                        RemoteMessageWebUiState.CREATOR.createFromParcel(parcel)
                    } else {
                        null
                    }
                    val boxUiState = if (parcel.readInt() != 0) {
                        RemoteMessagesBoxUiState.CREATOR.createFromParcel(parcel)
                    } else {
                        null
                    }
                    val buttonCount = parcel.readInt()
                    // buttonCount is used as the initial capacity and as the number of button
                    // states to read.
                    val buttons = ArrayList<RemoteMessageButtonUiState>(buttonCount).apply {
                        repeat(buttonCount) {
                            add(RemoteMessageButtonUiState.CREATOR.createFromParcel(parcel))
                        }
                    }
                    return RemoteMessagesUiState(
                        tag = tag,
                        headerImage = headerImage,
                        title = title,
                        message = message,
                        webUiState = webUiState,
                        boxUiState = boxUiState,
                        buttons = buttons,
                        buttonsOrientation = parcel.readInt()
                    )
                }

                override fun newArray(size: Int) = arrayOfNulls<RemoteMessagesUiState?>(size)
            }
    }
}
