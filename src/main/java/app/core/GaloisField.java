/*
 * Builds binary extension fields from a primitive polynomial and a power-of-two size, and does
 * field arithmetic through precomputed exponent and logarithm tables. The constructor fills both
 * tables and creates the zero and one polynomials. After that, multiply and inverse are table
 * lookups, and buildMonomial makes single-term polynomials over the field. The shared instances
 * are built once at class load, and two extra names alias existing ones.
 */
package app.core;

public final class GaloisField {
    public static final GaloisField AZTEC_DATA_FIELD_4096 = new GaloisField(4201, 4096, 1);
    public static final GaloisField AZTEC_FIELD_16 = new GaloisField(19, 16, 1);
    public static final GaloisField AZTEC_PARAM_FIELD_1024 = new GaloisField(1033, 1024, 1);
    public static final GaloisField DATA_MATRIX_FIELD_256 = new GaloisField(301, 256, 1);
    public static final GaloisField MAXICODE_FIELD;
    public static final GaloisField MAXICODE_FIELD_64 = new GaloisField(67, 64, 1);
    public static final GaloisField QR_CODE_FIELD;
    public static final GaloisField QR_CODE_FIELD_256 = new GaloisField(285, 256, 0);
    public final int[] expTable;
    public final int generatorBase;
    public final int[] logTable;
    public final GenericGFPoly onePoly;
    public final int primitivePoly;
    public final int size;
    public final GenericGFPoly zeroPoly;

    static {
        // This block runs after the static field initializers above it in text order, so both
        // aliases receive instances that are already built; moved above those declarations, it
        // would alias null.
        GaloisField qrField = QR_CODE_FIELD_256;
        QR_CODE_FIELD = qrField;
        MAXICODE_FIELD = MAXICODE_FIELD_64;
    }

    public GaloisField(int primitivePoly, int size, int generatorBase) {
        this.primitivePoly = primitivePoly;
        this.size = size;
        this.generatorBase = generatorBase;

        // Exponent table first, then the logarithm table as its inverse.
        this.expTable = new int[size];
        this.logTable = new int[size];
        int x = 1;
        // Each step doubles x and reduces it. For size 16 and polynomial 19, x runs 1, 2, 4, 8,
        // then 16 reaches size and becomes (16 ^ 19) & 15 = 3. The mask size - 1 only works when
        // size is a power of two.
        for (int i = 0; i < size; i++) {
            this.expTable[i] = x;
            x <<= 1;
            if (x >= size) {
                x = (x ^ primitivePoly) & (size - 1);
            }
        }
        // The loop stops at size - 2, so the log of 0 stays 0; multiply and inverse check for zero
        // before they read it.
        for (int i = 0; i < size - 1; i++) {
            this.logTable[this.expTable[i]] = i;
        }
        this.zeroPoly = new GenericGFPoly(this, new int[]{0});
        this.onePoly = new GenericGFPoly(this, new int[]{1});
    }

    public final GenericGFPoly buildMonomial(int degree, int coefficient) {
        if (degree < 0) {
            Checks.fail();
            return null;
        }
        if (coefficient == 0) {
            return this.zeroPoly;
        }
        int[] coefficients = new int[degree + 1];
        coefficients[0] = coefficient;
        return new GenericGFPoly(this, coefficients);
    }

    public final int inverse(int a) {
        if (a == 0) {
            throw new ArithmeticException();
        }
        // For size 16 and a = 2, the log is 1, so this returns exp[14]; multiply(2, exp[14]) then
        // reads exp[(1 + 14) % 15] = exp[0] = 1.
        return this.expTable[(this.size - this.logTable[a]) - 1];
    }

    public final int multiply(int a, int b) {
        if (a == 0 || b == 0) {
            return 0;
        }
        int[] logs = this.logTable;
        return this.expTable[(logs[a] + logs[b]) % (this.size - 1)];
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("GF(0x");
        sb.append(Integer.toHexString(this.primitivePoly));
        sb.append(',');
        return ProfileTextUtil.appendIntAndChar(sb, this.size, ')');
    }
}
