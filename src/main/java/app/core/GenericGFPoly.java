/*
 * Polynomial over a Galois field whose coefficients are stored highest degree first. Leading zeros
 * are removed, so coefficients[0] is nonzero unless the polynomial is zero, which is stored as
 * {0}. Addition XORs aligned coefficients, multiplication convolves them with the field's
 * multiply, and evaluation uses Horner's scheme. Two-operand operations require the same field and
 * return a new polynomial, this, the other operand or the field's shared zeroPoly.
 */
package app.core;

public final class GenericGFPoly {
    public final GaloisField field;
    public final int[] coefficients;

    public GenericGFPoly(GaloisField galoisField, int[] values) {
        // An empty coefficient array is rejected.
        if (values.length == 0) {
            Errors.fail();
            throw null;
        }
        this.field = galoisField;
        int length = values.length;
        int i = 1;
        // An array of length 1, or one with a nonzero leading term, is kept as given without a
        // copy, so the caller must not change it afterwards.
        if (length <= 1 || values[0] != 0) {
            this.coefficients = values;
            return;
        }
        // Skip leading zero coefficients.
        while (i < length && values[i] == 0) {
            i++;
        }
        // Example: {0,0,3,5} stops at i = 2 and stores {3,5}, while {0,0,0} runs to the end and
        // stores {0}.
        if (i == length) {
            this.coefficients = new int[]{0};
            return;
        }
        int[] trimmed = new int[length - i];
        this.coefficients = trimmed;
        System.arraycopy(values, i, trimmed, 0, trimmed.length);
    }

    public final GenericGFPoly addOrSubtract(GenericGFPoly other) {
        int[] smaller;
        GaloisField otherField = other.field;
        GaloisField galoisField = this.field;
        if (galoisField.equals(otherField)) {
            // A zero operand returns the other polynomial unchanged, with no allocation.
            if (isZero()) {
                return other;
            }
            if (other.isZero()) {
                return this;
            }
            int[] otherCoefficients = other.coefficients;
            int[] larger = this.coefficients;
            // When the lengths are equal, the other polynomial's array is taken as larger; either
            // choice gives the same sum.
            if (larger.length > otherCoefficients.length) {
                smaller = otherCoefficients;
            } else {
                smaller = larger;
                larger = otherCoefficients;
            }
            int[] sum = new int[larger.length];
            // The high-order terms found only in the larger array are copied as they are, and the
            // rest are XORed aligned at the low end. Example: {1,2,3} + {4,5} = {1, 2^4, 3^5} =
            // {1,6,6}.
            int length = larger.length - smaller.length;
            System.arraycopy(larger, 0, sum, 0, length);
            for (int i = length; i < larger.length; i++) {
                sum[i] = smaller[i - length] ^ larger[i];
            }
            // The constructor strips any leading zeros left when top terms cancel, which keeps the
            // degree correct.
            return new GenericGFPoly(galoisField, sum);
        }
        // Mismatched fields are passed to Checks.fail.
        Checks.fail("GenericGFPolys do not have same GenericGF field");
        return null;
    }

    public final int evaluateAt(int i) {
        // At x = 0 only the constant term remains.
        if (i == 0) {
            return getCoefficient(0);
        }
        int[] values = this.coefficients;
        // At x = 1 every power equals 1, so the value is the XOR of all coefficients, with no
        // multiplication.
        if (i == 1) {
            int result = 0;
            for (int coefficient : values) {
                GaloisField galoisField = GaloisField.AZTEC_PARAM_FIELD_4096;
                result ^= coefficient;
            }
            return result;
        }
        int result = values[0];
        int length = values.length;
        // Horner's step: multiply by x, then add the next coefficient with XOR. For {a,b,c} this
        // gives (a·x ^ b)·x ^ c.
        for (int i5 = 1; i5 < length; i5++) {
            result = this.field.multiply(i, result) ^ values[i5];
        }
        return result;
    }

    public final int getCoefficient(int i) {
        int[] values = this.coefficients;
        // The array is stored highest degree first, so degree 0 is the last element.
        return values[(values.length - 1) - i];
    }

