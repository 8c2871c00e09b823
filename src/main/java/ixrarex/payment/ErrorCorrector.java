/*
 * Corrects Reed-Solomon codewords in place. correct evaluates the received polynomial at twoS
 * consecutive field powers to get syndromes, then runs the extended Euclidean algorithm to get the
 * error locator and evaluator. It finds the locator's roots by trying field elements, computes
 * error values with Forney's formula, and XORs them into the affected positions. The static
 * helpers keep polynomials normalized, which isZero and degree rely on, since they look only at
 * the first element and the array length. Addition is XOR, and any inconsistency surfaces as
 * CorrectionException, possibly after some positions were already changed.
 */
package ixrarex.payment;

/**
 * Reed-Solomon error correction over a GaloisField, as QR codes use it. Polynomials are int arrays
 * of coefficients, highest power first, with no leading zeros but in the zero polynomial.
 */
public final class ErrorCorrector {
    public final GaloisField field;

    public ErrorCorrector(GaloisField field) {
        this.field = field;
    }

    /**
     * Corrects received (data codewords followed by twoS error correction codewords) in place.
     */
    public void correct(int[] received, int twoS) throws CorrectionException {
        // Syndrome i is received evaluated at alpha^(i+generatorBase), stored from the end so the
        // array reads highest power first; all zero means a valid codeword, and nothing is
        // changed.
        int[] syndromeCoefficients = new int[twoS];
        boolean noError = true;
        for (int i = 0; i < twoS; i++) {
            int eval = evaluateAt(received, field.expTable[i + field.generatorBase]);
            syndromeCoefficients[twoS - 1 - i] = eval;
            if (eval != 0) {
                noError = false;
            }
        }
        if (noError) {
            return;
        }
        int[] syndrome = normalize(syndromeCoefficients);
        // The first operand is x^twoS.
        int[][] sigmaOmega = runEuclideanAlgorithm(monomial(twoS, 1), syndrome, twoS);
        int[] errorLocations = findErrorLocations(sigmaOmega[0]);
        // A locator with no roots found means the errors cannot be placed.
        if (errorLocations.length == 0) {
            throw new CorrectionException("No error locations");
        }
        int[] errorMagnitudes = findErrorMagnitudes(sigmaOmega[1], errorLocations);
        for (int i = 0; i < errorLocations.length; i++) {
            // A location alpha^k points k places from the end, so alpha^3 in a 26-codeword array
            // is index 22; a log beyond the array length means the locator does not fit this
            // block.
            int position = received.length - 1 - field.logTable[errorLocations[i]];
            if (position < 0) {
                throw new CorrectionException("Bad error location");
            }
            received[position] ^= errorMagnitudes[i];
        }
    }

    /**
     * Returns {sigma, omega}: the error locator and error evaluator polynomials.
     */
    public int[][] runEuclideanAlgorithm(int[] a, int[] b, int r) throws CorrectionException {
        // The division starts from the polynomial of higher degree.
        if (degree(a) < degree(b)) {
            int[] temp = a;
            a = b;
            b = temp;
        }
        int[] rLast = a;
        int[] rCurrent = b;
        int[] tLast = new int[]{0};
        int[] tCurrent = new int[]{1};
        // Iteration stops once the remainder's degree drops below r/2. Each pass divides rLastLast
        // by rLast by cancelling leading terms, collects the quotient in q, and updates t as
        // q*tLast + tLastLast.
        while (2 * degree(rCurrent) >= r) {
            int[] rLastLast = rLast;
            int[] tLastLast = tLast;
            rLast = rCurrent;
            tLast = tCurrent;
            if (isZero(rLast)) {
                throw new CorrectionException("r_{i-1} was zero");
            }
            rCurrent = rLastLast;
            int[] q = new int[]{0};
            int dltInverse = field.inverse(rLast[0]);
            while (degree(rCurrent) >= degree(rLast) && !isZero(rCurrent)) {
                int degreeDiff = degree(rCurrent) - degree(rLast);
                int scale = field.multiply(rCurrent[0], dltInverse);
                q = addOrSubtract(q, monomial(degreeDiff, scale));
                rCurrent = addOrSubtract(rCurrent, multiplyByMonomial(rLast, degreeDiff, scale));
            }
            tCurrent = addOrSubtract(multiply(q, tLast), tLastLast);
            if (degree(rCurrent) >= degree(rLast)) {
                throw new CorrectionException("Division algorithm failed to reduce polynomial");
            }
        }
        // Dividing both results by sigma's constant term makes sigma(0) equal 1; a zero constant
        // term cannot be scaled this way.
        int sigmaTildeAtZero = tCurrent[tCurrent.length - 1];
        if (sigmaTildeAtZero == 0) {
            throw new CorrectionException("sigmaTilde(0) was zero");
        }
        int inverse = field.inverse(sigmaTildeAtZero);
        return new int[][]{multiplyByMonomial(tCurrent, 0, inverse), multiplyByMonomial(rCurrent, 0, inverse)};
    }

