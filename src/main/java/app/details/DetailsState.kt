package app.details

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The details screen's state: whether it is refreshing. */
@Parcelize
data class DetailsState(val isLoading: Boolean) : Parcelable
