/*
 * Polynomial over a GaloisField2, stored with coefficients from the highest degree down to the
 * constant. The constructor strips leading zeros so that coefficients[0] is non-zero for every
 * polynomial except zero itself, which isZero and getDegree rely on. Sums, differences, products,
 * negations and scalar multiples all build new polynomials through the field's arithmetic.
 * Operations on two polynomials require both to use the same field.
 */
package ixrarex.payment;

public final class ModulusPoly {

    public final GaloisField2 field;
    /**
     * Highest degree first: {3, 0, 1} is 3x^2 + 1.
     */
    public final int[] coefficients;

    public ModulusPoly(GaloisField2 field, int[] coefficients) {
        // An empty array has no degree at all and is rejected.
        if (coefficients.length == 0) {
            throw new IllegalArgumentException();
        }
        this.field = field;
        int coefficientsLength = coefficients.length;
        // Example: {0, 0, 3, 1} finds firstNonZero = 2 and keeps {3, 1}; {0, 0} becomes {0}.
        if (coefficientsLength > 1 && coefficients[0] == 0) {
            // Leading term must be non-zero for anything except the constant polynomial "0"
            int firstNonZero = 1;
            while (firstNonZero < coefficientsLength && coefficients[firstNonZero] == 0) {
                firstNonZero++;
            }
            if (firstNonZero == coefficientsLength) {
                this.coefficients = new int[]{0};
            } else {
                this.coefficients = new int[coefficientsLength - firstNonZero];
                System.arraycopy(coefficients, firstNonZero, this.coefficients, 0, this.coefficients.length);
            }
        } else {
            // An already normalized array is stored as given, not copied, so later writes by the
            // caller change this polynomial.
            this.coefficients = coefficients;
        }
    }

    public int getCoefficient(int degree) {
        // The index counts back from the end: for {3, 1}, degree 0 reads index 1 and degree 1
        // reads index 0.
        return coefficients[coefficients.length - 1 - degree];
    }

    public int evaluateAt(int a) {
        int result = 0;
        if (a == 0) {
            // Just return the x^0 coefficient
            return getCoefficient(0);
        }
        int size = coefficients.length;
        if (a == 1) {
            // Just the sum of the coefficients
            for (int coefficient : coefficients) {
                result = field.add(result, coefficient);
            }
            return result;
        }
        // Horner's rule: start from the leading coefficient, then multiply by a and add the next
        // one, giving (c0·a + c1)·a + c2 for three coefficients.
        result = coefficients[0];
        for (int i = 1; i < size; i++) {
            result = field.add(field.multiply(a, result), coefficients[i]);
        }
        return result;
    }

    public ModulusPoly add(ModulusPoly other) {
        if (!field.equals(other.field)) {
            throw new IllegalArgumentException("ModulusPolys do not have same ModulusGF field");
        }
        if (isZero()) {
            return other;
        }
        if (other.isZero()) {
            return this;
        }

        // The shorter array is aligned to the right so that equal degrees line up.
        int[] smallerCoefficients = this.coefficients;
        int[] largerCoefficients = other.coefficients;
        if (smallerCoefficients.length > largerCoefficients.length) {
            int[] temp = smallerCoefficients;
            smallerCoefficients = largerCoefficients;
            largerCoefficients = temp;
        }
        int[] sumDiff = new int[largerCoefficients.length];
        // With lengths 3 and 1, lengthDiff is 2: the top two coefficients are copied and only the
        // constant terms are summed.
        int lengthDiff = largerCoefficients.length - smallerCoefficients.length;
        System.arraycopy(largerCoefficients, 0, sumDiff, 0, lengthDiff);
        for (int i = lengthDiff; i < largerCoefficients.length; i++) {
            sumDiff[i] = field.add(smallerCoefficients[i - lengthDiff], largerCoefficients[i]);
        }

        return new ModulusPoly(field, sumDiff);
    }

    public ModulusPoly subtract(ModulusPoly other) {
        if (!field.equals(other.field)) {
            throw new IllegalArgumentException("ModulusPolys do not have same ModulusGF field");
        }
        if (other.isZero()) {
            return this;
        }
        // Subtraction is addition of the negation, so it gets add's zero shortcuts and
        // normalization.
        return add(other.negate());
    }

    public ModulusPoly multiply(ModulusPoly other) {
        if (!field.equals(other.field)) {
            throw new IllegalArgumentException("ModulusPolys do not have same ModulusGF field");
        }
        if (isZero() || other.isZero()) {
            return field.zero;
        }
        int[] aCoefficients = this.coefficients;
        int aLength = aCoefficients.length;
        int[] bCoefficients = other.coefficients;
        int bLength = bCoefficients.length;
        // Degrees add, so lengths 2 and 3 give a product of length 4; each coefficient pair
        // accumulates into product[i + j].
        int[] product = new int[aLength + bLength - 1];
        for (int i = 0; i < aLength; i++) {
            int aCoeff = aCoefficients[i];
            for (int j = 0; j < bLength; j++) {
                product[i + j] = field.add(product[i + j], field.multiply(aCoeff, bCoefficients[j]));
            }
        }
        return new ModulusPoly(field, product);
    }

    public ModulusPoly negate() {
        int size = coefficients.length;
        int[] negatedCoefficients = new int[size];
        for (int i = 0; i < size; i++) {
            negatedCoefficients[i] = field.subtract(0, coefficients[i]);
        }
        return new ModulusPoly(field, negatedCoefficients);
    }

    public int getDegree() {
        return coefficients.length - 1;
    }

    public boolean isZero() {
        // Checking only the leading term is enough because the constructor leaves a leading zero
        // only in {0}.
        return coefficients[0] == 0;
    }

    public ModulusPoly multiplyByScalar(int scalar) {
        // Zero and one skip the loop; one returns this same instance.
        if (scalar == 0) {
            return field.zero;
        }
        if (scalar == 1) {
            return this;
        }
        int size = coefficients.length;
        int[] product = new int[size];
        for (int i = 0; i < size; i++) {
            product[i] = field.multiply(coefficients[i], scalar);
        }
        return new ModulusPoly(field, product);
    }

    @Override
    public String toString() {
        // Example: {1, 0, 5} prints "x^2 + 5": the leading 1 is omitted, the zero x term is
        // skipped and the constant gets " + ". The zero polynomial prints an empty string.
        StringBuilder result = new StringBuilder(getDegree() * 8);
        for (int degree = getDegree(); degree >= 0; degree--) {
            int coefficient = getCoefficient(degree);
            if (coefficient != 0) {
                // A negative coefficient prints as " - " followed by its negated value, even in
                // front of the first term.
                if (coefficient < 0) {
                    result.append(" - ");
                    coefficient = -coefficient;
                } else {
                    if (result.length() > 0) {
                        result.append(" + ");
                    }
                }
                if (degree == 0 || coefficient != 1) {
                    result.append(coefficient);
                }
                if (degree != 0) {
                    if (degree == 1) {
                        result.append('x');
                    } else {
                        result.append("x^");
                        result.append(degree);
                    }
                }
            }
        }
        return result.toString();
    }
}
