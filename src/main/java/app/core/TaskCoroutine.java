/*
 * Runs one of several short coroutine tasks, each chosen by a numeric id and bound to one captured
 * object. The task ids are for a root-rule setup, UI actions on activities, a worker retry
 * decision and a proxy throughput measurement. invoke asks create for a fresh instance with the
 * same id and target, then runs that instance's invokeSuspend, so the instance that receives
 * invoke only acts as a template. create and invokeSuspend switch on the same ids. Any id that
 * either switch has no case for ends in an UnsupportedOperationException.
 */
package app.core;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.os.Trace;
import android.util.Log;

import com.quietstorm.ng.R;
import com.belvetec.ang.senpai.LicenseManager;
import com.belvetec.ang.senpai.MessageCenterItem;
import com.belvetec.ang.senpai.PendingLogoutWorker;
import com.belvetec.ang.service.CoreRootService;
import com.belvetec.ang.service.CoreVpnService;
import com.belvetec.ang.ui.base.HelperBaseComponentActivity;
import com.belvetec.ang.ui.logcat.LogcatActivity;
import com.belvetec.ang.ui.routing.RoutingEditActivity;
import com.belvetec.ang.ui.routing.RoutingSettingActivity;
import com.belvetec.ang.ui.userasset.UserAssetActivity;
import com.belvetec.ang.ui.shortcut.ScScannerActivity;
import com.belvetec.ang.ui.shortcut.ScStartActivity;
import com.belvetec.ang.ui.shortcut.ScStopActivity;
import com.belvetec.ang.ui.shortcut.ScSwitchActivity;
import com.belvetec.ang.ui.subscription.SubEditActivity;

import androidx.work.ListenableWorker;
import androidx.work.ListenableWorker.Result.Retry;
import androidx.work.ListenableWorker.Result.Success;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import libv2ray.CoreController;
import libv2ray.Libv2ray;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Deferred;
import kotlin.ResultKt;
import kotlinx.coroutines.Job;
import androidx.compose.runtime.MutableState;
import kotlin.io.CloseableKt;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import okhttp3.ResponseBody;
import okhttp3.internal.Util;
import okhttp3.MediaType;

/**
 * Each instance is a two-argument suspend lambda. The receiver and continuation arrive through
 * invoke, and the captured state lives only in the two final fields.
 */
public final class TaskCoroutine extends ContinuationLambdaBase implements Function2 {
    /**
     * Selects the branch in invoke, create and invokeSuspend. It is fixed at construction and
     * copied unchanged into every instance that create builds.
     */
    public final int taskId;
    /**
     * Held as Object and cast to the type the id expects, each time create or invokeSuspend reads
     * it. A mismatched type fails with ClassCastException at that cast.
     */
    public final Object target;

    /**
     * Passes arity 2 to the base class. The second constructor below does the same work with the
     * first two parameters in the other order.
     */
    public TaskCoroutine(Object obj, Continuation continuation, int i) {
        super(2, continuation);
        this.taskId = i;
        this.target = obj;
    }

    public TaskCoroutine(Continuation continuation, Object obj, int i) {
        super(2, continuation);
        this.taskId = i;
        this.target = obj;
    }

