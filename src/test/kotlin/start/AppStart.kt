/*
 * Starts the app the way a launcher would. It asks the package manager for the one launcher
 * activity of the app's package and builds it with the launch intent. Every 100 ms, for up to 20
 * seconds, it idles the main looper until the onboarding root view exists. It then draws the
 * window's decor view into an ARGB bitmap, writes it as PNG and finally checks the launcher class
 * name.
 */
package start

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.startup.InitializationProvider
import androidx.test.core.app.ApplicationProvider
import com.norrivia.games.R
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import testutil.online

/**
 * The README's start command: starts the app from the manifest (its Application and launcher activity), prints
 * which activity and screen show and saves the screen as target/start-screen.png, drawn by Robolectric's native
 * graphics (its system fonts: src/test/resources/fonts).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner::class)
class AppStart {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun start() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        online()
        // Creates androidx.startup's InitializationProvider, so its manifest-declared initializers
        // run before the launcher activity is built.
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.packageName)
        // single() throws unless exactly one activity of the package answers the launcher intent.
        val launcher = context.packageManager.queryIntentActivities(launch, 0).single().activityInfo.name
        @Suppress("UNCHECKED_CAST")
        val activity = Robolectric.buildActivity(Class.forName(launcher) as Class<Activity>, launch).setup().get()

        var onboarding: View? = null
        val deadline = System.currentTimeMillis() + 20_000
        // Each pass sleeps so background threads can progress, then runs posted main-thread work.
        // The loop ends when the onboarding view is found or the 20-second deadline passes.
        while (onboarding == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(100)
            ShadowLooper.idleMainLooper()
            onboarding = activity.findViewById(R.id.splashOnboardingRoot)
        }
        // An onboarding view that is missing (null) or not visible is reported as the splash logo.
        val screen = if (onboarding?.visibility == View.VISIBLE) "onboarding" else "splash logo"
        println("Started ${activity.javaClass.name}, showing its $screen screen")

        val root = activity.window.decorView
        // Bitmap.createBitmap throws for a width or height of 0, so a decor view that was never
        // laid out still gets a 1×1 bitmap.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target").mkdirs()
        File("target/start-screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Saved the screen to target/start-screen.png")
        // The check comes after the image is saved, so the screen is written even when the
        // launcher differs.
        assertEquals("com.norrivia.activity.splash.SplashActivity", launcher)
    }
}
