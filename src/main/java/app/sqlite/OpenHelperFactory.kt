@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.sqlite

import android.content.Context
import androidx.camera.core.CameraX
import app.push.AdapterItemFactory
import androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration as HelperConfiguration
import androidx.sqlite.db.SupportSQLiteOpenHelper.Factory as HelperFactory
import androidx.sqlite.db.SupportSQLiteOpenHelper as OpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper as FrameworkOpenHelper
import util.Mapper

/**
 * Opens database helpers that keep their files in the no-backup directory,
 * and attaches a camera instance to the shared [SplashActivity].
 */
class OpenHelperFactory(private val context: Context) : Mapper, HelperFactory {
    /**
     * Creates a helper for the configured database that uses the no-backup directory.
     */
    override fun create(configuration: HelperConfiguration): OpenHelper {
        // A missing callback or an empty name fails with IllegalArgumentException before any
        // helper is built.
        val callback = configuration.callback ?: throw IllegalArgumentException(
            "Must set a callback to create the configuration."
        )
        val name = configuration.name
        require(!name.isNullOrEmpty()) {
            "Must set a non-null database name to a configuration that uses the no backup directory."
        }
        // no-backup configuration matching the helper below
        HelperConfiguration(context, name, callback, true, true)
        // Passes the same two true flags as the configuration above.
        return FrameworkOpenHelper(
            context,
            name,
            callback,
            true,
            true
        )
    }

    override fun apply(t: Any?): Any {
        // Anything other than a CameraX fails with ClassCastException.
        val image = t as CameraX
        val queue = SplashActivity.instance
        // The camera is set on the shared instance before adapter items are prepared, and that
        // same instance is returned.
        queue.cameraX = image
        AdapterItemFactory.prepare(context)
        return queue
    }
}