    public final int getDegree() {
        return this.coefficients.length - 1;
    }

    public final boolean isZero() {
        // This test works only because the constructor strips leading zeros.
        return this.coefficients[0] == 0;
    }

    public final GenericGFPoly multiplyByScalar(int i) {
        GaloisField galoisField = this.field;
        // Shortcuts: a scalar of 0 returns the shared zero polynomial, and 1 returns this.
        if (i == 0) {
            return galoisField.zeroPoly;
        }
        if (i == 1) {
            return this;
        }
        int[] values = this.coefficients;
        int length = values.length;
        int[] product = new int[length];
        for (int i2 = 0; i2 < length; i2++) {
            product[i2] = galoisField.multiply(values[i2], i);
        }
        return new GenericGFPoly(galoisField, product);
    }

    public final GenericGFPoly multiply(GenericGFPoly other) {
        GaloisField otherField = other.field;
        GaloisField galoisField = this.field;
        if (galoisField.equals(otherField)) {
            if (isZero() || other.isZero()) {
                return galoisField.zeroPoly;
            }
            int[] values = this.coefficients;
            int length = values.length;
            int[] otherValues = other.coefficients;
            int length2 = otherValues.length;
            // The product has len1 + len2 - 1 terms. Each pair of terms i and j adds its field
            // product into slot i + j with XOR.
            int[] product = new int[(length + length2) - 1];
            for (int i = 0; i < length; i++) {
                int coefficient = values[i];
                for (int i3 = 0; i3 < length2; i3++) {
                    int i4 = i + i3;
                    product[i4] = product[i4] ^ galoisField.multiply(coefficient, otherValues[i3]);
                }
            }
            return new GenericGFPoly(galoisField, product);
        }
        Checks.fail("GenericGFPolys do not have same GenericGF field");
        return null;
    }

    public final GenericGFPoly multiplyByMonomial(int i, int i2) {
        // A negative degree is rejected.
        if (i < 0) {
            Errors.fail();
            return null;
        }
        GaloisField galoisField = this.field;
        if (i2 == 0) {
            return galoisField.zeroPoly;
        }
        int[] values = this.coefficients;
        int length = values.length;
        // Shifting by degree i adds i zero terms at the low end, because the array is highest
        // first. For example, {3,5} times 2·x^2 gives {3·2, 5·2, 0, 0}.
        int[] product = new int[i + length];
        for (int i3 = 0; i3 < length; i3++) {
            product[i3] = galoisField.multiply(values[i3], i2);
        }
        return new GenericGFPoly(galoisField, product);
    }

    @Override
    public final String toString() {
        if (isZero()) {
            return "0";
        }
        StringBuilder sb = new StringBuilder(getDegree() * 8);
        for (int degree = getDegree(); degree >= 0; degree--) {
            int coefficient = getCoefficient(degree);
            if (coefficient != 0) {
                // A negative coefficient prints a minus sign, and its magnitude is used from here
                // on.
                if (coefficient < 0) {
                    if (degree == getDegree()) {
                        sb.append("-");
                    } else {
                        sb.append(" - ");
                    }
                    coefficient = -coefficient;
                } else if (sb.length() > 0) {
                    sb.append(" + ");
                }
                // A coefficient of 1 is left out except for the constant term. Others print as a
                // power of the generator taken from logTable: log 0 gives "1", log 1 gives "a",
                // and higher logs give "a^n".
                if (degree == 0 || coefficient != 1) {
                    GaloisField galoisField = this.field;
                    if (coefficient == 0) {
                        galoisField.getClass();
                        Errors.fail();
                        return null;
                    }
                    int i = galoisField.logTable[coefficient];
                    if (i == 0) {
                        sb.append('1');
                    } else if (i == 1) {
                        sb.append('a');
                    } else {
                        sb.append("a^");
                        sb.append(i);
                    }
                }
                // Example: a coefficient with log 3 at degree 2 prints as "a^3x^2".
                if (degree != 0) {
                    if (degree == 1) {
                        sb.append('x');
                    } else {
                        sb.append("x^");
                        sb.append(degree);
                    }
                }
            }
        }
        return sb.toString();
    }
}
