/*
 * Builds and composes projective transforms between quadrilaterals. squareToQuadrilateral maps the
 * unit square's corners (0,0), (1,0), (1,1), (0,1) onto four given points, buildAdjoint reverses
 * such a map, and times chains two maps. mapQuads uses all three to send one quadrilateral through
 * the unit square onto another.
 */
package ixrarex.payment;

/**
 * A 3x3 projective transform. A point (x, y) maps to
 * ((a11 x + a21 y + a31) / d, (a12 x + a22 y + a32) / d) with d = a13 x + a23 y + a33.
 */
public final class PerspectiveMatrix {
    public final float a11;
    public final float a12;
    public final float a13;
    public final float a21;
    public final float a22;
    public final float a23;
    public final float a31;
    public final float a32;
    public final float a33;

    /**
     * Arguments come in the order of the mapping's terms: the three x' coefficients, then the
     * three y' ones, then the three of d. So a21 is the second argument, not the fourth.
     */
    public PerspectiveMatrix(float a11, float a21, float a31,
                             float a12, float a22, float a32,
                             float a13, float a23, float a33) {
        this.a11 = a11;
        this.a12 = a12;
        this.a13 = a13;
        this.a21 = a21;
        this.a22 = a22;
        this.a23 = a23;
        this.a31 = a31;
        this.a32 = a32;
        this.a33 = a33;
    }

    /**
     * The transform that maps the quadrilateral (x0,y0)..(x3,y3) onto (x0p,y0p)..(x3p,y3p).
     */
    public static PerspectiveMatrix mapQuads(float x0, float y0, float x1, float y1,
                                             float x2, float y2, float x3, float y3,
                                             float x0p, float y0p, float x1p, float y1p,
                                             float x2p, float y2p, float x3p, float y3p) {
        // The adjoint stands in for the inverse: it differs from it only by the determinant as a
        // factor, which the division by d cancels, so the quad-to-square map needs no determinant.
        PerspectiveMatrix qToS = squareToQuadrilateral(x0, y0, x1, y1, x2, y2, x3, y3).buildAdjoint();
        PerspectiveMatrix sToQ = squareToQuadrilateral(x0p, y0p, x1p, y1p, x2p, y2p, x3p, y3p);
        // times applies its argument first, so points go to the unit square and then onto the
        // target quadrilateral.
        return sToQ.times(qToS);
    }

    public static PerspectiveMatrix squareToQuadrilateral(float x0, float y0, float x1, float y1,
                                                          float x2, float y2, float x3, float y3) {
        float dx3 = x0 - x1 + x2 - x3;
        float dy3 = y0 - y1 + y2 - y3;
        // Opposite corner sums agree only for a parallelogram, which needs no perspective term.
        // For the unit square itself dx3 = 0 - 1 + 1 - 0 = 0 and dy3 = 0, which gives the
        // identity.
        if (dx3 == 0.0f && dy3 == 0.0f) {
            // Affine
            return new PerspectiveMatrix(x1 - x0, x2 - x1, x0,
                    y1 - y0, y2 - y1, y0,
                    0.0f, 0.0f, 1.0f);
        }
        float dx1 = x1 - x2;
        float dx2 = x3 - x2;
        float dy1 = y1 - y2;
        float dy2 = y3 - y2;
        // The cross product of the edges from corner 2 to corners 1 and 3; it is zero when those
        // three corners are collinear, and the float divisions below then give infinities or NaN.
        float denominator = dx1 * dy2 - dx2 * dy1;
        float a13 = (dx3 * dy2 - dx2 * dy3) / denominator;
        float a23 = (dx1 * dy3 - dx3 * dy1) / denominator;
        return new PerspectiveMatrix(x1 - x0 + a13 * x1, x3 - x0 + a23 * x3, x0,
                y1 - y0 + a13 * y1, y3 - y0 + a23 * y3, y0,
                a13, a23, 1.0f);
    }

    public PerspectiveMatrix buildAdjoint() {
        return new PerspectiveMatrix(a22 * a33 - a23 * a32,
                a23 * a31 - a21 * a33,
                a21 * a32 - a22 * a31,
                a13 * a32 - a12 * a33,
                a11 * a33 - a13 * a31,
                a12 * a31 - a11 * a32,
                a12 * a23 - a13 * a22,
                a13 * a21 - a11 * a23,
                a11 * a22 - a12 * a21);
    }

    public PerspectiveMatrix times(PerspectiveMatrix other) {
        return new PerspectiveMatrix(a11 * other.a11 + a21 * other.a12 + a31 * other.a13,
                a11 * other.a21 + a21 * other.a22 + a31 * other.a23,
                a11 * other.a31 + a21 * other.a32 + a31 * other.a33,
                a12 * other.a11 + a22 * other.a12 + a32 * other.a13,
                a12 * other.a21 + a22 * other.a22 + a32 * other.a23,
                a12 * other.a31 + a22 * other.a32 + a32 * other.a33,
                a13 * other.a11 + a23 * other.a12 + a33 * other.a13,
                a13 * other.a21 + a23 * other.a22 + a33 * other.a23,
                a13 * other.a31 + a23 * other.a32 + a33 * other.a33);
    }
}
