/*
 * Arithmetic over the integers modulo 929, built from exponent and logarithm tables for the given
 * generator. multiply and inverse look results up in these tables, while add and subtract reduce
 * directly modulo 929.
 */
package ixrarex.payment;

public final class GaloisField2 {
    public final int[] expTable;
    public final int[] logTable;
    public final ModulusPoly zero;
    public final ModulusPoly one;

    public static final GaloisField2 DEFAULT = new GaloisField2(929, 3);

    public GaloisField2(int primitive, int generator) {
        this.expTable = new int[primitive];
        this.logTable = new int[primitive];
        int x = 1;
        for (int i = 0; i < primitive; i++) {
            expTable[i] = x;
            x = (x * generator) % primitive;
        }
        // Stops one short because expTable[928] is 1 again; going on would overwrite logTable[1]
        // with 928 instead of 0.
        for (int i = 0; i < primitive - 1; i++) {
            logTable[expTable[i]] = i;
        }

        zero = new ModulusPoly(this, new int[] { 0 });
        one = new ModulusPoly(this, new int[] { 1 });
    }

    public ModulusPoly monomial(int degree, int coefficient) {
        if (degree < 0) {
            throw new IllegalArgumentException();
        }
        // A zero coefficient returns the shared zero polynomial, whatever the degree.
        if (coefficient == 0) {
            return zero;
        }
        int[] coefficients = new int[degree + 1];
        coefficients[0] = coefficient;
        return new ModulusPoly(this, coefficients);
    }

    public int multiply(int a, int b) {
        if (a == 0 || b == 0) {
            return 0;
        }
        // The exponents add modulo 928, the order of the nonzero elements.
        return expTable[(logTable[a] + logTable[b]) % (929 - 1)];
    }

    public int inverse(int a) {
        if (a == 0)
            throw new ArithmeticException();
        // Looks up exponent 928 - log(a), so that log(a) + (928 - log(a)) = 928, which gives 1;
        // for example, inverse(1) = expTable[928] = 1.
        return expTable[929 - logTable[a] - 1];
    }

    public int add(int a, int b) {
        return (a + b) % 929;
    }

    public int subtract(int a, int b) {
        // Adding 929 first keeps the result non-negative; subtract(1, 2) = 928.
        return (929 + a - b) % 929;
    }

}
