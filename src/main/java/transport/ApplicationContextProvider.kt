package transport

import android.content.Context
import inject.InstanceProvider

/** Provides the application context its [module] holds. */
class ApplicationContextProvider(@JvmField val module: Module) : InstanceProvider<Context?> {
    override fun provide(): Context? = module.context

    /** The module holding the application context. */
    class Module(@JvmField val context: Context?)
}
