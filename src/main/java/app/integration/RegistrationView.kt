package app.integration

import android.content.Context
import com.norrivia.core.link.DeepLinkParser

/** Named only by its Koin definition (ServiceDefinitions 1). */
class RegistrationView(context: Context, deepLinkParser: DeepLinkParser)
