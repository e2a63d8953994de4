package appcontext

import android.app.Application

/** Holds the running application for code that has no context of its own. */
class ApplicationHolder(@JvmField val application: Application)
