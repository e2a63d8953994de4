// Stand-in for the Maps SDK's parcel helpers (play-services-maps is not served): writes a call's arguments.
package parcels

import android.os.IInterface
import android.os.Parcel
import android.os.Parcelable

object CameraParcelHelper {

    fun writeParcelable(data: Parcel, value: Parcelable?) {
        if (value == null) {
            data.writeInt(0)
        } else {
            data.writeInt(1)
            value.writeToParcel(data, 0)
        }
    }

    fun writeStrongInterface(data: Parcel, value: IInterface?) {
        data.writeStrongBinder(value?.asBinder())
    }
}
