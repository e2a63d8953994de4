package app.attribution

import android.app.Activity
import java.lang.ref.WeakReference
import org.junit.Assert.assertArrayEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdIdFetchTaskTest {

    @Test
    fun noAdIdIsReadUnlessSharedAttributionsAreEnabled() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // SHARED_ATTRIBUTIONS_ENABLED defaults to false, so the Play services lookup is skipped.
        val result = AdIdFetchTask(WeakReference(activity)).doInBackground(arrayOf())
        assertArrayEquals(arrayOf(""), result as Array<*>)
        // Once the activity is gone the lookup is skipped as well.
        assertArrayEquals(arrayOf(""), AdIdFetchTask(WeakReference<Activity>(null)).doInBackground(arrayOf()) as Array<*>)
    }
}
