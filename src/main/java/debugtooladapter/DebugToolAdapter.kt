package debugtooladapter

import debugtool.DebugToolAdapterListener

// Named only by the Koin definitions (app.di.definitions.KoinDefinitions, app.di2.KoinModuleBlock), which build it.
class DebugToolAdapter(listener: DebugToolAdapterListener)
