package recycler

import android.os.Handler
import android.os.Message
import com.bumptech.glide.load.engine.A_2

/**
 * The main-thread handler's callback of the resource recycler (MultiActionHolder 6): message 1
 * carries a resource whose recycling was posted, and recycles it.
 */
class RecycleCallback(@JvmField val kind: Int) : Handler.Callback {
    override fun handleMessage(msg: Message): Boolean {
        if (msg.what != 1) {
            return false
        }
        (msg.obj as A_2).c()
        return true
    }
}
