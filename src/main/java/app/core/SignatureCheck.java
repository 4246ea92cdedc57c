package app.core;

import kotlin.jvm.functions.Function1;

/** Checks a downloaded APK file (ApkDownloadTask): invoked with the File, it returns a Boolean. */
public interface SignatureCheck extends Function1 {
}
