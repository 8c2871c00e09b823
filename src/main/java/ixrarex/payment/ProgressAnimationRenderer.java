package ixrarex.payment;

/**
 * How fast a DottedProgressView's row of dots moves: the pixels it shifts on each frame.
 */
public class ProgressAnimationRenderer {

    public double pixelsPerFrame = 2.0;
}