    /**
     * The receiver is cast only to satisfy create's signature. create ignores it, so its value
     * never reaches a task body.
     */
    @Override
    public final Object invoke(Object receiver, Object completion) {
        Unit unit = Unit.INSTANCE;
        // Most branches run the body and return Unit. Ids 6, 9, 10 and 15 instead return the
        // body's own result, such as a worker Result or a speed result.
        switch (this.taskId) {
            case 0:
                ((TaskCoroutine) create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(unit);
                return unit;
            case 1:
                ((TaskCoroutine) create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(unit);
                return unit;
            case 2:
                ((TaskCoroutine) create((ScopeHolder) receiver, (Continuation) completion)).invokeSuspend(unit);
                return unit;
            case 3:
                ((TaskCoroutine) create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(unit);
                return unit;
            case 4:
                ((TaskCoroutine) create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(unit);
                return unit;
            case 5:
                ((TaskCoroutine) create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(unit);
                return unit;
            case 6:
                return ((TaskCoroutine) create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(unit);
            case 7:
                ((TaskCoroutine) create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(unit);
                return unit;
            case 8:
                ((TaskCoroutine) create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(unit);
                return unit;
            case 9:
                // For id 9 the value returned is the ListenableWorker.Result chosen in
                // invokeSuspend.
                return ((TaskCoroutine) create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(unit);
            case 10:
                return ((TaskCoroutine) create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(unit);
            case 11:
                ((TaskCoroutine) create((Unit) receiver, (Continuation) completion)).invokeSuspend(unit);
                return unit;
            case 12:
                ((TaskCoroutine) create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(unit);
                return unit;
            case 13:
                ((TaskCoroutine) create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(unit);
                return unit;
            case 14:
                ((TaskCoroutine) create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(unit);
                return unit;
            case 15:
                // For id 15 the value returned is a SpeedInfo on success, or null on any handled
                // failure.
                return ((TaskCoroutine) create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(unit);
            case 16:
                ((TaskCoroutine) create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(unit);
                return unit;
            case 17:
                ((TaskCoroutine) create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(unit);
                return unit;
            case 18:
                ((TaskCoroutine) create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(unit);
                return unit;
            case 19:
                ((TaskCoroutine) create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(unit);
                return unit;
            case 20:
                ((TaskCoroutine) create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(unit);
                return unit;
            case 21:
                ((TaskCoroutine) create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(unit);
                return unit;
            case 22:
                ((TaskCoroutine) create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(unit);
                return unit;
            case 23:
                ((TaskCoroutine) create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(unit);
                return unit;
            case 24:
                ((TaskCoroutine) create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(unit);
                return unit;
            case 25:
                ((TaskCoroutine) create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(unit);
                return unit;
            case 26:
                ((TaskCoroutine) create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(unit);
                return unit;
            case 27:
                ((TaskCoroutine) create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(unit);
                return unit;
            default:
                ((TaskCoroutine) create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(unit);
                return unit;
        }
    }

    /**
     * Builds a fresh coroutine with the same id and target. The value argument is not used.
     */
    @Override
    public final Continuation create(Object value, Continuation continuation) {
        int i = this.taskId;
        Object captured = this.target;
        // The cast in each case picks the constructor that takes the target first. It also checks
        // the target's type here, before the body ever runs.
        switch (i) {
            case 3:

                return new TaskCoroutine((CoreRootService) captured, continuation, 3);
            case 7:

                return new TaskCoroutine((LogcatActivity) captured, continuation, 7);
            case 8:

                return new TaskCoroutine((MutableState) captured, continuation, 8);
            case 9:

                return new TaskCoroutine((PendingLogoutWorker) captured, continuation, 9);
            case 11:

                return new TaskCoroutine((ValueHolder) captured, continuation, 11);
            case 12:

                return new TaskCoroutine((ValueSupplier) captured, continuation, 12);
            case 13:

                return new TaskCoroutine((MessageCenterItem) captured, continuation, 13);
            case 14:

                return new TaskCoroutine((Application) captured, continuation, 14);
            case 15:

                return new TaskCoroutine((String) captured, continuation, 15);
            case 16:

                return new TaskCoroutine((CoreVpnService) captured, continuation, 16);
            case 17:

                return new TaskCoroutine((RoutingEditActivity) captured, continuation, 17);
            case 18:

                return new TaskCoroutine((RoutingSettingActivity) captured, continuation, 18);
            case 19:

                return new TaskCoroutine((ScScannerActivity) captured, continuation, 19);
            case 20:

                return new TaskCoroutine((ScStartActivity) captured, continuation, 20);
            case 21:

                return new TaskCoroutine((ScStopActivity) captured, continuation, 21);
            case 22:

                return new TaskCoroutine((ScSwitchActivity) captured, continuation, 22);
            case 25:

                return new TaskCoroutine((SubEditActivity) captured, continuation, 25);
            case 27:

                return new TaskCoroutine((UserAssetActivity) captured, continuation, 27);
            default:
                // The ids whose bodies copied library internals or need missing classes (see
                // invokeSuspend) are not built.
                throw new UnsupportedOperationException("TaskCoroutine id " + this.taskId);
        }
    }

    /**
     * Every case first calls ResultKt.throwOnFailure. If the resumed result holds a failure,
     * Kotlin's runtime rethrows that exception and the task body is skipped.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.taskId) {
            case 3:
                NetworkUtils networkUtils = NetworkUtils.INSTANCE;
                ResultKt.throwOnFailure(result);
                List rootRules = RootProxyHelper.defaults;
                Service service = (CoreRootService) this.target;
                // Called before the rules are built, and called again below when the setup script
                // fails.
                RootProxyHelper.prepare(service);
                // A null rule text means there is nothing to install. The service then stops, just
                // as it does after a failed script.
                String buildRules = RootProxyHelper.buildRules(service, true, false);
                if (buildRules != null) {
                    // The built rules go to the script as its input, and the result carries the
                    // exit code and the combined output.
                    ScriptResult runRootScript = AppHelper.runRootScript(service, "setup_rules.sh", buildRules);
                    // Only exit code 0 counts as success. Any other value logs the script output,
                    // repeats the prepare call and stops the service.
                    if (runRootScript.exitCode != 0) {
                        networkUtils.log(6, "com.quietstorm.ng", "RootProxyManager: setup failed, rolling back:\n".concat(runRootScript.output), null);
                        RootProxyHelper.prepare(service);
                        networkUtils.log(6, "com.quietstorm.ng", "StartCore-Root: failed to start root mode, stopping", null);
                        // stopSelf runs on both failure paths. After a successful setup the
                        // service keeps running.
                        service.stopSelf();
                    }
                } else {
                    networkUtils.log(6, "com.quietstorm.ng", "StartCore-Root: failed to start root mode, stopping", null);
                    service.stopSelf();
                }
                return Unit.INSTANCE;
            case 7:
                ResultKt.throwOnFailure(result);
                // The toast shows the failure string on the captured LogcatActivity.
                ServerScreen.showMessage((LogcatActivity) this.target, R.string.toast_failure);
                return Unit.INSTANCE;
            case 8:
                ResultKt.throwOnFailure(result);
                MutableState mutableFlag = (MutableState) this.target;
                List gradientColors = UpdateNoticeKt.gradientColors;
                // Setting the Compose state to true makes every composable that reads it
                // recompose.
                mutableFlag.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 9:
                ResultKt.throwOnFailure(result);
                // With no pending logout there is nothing to flush, so the work succeeds without
                // trying.
                if (LauncherManager.getPendingLogout() == null) {
                    return ListenableWorker.Result.success();
                }
                LicenseManager licenseManager = LicenseManager.instance;
                // The pending logout is read again after the flush, so the work also succeeds when
                // the flush returns false but the pending logout has cleared anyway. WorkManager
                // counts run attempts from 0, so counts 0 through 11 yield Retry and count 12
                // yields Success.
                if (LicenseManager.flushPendingLogout(null, null) || LauncherManager.getPendingLogout() == null) {
                    return ListenableWorker.Result.success();
                }
                // Success is returned once the work has run 12 times. Until then it is retried.
                return ((PendingLogoutWorker) this.target).getRunAttemptCount() >= 12 ? new Success() : new Retry();
            case 11:
                ResultKt.throwOnFailure(result);
                ((ValueHolder) this.target).value = null;
                return Unit.INSTANCE;
            case 12:
                ResultKt.throwOnFailure(result);
                ((ValueSupplier) this.target).getValue2();
                return Unit.INSTANCE;
            case 13:
                ResultKt.throwOnFailure(result);
                MediaType mediaType = MessageCenterRepository.JSON_MEDIA_TYPE;
                // The captured item's id is reported with the action string "seen".
                MessageCenterRepository.markMessageAction(((MessageCenterItem) this.target).getId(), "seen");
                return Unit.INSTANCE;
            case 14:
                ResultKt.throwOnFailure(result);
                // The restart receives the Application captured as the target.
                ServiceControl.restart((Application) this.target);
                return Unit.INSTANCE;
            case 15:
                // Measures upload and download throughput through a temporary local SOCKS inbound.
                NetworkUtils speedTestUtils = NetworkUtils.logger;
                ResultKt.throwOnFailure(result);
                // A random local port is chosen so that the temporary SOCKS inbound can listen
                // without a fixed port.
                int nextInt = RandomSource.DEFAULT.nextInRange(20000, 50000);
                GsonMapper jsonMapper = JsonHelper.gson;
                // The target is a JSON config string. If it fails to parse, the task skips to the
                // final return null without starting a core.
                JsonObject parseJsonObject = JsonHelper.parseJsonObject((String) this.target);
                if (parseJsonObject != null) {
                    JsonArray jsonArray = new JsonArray();
                    JsonObject jsonObject = new JsonObject();
                    Map propertyMap = jsonObject.asMap();
                    // The inbound is built as one object with a tag, port and protocol, plus
                    // settings and sniffing sub-objects.
                    propertyMap.put("tag", new JsonPrimitive("pattng-speedtest"));
                    propertyMap.put("port", new JsonPrimitive(new Integer(nextInt)));
                    propertyMap.put("protocol", new JsonPrimitive("socks"));
                    JsonObject settingsObject = new JsonObject();
                    Map settingsProperties = settingsObject.asMap();
                    // The settings turn off auth and UDP and set userLevel to 8. Sniffing is
                    // disabled in its own object below.
                    settingsProperties.put("auth", new JsonPrimitive("noauth"));
                    settingsObject.addProperty("udp", Boolean.FALSE);
                    settingsProperties.put("userLevel", new JsonPrimitive(new Integer(8)));
                    propertyMap.put("settings", settingsObject);
                    JsonObject sniffingObject = new JsonObject();
                    sniffingObject.addProperty("enabled", Boolean.FALSE);
                    propertyMap.put("sniffing", sniffingObject);
                    jsonArray.add(jsonObject);
                    // The put replaces any existing "inbounds" array, so the test core listens
                    // only on the single SOCKS inbound added here.
                    parseJsonObject.asMap().put("inbounds", jsonArray);
                    AtomicBoolean atomicBoolean = ServiceInitializer.initialized;
                    CoreCallback coreCallback = new CoreCallback(2);
                    CoreController newCoreController;
                    try {
                        // A failure to create the controller is logged and rethrown unchanged. No
                        // loop has started yet, so there is nothing to stop.
                        newCoreController = Libv2ray.newCoreController(coreCallback);
                        newCoreController.getClass();
                    } catch (Exception e4) {
                        speedTestUtils.log(6, "com.quietstorm.ng", "Failed to create core controller", e4);
                        // sneakyThrow never returns. The throw keyword here only satisfies the
                        // compiler's check that this path ends.
                        throw sneakyThrow(e4);
                    }
                    try {
                        try {
                            // Runs before the loop is started, on every attempt.
                            ServiceInitializer.initialize(null);
                            String jsonPretty = JsonHelper.toJsonPretty(parseJsonObject);
                            // If the config cannot be serialized, the task gives up with null. It
                            // stops the loop only if it is somehow running.
                            if (jsonPretty == null) {
                                try {
                                    if (newCoreController.getIsRunning()) {
                                        // Every exit path stops the loop if it is running and
                                        // ignores any error from stopping, so cleanup cannot
                                        // replace the result or the original exception.
                                        newCoreController.stopLoop();
                                    }
                                } catch (Throwable unused) {
                                }
                                return null;
                            }
                            // Starts the core with the rewritten config. Whether it came up is
                            // judged only by getIsRunning just after.
                            newCoreController.startLoop(jsonPretty, 0);
                            if (!newCoreController.getIsRunning()) {
                                speedTestUtils.log(5, "com.quietstorm.ng", "RealTrafficSpeedTest: Xray controller failed to start", null);
                                try {
                                    if (newCoreController.getIsRunning()) {
                                        newCoreController.stopLoop();
                                    }
                                } catch (Throwable unused) {
                                }
                                return null;
                            }
                            // Requests go through the local SOCKS inbound, so the measured traffic
                            // passes through the core's configured outbounds.
                            Proxy proxy = new Proxy(Proxy.Type.SOCKS, new InetSocketAddress("127.0.0.1", nextInt));
                            HttpClientBuilder builder = new HttpClientBuilder();
                            // The route database is reset when the proxy changes, so cached routes
                            // from a direct connection are not reused.
                            if (!proxy.equals(builder.proxy)) {
                                builder.routeDatabase = null;
                            }
                            builder.proxy = proxy;
                            TimeUnit timeUnit = TimeUnit.SECONDS;
                            // The connect timeout is 10 s and the read timeout 30 s. The call
                            // timeout below is 40 s and caps each whole request, body transfer
                            // included.
                            builder.connectTimeout(10L, timeUnit);
                            builder.readTimeout(30L, timeUnit);
                            builder.writeTimeout(30L);
                            timeUnit.getClass();
                            builder.callTimeout = Util.checkDuration("timeout", 40L, timeUnit);
                            HttpClient httpClient = new HttpClient(builder);
                            // The upload timer starts before the client builds and sends the
                            // request. Connection setup through the proxy therefore counts toward
                            // the upload time.
                            long nanoTime = System.nanoTime();
                            UploadBody uploadBody = new UploadBody();
                            RequestBuilder requestBuilder = new RequestBuilder(10);
                            requestBuilder.url("https://speed.cloudflare.com/__up");
                            requestBuilder.method("POST", uploadBody);
                            requestBuilder.header("Cache-Control", "no-cache");
                            // The call runs synchronously on the current thread, and execute
                            // returns only after the response headers arrive.
                            Response uploadResponse = new RealCall(httpClient, new Request(requestBuilder), false).execute();
                            // A non-success HTTP status ends the test with null after logging the
                            // code. The response is closed first, so its connection is released.
                            if (!uploadResponse.successful) {
                                uploadResponse.close();
                                speedTestUtils.log(5, "com.quietstorm.ng", "RealTrafficSpeedTest: upload HTTP " + uploadResponse.code, null);
                                try {
                                    if (newCoreController.getIsRunning()) {
                                        newCoreController.stopLoop();
                                    }
                                } catch (Throwable unused) {
                                }
                                return null;
                            }
                            uploadResponse.close();
                            long uploadNanos = System.nanoTime() - nanoTime;
                            // The constant is 1048576 multiplied by 1,000,000,000 ns per second.
                            // Upload speed is therefore a fixed 1048576 bytes divided by elapsed
                            // seconds, whatever the body actually sent. For example, 500,000,000
                            // ns gives 2,097,152 B/s. The clamp to 1 keeps a zero elapsed time
                            // from dividing by zero.
                            long uploadSpeed = 1048576000000000L / (uploadNanos < 1L ? 1L : uploadNanos);
                            RequestBuilder downloadRequestBuilder = new RequestBuilder(10);
                            downloadRequestBuilder.url("https://speed.cloudflare.com/__down?bytes=1048576");
                            downloadRequestBuilder.get();
                            downloadRequestBuilder.header("Cache-Control", "no-cache");
                            Request request = new Request(downloadRequestBuilder);
                            // The download timer starts after the request is built. It covers
                            // executing the call and reading the whole body.
                            long downloadStart = System.nanoTime();
                            Response downloadResponse = new RealCall(httpClient, request, false).execute();
                            if (!downloadResponse.successful) {
                                downloadResponse.close();
                                speedTestUtils.log(5, "com.quietstorm.ng", "RealTrafficSpeedTest: download HTTP " + downloadResponse.code, null);
                                try {
                                    if (newCoreController.getIsRunning()) {
                                        newCoreController.stopLoop();
                                    }
                                } catch (Throwable unused) {
                                }
                                return null;
                            }
                            ResponseBody responseBody = downloadResponse.body;
                            long downloadedBytes = 0L;
                            if (responseBody != null) {
                                // Bytes are counted from the raw stream and then discarded. A null
                                // body leaves the count at 0 and gives a download speed of 0.
                                InputStream inputStream = responseBody.source().inputStream();
                                try {
                                    // The buffer holds 262144 bytes (256 KiB), so each read takes
                                    // at most that many.
                                    byte[] readBuffer = new byte[262144];
                                    while (true) {
                                        int read = inputStream.read(readBuffer);
                                        // read returns -1 at end of stream. A result of 0 also
                                        // ends the loop.
                                        if (read <= 0) {
                                            break;
                                        }
                                        downloadedBytes += (long) read;
                                    }
                                } catch (Throwable readError) {
                                    // The stream is closed, with any close error attached to
                                    // readError, before readError is rethrown. An Exception then
                                    // reaches the catch below and yields null.
                                    CloseableKt.closeFinally(inputStream, readError);
                                    throw readError;
                                }
                                inputStream.close();
                            }
                            downloadResponse.close();
                            long downloadNanos = System.nanoTime() - downloadStart;
                            // Download speed is the bytes actually counted, times 1e9, divided by
                            // elapsed nanoseconds. For example, 1048576 bytes in 250,000,000 ns
                            // gives 4,194,304 B/s.
                            long downloadSpeed = downloadedBytes * 1000000000L / (downloadNanos < 1L ? 1L : downloadNanos);
                            // Dividing by 1024 turns the logged values into KB/s. From the
                            // examples above, that is 2048 and 4096.
                            speedTestUtils.log(4, "com.quietstorm.ng", "RealTrafficSpeedTest: upload=" + (uploadSpeed / 1024) + "KB/s download=" + (downloadSpeed / 1024) + "KB/s", null);
                            // Both values stored are in bytes per second, not the KB/s figures
                            // that were logged.
                            SpeedInfo trafficSpeed = new SpeedInfo(uploadSpeed, downloadSpeed);
                            try {
                                if (newCoreController.getIsRunning()) {
                                    newCoreController.stopLoop();
                                }
                            } catch (Throwable unused) {
                            }
                            return trafficSpeed;
                        } catch (Exception e3) {
                            // Any Exception after the controller exists, including IO and HTTP
                            // client failures, is logged and turns into a null result.
                            speedTestUtils.log(6, "com.quietstorm.ng", "RealTrafficSpeedTest failed", e3);
                            try {
                                if (newCoreController.getIsRunning()) {
                                    newCoreController.stopLoop();
                                }
                            } catch (Throwable unused) {
                            }
                            return null;
                        }
                    } catch (Throwable th5) {
                        try {
                            if (newCoreController.getIsRunning()) {
                                newCoreController.stopLoop();
                            }
                        } catch (Throwable unused) {
                        }
                        throw sneakyThrow(th5);
                    }
                }
                // Reached only when the config string did not parse as a JSON object.
                return null;
            case 16:
                ResultKt.throwOnFailure(result);
                List vpnRules = RootProxyHelper.defaults;
                CoreVpnService coreVpnService = (CoreVpnService) this.target;
                NetworkUtils sharingUtils = NetworkUtils.INSTANCE;
                RootProxyHelper.prepare(coreVpnService);
                // The flag arguments are the reverse of the root case above, and the rules are set
                // up for a VPN service instead.
                String sharingRules = RootProxyHelper.buildRules(coreVpnService, false, true);
                if (sharingRules != null) {
                    ScriptResult sharingResult = AppHelper.runRootScript(coreVpnService, "setup_rules.sh", sharingRules);
                    // On success only an info line is logged. On failure the output is logged and
                    // prepare runs again, but unlike the root case the service is not stopped.
                    if (sharingResult.exitCode == 0) {
                        sharingUtils.log(4, "com.quietstorm.ng", "RootProxyManager: LAN client sharing installed", null);
                    } else {
                        sharingUtils.log(6, "com.quietstorm.ng", "RootProxyManager: client sharing setup failed:\n".concat(sharingResult.output), null);
                        RootProxyHelper.prepare(coreVpnService);
                    }
                }
                // When buildRules returns null, nothing is run and nothing is logged.
                return Unit.INSTANCE;
            case 17:
                ResultKt.throwOnFailure(result);
                ((RoutingEditActivity) this.target).finish();
                return Unit.INSTANCE;
            case 18:
                ResultKt.throwOnFailure(result);
                RoutingSettingActivity routingSettingActivity = (RoutingSettingActivity) this.target;
                int flags = RoutingSettingActivity.NO_FLAGS;
                ((SettingsViewModel) routingSettingActivity.settingsViewModel.getValue()).reload();
                ServerScreen.showSuccessToast(routingSettingActivity, R.string.toast_success);
                return Unit.INSTANCE;
            case 19:
                ResultKt.throwOnFailure(result);
                HelperBaseComponentActivity scannerActivity = (ScScannerActivity) this.target;
                int requestCode = ScScannerActivity.REQUEST_CODE;
                // The DispatchFunction wrapping the scanner activity is handed to runWhenReady
                // rather than being run at once.
                scannerActivity.runWhenReady(new DispatchFunction(17, scannerActivity));
                return Unit.INSTANCE;
            case 20:
                ResultKt.throwOnFailure(result);
                Activity activity = (ScStartActivity) this.target;
                // Each shortcut activity first moves its task to the back and finishes after
                // acting, so it never stays in the foreground.
                activity.moveTaskToBack(true);
                // Checks the shared controller's running state, so starting happens only when the
                // core is stopped. The start itself goes through the licensed-start helper.
                if (!CoreState.controller.getIsRunning()) {
                    NetworkUtils.startServiceIfLicensed(activity);
                }
                activity.finish();
                return Unit.INSTANCE;
            case 21:
                ResultKt.throwOnFailure(result);
                Activity stopActivity = (ScStopActivity) this.target;
                stopActivity.moveTaskToBack(true);
                if (CoreState.controller.getIsRunning()) {
                    // The stop path runs only while the core is running, so a second tap on a
                    // stopped core does nothing.
                    LauncherManager.sendServiceKey4(stopActivity);
                }
                stopActivity.finish();
                return Unit.INSTANCE;
            case 22:
                ResultKt.throwOnFailure(result);
                Activity switchActivity = (ScSwitchActivity) this.target;
                switchActivity.moveTaskToBack(true);
                // This toggles: a running core takes the same path as the stop shortcut, and a
                // stopped one the same path as the start shortcut.
                if (CoreState.controller.getIsRunning()) {
                    LauncherManager.sendServiceKey4(switchActivity);
                } else {
                    NetworkUtils.startServiceIfLicensed(switchActivity);
                }
                switchActivity.finish();
                return Unit.INSTANCE;
            case 25:
                ResultKt.throwOnFailure(result);
                ((SubEditActivity) this.target).finish();
                return Unit.INSTANCE;
            case 27:
                ResultKt.throwOnFailure(result);
                ((UserAssetActivity) this.target).reload();
                return Unit.INSTANCE;
            default:
                // Ids 0-2, 4-6, 10, 23, 24, 26 and the default copied library internals (close and stop
                // helpers of unnamed libraries, OkHttp's DiskLruCache cleanup, Compose's text classifier
                // load, CameraX camera-pipe session close and start, a handler run). Nothing of the app
                // builds them.
                throw new UnsupportedOperationException("TaskCoroutine id " + this.taskId);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so no check happens. The original
        // throwable propagates as itself, and the declared return is never produced.
        throw (T) thrown;
    }
}
