/*
 * Checks that resolving NorriviaDatabaseHolder from the global Koin graph gives a Room database
 * that opens for writing, and that its file exists under the name norrivia_database in the app's
 * database directory.
 */
package app.data.database

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NorriviaDatabaseHolderTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun startedGraphOpensTheRoomDatabaseNamedNorriviaDatabase() {
        val holder = GlobalContext.get().get<NorriviaDatabaseHolder>()

        // Asking for writableDatabase opens the database, which creates the file, so this has to
        // run before the path check.
        assertTrue(holder.database.openHelper.writableDatabase.isOpen)
        assertTrue(ApplicationProvider.getApplicationContext<Context>().getDatabasePath("norrivia_database").exists())
    }
}
