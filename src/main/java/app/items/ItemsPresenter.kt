package app.items

import android.os.Parcelable
import app.state.ParcelableStateStore
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

/** A list screen's presenter: its state holds the items shown, replaced wholesale (ActionRunnable type 3). */
open class ItemsPresenter {
    val stateUpdater = ParcelableStateStore(ItemsState(emptyList<Any?>()))
}

/** The items a list screen shows. */
@Parcelize
data class ItemsState(val items: @RawValue List<*>) : Parcelable
