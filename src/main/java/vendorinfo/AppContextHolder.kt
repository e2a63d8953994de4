package vendorinfo

import android.content.Context

// Named only by the Koin definitions (ModuleDefinitionFactory, ServiceDefinitions), which build it from the app context and hand it to VendorInfoHolder and the config repository.
class AppContextHolder(val context: Context)
