package binder

import android.os.IBinder
import android.os.IInterface
import android.os.Parcel

/** Base of a remote service proxy: parcels start with [descriptor] and go to [remote]. */
open class BinderProxy(
    @JvmField val remote: IBinder,
    @JvmField val descriptor: String,
) : IInterface {
    override fun asBinder(): IBinder = remote

    fun obtainParcel(): Parcel {
        val parcel = Parcel.obtain()
        parcel.writeInterfaceToken(descriptor)
        return parcel
    }

    /** Sends the call [code] and waits for the reply, rethrowing the remote side's exception. */
    fun transactVoid(data: Parcel, code: Int) {
        val reply = Parcel.obtain()
        try {
            remote.transact(code, data, reply, 0)
            reply.readException()
        } finally {
            data.recycle()
            reply.recycle()
        }
    }
}