    /**
     * The inverses of the error locator's roots, found by trying every field element.
     */
    public int[] findErrorLocations(int[] errorLocator) throws CorrectionException {
        int numErrors = degree(errorLocator);
        if (numErrors == 1) {
            // With one error, the scaled sigma is a*x + 1, whose root is 1/a, so the location is
            // the x coefficient itself.
            return new int[]{errorLocator[errorLocator.length - 2]};
        }
        int[] result = new int[numErrors];
        int e = 0;
        // Element 0 is skipped, since a locator with constant term 1 never vanishes there, and the
        // search stops once all roots are found.
        for (int i = 1; i < field.size && e < numErrors; i++) {
            if (evaluateAt(errorLocator, i) == 0) {
                result[e] = field.inverse(i);
                e++;
            }
        }
        if (e != numErrors) {
            throw new CorrectionException("Error locator degree does not match number of roots");
        }
        return result;
    }

    /**
     * The error values by Forney's formula.
     */
    public int[] findErrorMagnitudes(int[] errorEvaluator, int[] errorLocations) {
        int s = errorLocations.length;
        int[] result = new int[s];
        for (int i = 0; i < s; i++) {
            int xiInverse = field.inverse(errorLocations[i]);
            int denominator = 1;
            for (int j = 0; j < s; j++) {
                if (i != j) {
                    int term = field.multiply(errorLocations[j], xiInverse);
                    // 1 + term, where addition is XOR
                    int termPlus1 = (term & 0x1) == 0 ? term | 1 : term & ~1;
                    denominator = field.multiply(denominator, termPlus1);
                }
            }
            result[i] = field.multiply(evaluateAt(errorEvaluator, xiInverse), field.inverse(denominator));
            // A nonzero generator base adds a factor of xi^-1 to each magnitude.
            if (field.generatorBase != 0) {
                result[i] = field.multiply(result[i], xiInverse);
            }
        }
        return result;
    }

    public static int degree(int[] poly) {
        return poly.length - 1;
    }

    public static boolean isZero(int[] poly) {
        return poly[0] == 0;
    }

    public int evaluateAt(int[] poly, int a) {
        // At zero only the constant term remains; at one every power is 1, so the value is the XOR
        // of all coefficients; otherwise Horner's rule runs from the highest power.
        if (a == 0) {
            return poly[poly.length - 1];
        }
        int result = 0;
        if (a == 1) {
            for (int coefficient : poly) {
                result ^= coefficient;
            }
            return result;
        }
        result = poly[0];
        for (int i = 1; i < poly.length; i++) {
            result = field.multiply(a, result) ^ poly[i];
        }
        return result;
    }

    public static int[] normalize(int[] coefficients) {
        int firstNonZero = 0;
        // Leading zeros are dropped but at least one element stays, so {0, 0, 5, 1} becomes {5, 1}
        // and {0, 0} becomes {0}. An array that is already normalized is returned as is, not
        // copied.
        while (firstNonZero < coefficients.length - 1 && coefficients[firstNonZero] == 0) {
            firstNonZero++;
        }
        if (firstNonZero == 0) {
            return coefficients;
        }
        int[] result = new int[coefficients.length - firstNonZero];
        System.arraycopy(coefficients, firstNonZero, result, 0, result.length);
        return result;
    }

    public static int[] monomial(int degree, int coefficient) {
        // A zero coefficient gives the zero polynomial {0} rather than a run of zeros, which keeps
        // the normalized form.
        if (coefficient == 0) {
            return new int[]{0};
        }
        int[] result = new int[degree + 1];
        result[0] = coefficient;
        return result;
    }

    public static int[] addOrSubtract(int[] a, int[] b) {
        // Addition and subtraction are both XOR here; a zero operand returns the other array
        // itself.
        if (isZero(a)) {
            return b;
        }
        if (isZero(b)) {
            return a;
        }
        int[] smaller = a;
        int[] larger = b;
        if (smaller.length > larger.length) {
            smaller = b;
            larger = a;
        }
        int[] sumDiff = new int[larger.length];
        int lengthDiff = larger.length - smaller.length;
        // The larger polynomial's extra high-order terms are copied, the overlapping terms are
        // XORed, and the result is renormalized because leading terms can cancel: {3, 1} plus {3,
        // 2} gives {3}.
        System.arraycopy(larger, 0, sumDiff, 0, lengthDiff);
        for (int i = lengthDiff; i < larger.length; i++) {
            sumDiff[i] = smaller[i - lengthDiff] ^ larger[i];
        }
        return normalize(sumDiff);
    }

    public int[] multiply(int[] a, int[] b) {
        if (isZero(a) || isZero(b)) {
            return new int[]{0};
        }
        // Each pair of terms adds its product into power i+j.
        int[] product = new int[a.length + b.length - 1];
        for (int i = 0; i < a.length; i++) {
            for (int j = 0; j < b.length; j++) {
                product[i + j] ^= field.multiply(a[i], b[j]);
            }
        }
        return normalize(product);
    }

    public int[] multiplyByMonomial(int[] poly, int degree, int coefficient) {
        if (coefficient == 0) {
            return new int[]{0};
        }
        // The added degree appears as trailing zeros, which shift every term up by that many
        // powers.
        int[] product = new int[poly.length + degree];
        for (int i = 0; i < poly.length; i++) {
            product[i] = field.multiply(poly[i], coefficient);
        }
        return normalize(product);
    }
}
