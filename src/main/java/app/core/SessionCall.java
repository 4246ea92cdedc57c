/*
 * Composable callback that captures connection details. When invoked with a UiComposer and an
 * integer, it passes all of them, with changed bits computed for 1, to AppHelper.drawDataStream.
 */
package app.core;

public final class SessionCall implements BinaryFunction {

    public final String host;

    public final String path;

    public final long timeoutMillis;

    public final String serverName;

    public final String authority;

    public final long flags;

    public final boolean secure;

    public final ViewModifier transport;

    public SessionCall(String str, String str2, long j, String str3, String str4, long j2, boolean z, ViewModifier modifier, int i) {
        this.host = str;
        this.path = str2;
        this.timeoutMillis = j;
        this.serverName = str3;
        this.authority = str4;
        this.flags = j2;
        this.secure = z;
        this.transport = modifier;
    }

    @Override
    public final Object invoke(Object receiver, Object receiver2) {
        // The first argument must be a UiComposer and the second an Integer. Other types throw
        // ClassCastException, and a null second argument throws NullPointerException on unboxing.
        UiComposer composer = (UiComposer) receiver;
        ((Integer)receiver2).intValue();
        AppHelper .drawDataStream(host, path, timeoutMillis, serverName, authority, flags, secure, transport, composer, HttpClient.changedBits(1));
        return UnitValue.INSTANCE;
    }
}
