/*
 * Chooses the launch intent from the package manager, or from the class name in a system property,
 * and drives that activity through setup to resumed. After idling the main looper, it draws the
 * decor view into a bitmap and writes it as a PNG. It then prints each non-blank text from
 * TextViews and from Compose semantics nodes.
 */
package com.belvetec.ang

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Starts the app as Android does: the Application named by the manifest, then the manifest's
 * launcher activity (or the activity named by -Dstart.activity), up to resumed. It saves a
 * screenshot to target/screen.png (or -Dstart.png) and prints the texts on screen. README's start
 * command is this test.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {
    @Test
    fun launcherStartsThroughTheManifest() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // Robolectric creates the Application class the manifest names, so this fails if the
        // manifest names another class.
        assertTrue(app is AngApplication)
        val named = System.getProperty("start.activity")
        val intent = if (named.isNullOrEmpty()) {
            app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        } else {
            Intent().setClassName(app, named)
        }
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        // setup() runs create, start, post-create, resume and visible in turn; idling the main
        // looper afterwards runs any work those steps posted.
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // Only a LifecycleOwner exposes a lifecycle state; a plain Activity skips this check.
        if (activity is LifecycleOwner) {
            assertEquals(Lifecycle.State.RESUMED, activity.lifecycle.currentState)
        }
        val root = activity.window.decorView
        // coerceAtLeast(1) keeps createBitmap from throwing when the decor view reports a width or
        // height of zero.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val png = File(System.getProperty("start.png") ?: "target/screen.png")
        // absoluteFile gives a parent folder even for a bare file name, and mkdirs creates that
        // folder, for example target, when it is absent.
        png.absoluteFile.parentFile.mkdirs()
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Started ${type.name}; screenshot ${png.absolutePath}")
        texts(root).filter { it.isNotBlank() }.forEach { println("  text: $it") }
    }

    /**
     * The Compose host is also a ViewGroup, so its case must come before the ViewGroup case.
     * Otherwise its texts would be searched among child views instead of in its merged semantics
     * tree, where Text and EditableText are both read.
     */
    private fun texts(view: View): List<String> = when (view) {
        is ViewRootForTest -> view.semanticsOwner.getAllSemanticsNodes(true).flatMap { node ->
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
                listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text)
        }
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
