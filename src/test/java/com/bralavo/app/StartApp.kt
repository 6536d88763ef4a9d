package com.bralavo.app

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.printToString
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.rules.TestRule
import org.junit.runners.model.Statement
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * "Start the app" for a person, without a device:  mvn -B test -Dtest=StartApp
 * Launches MainActivity (with NeroApp) under Robolectric with real graphics, prints the semantics
 * tree of the first screen and writes it as PNG screenshots to target/screenshots/, on a phone
 * and on a TV-sized landscape window.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    /** Runs point the portal at this machine (the portal stand-in's address), not at the default host. */
    @get:Rule(order = 0)
    val localPortal = TestRule { base, _ ->
        object : Statement() {
            override fun evaluate() {
                val app = ApplicationProvider.getApplicationContext<NeroApp>()
                runBlocking { app.container.settings.setPortalUrl("http://127.0.0.1:8090") }
                base.evaluate()
            }
        }
    }

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>()

    private val out = File(System.getProperty("screenshots.dir", "target/screenshots")).apply { mkdirs() }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    fun phone() = shot("start-phone")

    @Test
    @Config(qualifiers = "w960dp-h540dp-land-xhdpi")
    fun tv() = shot("start-tv")

    /** Prints the semantics tree and draws the window with View.draw(Canvas) into a PNG. */
    private fun shot(name: String) {
        // The gate decides on a background dispatcher; wait until its screen has replaced it.
        rule.waitUntil(10_000) {
            rule.waitForIdle()
            rule.onRoot().printToString().contains("Text")
        }
        // Let what the screen loads in the background (device identity, settings) arrive.
        repeat(20) { rule.waitForIdle(); Thread.sleep(50) }
        println("== $name\n" + rule.onRoot().printToString())
        val root = rule.activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File(out, "$name.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("wrote ${file.absolutePath} ${bitmap.width}x${bitmap.height}")
    }
}
