/*
 * Layout helpers for ConstraintWidget. applyChainDimension pins a widget's two anchors on one axis
 * to fixed positions. canUseMatchConstraint tests whether the widget's size on one axis is a plain
 * match-constraint size.
 */
package ixrarex.payment;

public class ConstraintUtils {
    public static boolean[] flags = new boolean[3];

    public static void applyChainDimension(ConstraintWidget widget, final int dimension, int val) {
        // Anchors are stored in pairs, one pair per dimension: dimension 0 uses anchors[0] and
        // anchors[1], and dimension 1 uses anchors[2] and anchors[3].
        final int start = dimension * 2;
        final int end = start + 1;
        widget.anchors[start].node.target = widget.parent.originAnchor.node;
        widget.anchors[start].node.offset = val;
        widget.anchors[start].node.state = 1;
        // The end is placed relative to the start, one length further on, so end = parent origin +
        // val + length; both nodes get state 1.
        widget.anchors[end].node.target = widget.anchors[start].node;
        widget.anchors[end].node.offset = widget.getLength(dimension);
        widget.anchors[end].node.state = 1;
    }

    public static boolean canUseMatchConstraint(ConstraintWidget widget, int orientation) {
        if (widget.dimensionBehaviours[orientation] != ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT) {
            return false;
        }

        // a set dimension ratio always rules the widget out
        if (widget.dimensionRatio != 0.0F) {
            ConstraintWidget.DimensionBehaviour otherBehaviour = widget.dimensionBehaviours[(orientation != 0 ? 0 : 1)];
            return false;
        }

        // Orientation 0 checks width and any other value checks height; a non-default mode or any
        // min or max bound rules the widget out.
        if (orientation == 0) {
            if (widget.defaultWidthMode != 0) {
                return false;
            }
            if ((widget.minWidth != 0) || (widget.maxWidth != 0)) {
                return false;
            }
        } else {
            if (widget.defaultHeightMode != 0) {
                return false;
            }
            if ((widget.minHeight != 0) || (widget.maxHeight != 0)) {
                return false;
            }
        }

        return true;
    }
}
