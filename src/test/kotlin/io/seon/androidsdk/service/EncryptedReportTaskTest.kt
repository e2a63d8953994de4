/*
 * Runs EncryptedReportTask directly on the test thread, with a report source that either returns a
 * fixed JSON report or throws. Whatever the task sends is collected in a list. On success exactly
 * one message goes out: four ";"-separated fields ("Android", the session id, a 16-byte Base64
 * value and a non-empty Base64 ciphertext that differs from the report), and the executor passed
 * in is shut down. When collection fails, nothing is sent and the executor keeps running.
 */
package io.seon.androidsdk.service

import android.content.Context
import android.util.Base64
import androidx.test.core.app.ApplicationProvider
import collection.CollectionException
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class EncryptedReportTaskTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * Holds the context and a JNIHandler; each report source gets it through Settings.
     */
    private val cipherPair = StringPair().apply {
        first = context
        second = JNIHandler()
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun reportGoesOutAsAndroidTagIvCiphertextAndThePoolIsShutDown() {
        val report = """{"device_is_rooted":false,"time_zone":"+01:00"}"""
        val source = object : ReportSource(Settings(cipherPair)) {
            override fun collectReport() = report
        }
        val sent = mutableListOf<String>()
        val executor = Executors.newSingleThreadExecutor()

        // run() is called directly instead of being submitted, so all of the task's effects have
        // happened by the next line.
        EncryptedReportTask(source, { sent += it }, "session-7", executor).run()

        // single() also proves that exactly one message was sent.
        val parts = sent.single().split(";")
        assertEquals(listOf("Android", "session-7"), parts.take(2))
        assertEquals(16, Base64.decode(parts[2], Base64.NO_WRAP).size)
        val ciphertext = Base64.decode(parts[3], Base64.NO_WRAP)
        assertTrue(ciphertext.isNotEmpty())
        // Checks only that the plain report does not appear as it is; the ciphertext is not
        // decrypted here.
        assertNotEquals(report, String(ciphertext))
        assertTrue(executor.isShutdown)
    }

    @Test
    fun failedCollectionSendsNothingAndLeavesThePoolRunning() {
        val source = object : ReportSource(Settings(cipherPair)) {
            override fun collectReport(): String = throw CollectionException("no report")
        }
        val sent = mutableListOf<String>()
        val executor = Executors.newSingleThreadExecutor()

        EncryptedReportTask(source, { sent += it }, "session-7", executor).run()

        assertTrue(sent.isEmpty())
        assertFalse(executor.isShutdown)
        // The task left the executor running, so the test shuts it down itself to avoid leaving
        // its thread alive.
        executor.shutdownNow()
    }
}
