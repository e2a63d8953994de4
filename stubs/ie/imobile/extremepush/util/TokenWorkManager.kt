// Stand-in for the XtremePush SDK's token refresh worker (no registry serves it): holds its context.
package ie.imobile.extremepush.util

import android.content.Context

class TokenWorkManager(@JvmField val a_4: Context)
