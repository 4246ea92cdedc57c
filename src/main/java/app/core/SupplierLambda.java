/*
 * Wraps one fp1 supplier and, by kind, adapts its result: kind 0 returns its List or g91.W on
 * SSLPeerUnverifiedException, 1 to 3 call it for effect, 4 wraps it in qw0 without calling it, 5
 * clamps it to 0..1, and any other kind casts its result to Handler.
 */
package app.core;

import android.os.Handler;

import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

import app.core.fp1;
import app.core.g91;
import app.core.qw0;
import app.core.r85;
import kotlin.Unit;

public final class SupplierLambda implements fp1 {
    public final int kind;

    public final fp1 source;

    public SupplierLambda(int kind, fp1 source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object a() {
        int kind = this.kind;
        Unit unit = r85.a;
        fp1 supplier = this.source;
        switch (kind) {
            case 0:
                {
                    List list;
                    try {
                        // Makes the catch legal: the supplier may throw this checked exception undeclared.
                        if (false) {
                            throw (SSLPeerUnverifiedException) null;
                        }
                        // Any other exception, including a ClassCastException on a non-List
                        // result, propagates.
                        list = (List) supplier.a();
                    } catch (SSLPeerUnverifiedException e) {
                        list = g91.W;
                    }
                    return list;
                }
            case 1:
                supplier.a();
                return unit;
            case 2:
                supplier.a();
                return Boolean.TRUE;
            case 3:
                supplier.a();
                return unit;
            case 4:
                return new qw0(0, 0f, supplier);
            case 5:
                // The result must be a Number; -0.2 becomes 0.0, 1.5 becomes 1.0 and 0.4 stays,
                // while NaN fails both checks and passes through.
                float fFloatValue = ((Number) supplier.a()).floatValue();
                if (fFloatValue < 0.0f) {
                    fFloatValue = 0.0f;
                }
                return Float.valueOf(fFloatValue > 1.0f ? 1.0f : fFloatValue);
            default:
                // Reached by every kind outside 0 to 5; a non-Handler result throws
                // ClassCastException.
                return (Handler) supplier.a();
        }
    }
}
