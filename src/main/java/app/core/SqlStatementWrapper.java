/*
 * Adapts ValueWriter calls onto one of two delegates, chosen by kind. With kind 0 the delegate is
 * an Android SQLiteProgram and each write becomes the matching bind call. With any other kind the
 * call is forwarded unchanged to a ValueSink. The delegate's type must match kind, or every write
 * and a kind-0 close throw ClassCastException.
 */
package app.core;

import android.database.sqlite.SQLiteProgram;

import java.io.Closeable;

public class SqlStatementWrapper implements ValueWriter {
    /**
     * 0 selects SQLiteProgram binding; every other value forwards to ValueSink.
     */
    public final int kind;
    public final Closeable delegate;

    public SqlStatementWrapper(Closeable closeable, int i) {
        this.kind = i;
        this.delegate = closeable;
    }

    private final void reset() {
    }

    @Override
    public final void writeDouble(double d, int i) {
        int i2 = this.kind;
        Closeable closeable = this.delegate;
        switch (i2) {
            case 0:
                ((SQLiteProgram) closeable).bindDouble(i, d);
                return;
            default:
                ((ValueSink) closeable).writeDouble(d, i);
                return;
        }
    }

    @Override
    public final void close() {
        // Only the SQLiteProgram delegate is closed; for other kinds close does nothing and the
        // ValueSink stays open.
        switch (this.kind) {
            case 0:
                ((SQLiteProgram) this.delegate).close();
                return;
            default:
                return;
        }
    }

    @Override
    public final void writeNull(int i) {
        int i2 = this.kind;
        Closeable closeable = this.delegate;
        switch (i2) {
            case 0:
                ((SQLiteProgram) closeable).bindNull(i);
                return;
            default:
                ((ValueSink) closeable).writeNull(i);
                return;
        }
    }

    @Override
    public final void writeLong(long j, int i) {
        int i2 = this.kind;
        Closeable closeable = this.delegate;
        switch (i2) {
            case 0:
                ((SQLiteProgram) closeable).bindLong(i, j);
                return;
            default:
                ((ValueSink) closeable).writeLong(j, i);
                return;
        }
    }

    @Override
    public final void writeBytes(int i, byte[] bArr) {
        int i2 = this.kind;
        Closeable closeable = this.delegate;
        switch (i2) {
            case 0:
                ((SQLiteProgram) closeable).bindBlob(i, bArr);
                return;
            default:
                ((ValueSink) closeable).writeBytes(i, bArr);
                return;
        }
    }

    @Override
    public final void writeString(int i, String str) {
        int i2 = this.kind;
        Closeable closeable = this.delegate;
        switch (i2) {
            case 0:
                ((SQLiteProgram) closeable).bindString(i, str);
                return;
            default:
                ((ValueSink) closeable).writeString(i, str);
                return;
        }
    }
}
