/*
 * Arithmetic in a binary Galois field of the given size, built from a primitive polynomial. The
 * constructor fills an exponent table with successive powers of 2 reduced by the polynomial, and a
 * log table as its inverse; multiply and inverse then work by adding or negating logarithms modulo
 * size - 1. zero and one are the constant polynomials of the field.
 */
package ixrarex.payment;

public final class GaloisField {
    public static final GaloisField FIELD_4201 = new GaloisField(4201, 4096, 1); // x^12 + x^6 + x^5 + x^3 + 1
    public static final GaloisField FIELD_1033 = new GaloisField(1033, 1024, 1); // x^10 + x^3 + 1
    public static final GaloisField FIELD_67 = new GaloisField(67, 64, 1); // x^6 + x + 1
    public static final GaloisField FIELD_19 = new GaloisField(19, 16, 1);  // x^4 + x + 1
    public static final GaloisField FIELD_285 = new GaloisField(285, 256, 0); // x^8 + x^4 + x^3 + x^2 + 1
    public static final GaloisField FIELD_301 = new GaloisField(301, 256, 1); // x^8 + x^5 + x^3 + x^2 + 1
    public static final GaloisField DATA_MATRIX_FIELD_256 = FIELD_301;
    public static final GaloisField AZTEC_DATA_6 = FIELD_67;
    /** The field of 8-bit code words (MatrixUtil's word size 8). */
    public static final GaloisField DEFAULT_FIELD = FIELD_301;
    public final int[] expTable;
    public final int[] logTable;
    public final GaloisPolynomial zero;
    public final GaloisPolynomial one;
    public final int size;
    public final int primitivePoly;
    public final int generatorBase;

    public GaloisField(int primitivePoly, int size, int generatorBase) {
        this.primitivePoly = primitivePoly;
        this.size = size;
        this.generatorBase = generatorBase;
        expTable = new int[size];
        logTable = new int[size];
        int x = 1;
        for (int i = 0; i < size; ++i) {
            expTable[i] = x;
            x <<= 1; // x = x * 2; we're assuming the generator alpha is 2
            // For FIELD_19, 8 shifts to 16, and 16 ^ 19 = 3, so expTable[4] = 3.
            if (x >= size) {
                x ^= primitivePoly;
                x &= size - 1;
            }
        }
        // Stopping at size - 2 keeps logTable[1] at 0, since for these polynomials expTable[size -
        // 1] is 1 again; logTable[0] stays 0 and has no meaning.
        for (int i = 0; i < size - 1; ++i) {
            logTable[expTable[i]] = i;
        }
        zero = new GaloisPolynomial(this, new int[]{0});
        one = new GaloisPolynomial(this, new int[]{1});
    }

    public GaloisPolynomial monomial(int degree, int coefficient) {
        if (degree < 0) {
            throw new IllegalArgumentException();
        }
        // A zero coefficient gives the zero polynomial whatever the degree.
        if (coefficient == 0) {
            return zero;
        }
        int[] coefficients = new int[degree + 1];
        coefficients[0] = coefficient;
        return new GaloisPolynomial(this, coefficients);
    }

    public int inverse(int a) {
        if (a == 0) {
            throw new ArithmeticException();
        }
        // Gives 2 to the power size - 1 - log a; in FIELD_19 log 3 is 4, so the inverse of 3 is
        // expTable[11].
        return expTable[size - logTable[a] - 1];
    }

    public int multiply(int a, int b) {
        // Zero has no logarithm, so it is handled before the table lookup.
        if (a == 0 || b == 0) {
            return 0;
        }
        return expTable[(logTable[a] + logTable[b]) % (size - 1)];
    }

    @Override
    public String toString() {
        return Strings.newBuilder("").append(Integer.toHexString(primitivePoly)).append(',').append(size).append(')').toString();
    }
}
