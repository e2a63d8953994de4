package app.user.session

import android.content.Context
import android.content.pm.PackageManager
import Wp.PushGate

/**
 * Which vendor's services the device runs: a device with Huawei Mobile Services (HMS Core) installed
 * counts as a Huawei one, and only there may the Huawei push channel be used.
 */
class VendorInfoProvider(private val context: Context) : PushGate {

    fun isHuawei(): Boolean =
        try {
            context.packageManager.getPackageInfo(HMS_CORE_PACKAGE, 0)
            true
        } catch (_: PackageManager.NameNotFoundException) {
            false
        }

    override fun isEnabled(): Boolean = isHuawei()

    private companion object {
        const val HMS_CORE_PACKAGE = "com.huawei.hwid"
    }
}
