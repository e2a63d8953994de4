/*
 * Each invocation returns createDefaultCache's result for the stored context.
 */
package app.image.decode

import android.content.Context
import util.createDefaultCache

class DiskCacheProvider(
    private val context: Context,
) : () -> Any {
    override fun invoke() = createDefaultCache(context)
}
