package app.core;

import android.content.Context;
import android.content.Intent;

import com.belvetec.ang.service.CfScanService;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import kotlin.io.ByteStreamsKt;
import kotlin.jvm.functions.Function3;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/** The per-app card's frame: a {@link Surfaces#surface} holding a padded column, under the card's name. */
public final class AppHelper {
    private AppHelper() {
    }

    /** The last root probe's answer (CoreTaskLambda kind 7 stores it). */
    public static boolean rootAvailable;

    /** Whether an su binary is on one of the system's binary paths. */
    public static boolean isRootAvailable() {
        for (String dir : new String[]{"/system/bin", "/system/xbin", "/sbin", "/su/bin", "/system/sbin", "/vendor/bin"}) {
            if (new File(dir, "su").exists()) return true;
        }
        return false;
    }

    /** The home's orb: see {@link OrbKt#drawOrb}. */
    public static void drawOrb(boolean running, boolean active, OrbTint tint, Float progress, ValueSupplier onClick, androidx.compose.ui.Modifier modifier,
            float size, Function3 content, androidx.compose.runtime.Composer composer, int changed) {
        OrbKt.drawOrb(running, active, tint, progress, onClick, modifier, size, content, composer, changed);
    }

    /**
     * The metric row that {@link ProfileItemContent} restarts. Its body is in no file of the first
     * commit and nothing builds that restart block, so this stand-in only throws.
     */
    public static void drawMetricRow(String title, String subtitle, long primaryId, long secondaryId, float weight,
            java.util.List tags, boolean selected, boolean enabled, int style, UiModifier modifier, UiComposer composer, int changed) {
        throw new UnsupportedOperationException("AppHelper.drawMetricRow is in no file");
    }

    /**
     * The data-stream card that {@link SessionCall} restarts. Its body is in no file of the first
     * commit and nothing builds that restart block, so this stand-in only throws.
     */
    public static void drawDataStream(String host, String path, long timeoutMillis, String serverName, String authority,
            long flags, boolean secure, ViewModifier transport, UiComposer composer, int changed) {
        throw new UnsupportedOperationException("AppHelper.drawDataStream is in no file");
    }

    /**
     * Puts the outline's stretch from start to end into dst, wrapping past the outline's length
     * back to its start (GradientBorderPainter's moving highlight).
     */
    public static void drawWrappedArc(PathMeasurer measurer, float length, float start, float end, ShapePath dst) {
        float from = start % length;
        if (from < 0.0F) {
            from += length;
        }
        float to = from + (end - start);
        if (to <= length) {
            measurer.measure.getSegment(from, to, dst.path, true);
        } else {
            measurer.measure.getSegment(from, length, dst.path, true);
            measurer.measure.getSegment(0.0F, to - length, dst.path, true);
        }
    }

    /** The quota card's meter: see {@link QuotaMeterKt#drawQuotaMeter}. */
    public static void drawQuotaCard(float progress, String value, String label, long color, androidx.compose.ui.Modifier modifier, float size,
            androidx.compose.runtime.Composer composer, int changed) {
        QuotaMeterKt.drawQuotaMeter(progress, value, label, color, modifier, size, composer, changed);
    }

    public static void drawCard(Modifier modifier, float cornerRadius, long color, long contentColor, float tonalElevation,
            float shadowElevation, int padding, Shape shape, BorderStroke border, Function3 content,
            androidx.compose.runtime.Composer composer, int changed, int defaults) {
        Surfaces.surface(modifier, cornerRadius, color, contentColor, tonalElevation, shadowElevation, padding, shape, border, content,
                composer, changed, defaults);
    }

    /**
     * Writes script under name into the app's files dir and runs it as root (su -c sh); the result
     * holds its exit code and its output (stderr merged). A shell that can't start gives exit code -1.
     */
    public static ScriptResult runRootScript(Context context, String name, String script) {
        File file = new File(context.getFilesDir(), name);
        try {
            try (OutputStream out = new FileOutputStream(file)) {
                out.write(script.getBytes(StandardCharsets.UTF_8));
            }
            Process process = new ProcessBuilder("su", "-c", "sh " + file.getAbsolutePath())
                    .redirectErrorStream(true)
                    .start();
            String output;
            try (InputStream in = process.getInputStream()) {
                output = new String(ByteStreamsKt.readBytes(in), StandardCharsets.UTF_8);
            }
            return new ScriptResult(process.waitFor(), output);
        } catch (IOException | InterruptedException e) {
            return new ScriptResult(-1, String.valueOf(e.getMessage()));
        }
    }

    /** Starts CfScanService's range discovery for the ISP isp, probing through the profile guid. */
    public static void startDiscoveryScan(Context context, String guid, String isp) {
        startCfScan(context, guid, isp, "discovery");
    }

    /** Starts CfScanService's targeted scan of the ISP isp's saved ranges through the profile guid. */
    public static void startScanService(Context context, String guid, String isp) {
        startCfScan(context, guid, isp, "scan");
    }

    private static void startCfScan(Context context, String guid, String isp, String mode) {
        context.startService(new Intent(context, CfScanService.class).putExtra("guid", guid).putExtra("isp", isp).putExtra("mode", mode));
    }
}
