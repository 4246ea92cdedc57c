/*
 * Each button builds a fresh ScannerLambda with its index and invokes it. While scanState is
 * ACTIVE, a LaunchedEffect also runs ScannerLambda with index 4. render adapts the Composable
 * Screen to the plain (Composer, Int) calling form.
 */
package app.core

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.belvetec.ang.ui.ScannerActivity
import com.quietstorm.ng.R

/**
 * ScannerActivity's screen: ScannerLambda's choices, a picture to read (2), the camera (3, after
 * its permission) and close (1). This host has no camera, so an allowed camera choice goes back to
 * the choices (ScannerLambda's idle branch).
 */
object ScannerScreen {
    /**
     * Calls Screen through an unchecked cast of the Composable lambda, passing the caller's
     * composer and changed flags unchanged.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun render(activity: ScannerActivity, composer: Composer, changed: Int) =
        (@Composable { Screen(activity) } as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, changed)

    @Composable
    fun Screen(activity: ScannerActivity) {
        // The effect is keyed on Unit, so it runs once while this branch stays in composition.
        // Leaving ACTIVE and then returning to it starts the effect again.
        if (activity.scanState.value == SessionState.ACTIVE) {
            LaunchedEffect(Unit) { ScannerLambda(activity, 4).invoke() }
        }
        Column(Modifier.fillMaxSize().padding(8.dp)) {
            // The index alone selects what the new ScannerLambda does; no state is kept between
            // clicks here.
            TextButton(onClick = { ScannerLambda(activity, 2).invoke() }, modifier = Modifier.testTag("scan_image")) {
                Text(stringResource(R.string.title_file_chooser))
            }
            TextButton(onClick = { ScannerLambda(activity, 3).invoke() }, modifier = Modifier.testTag("scan_camera")) {
                Text(stringResource(R.string.scanner_camera))
            }
            TextButton(onClick = { ScannerLambda(activity, 1).invoke() }, modifier = Modifier.testTag("scan_close")) {
                Text(stringResource(R.string.action_close))
            }
        }
    }
}
