/*
 * Lays out a widget as a line placed at a fixed offset from the parent's start, at a fixed offset
 * back from its end, or at a fraction of its size. A single anchor (top when horizontal, left when
 * vertical) stands in for every side, so the anchor list and every slot of the anchor array point
 * at it. addToSolver turns the chosen placement into solver equations, analyze records direct
 * resolution links when the position is known without solving, and updateFromSolver reads the
 * solved value back into a zero-thickness frame that spans the parent. Of the three placement
 * fields, beginOffset wins over endOffset, which wins over percent; -1 marks a field as unset.
 */
package ixrarex.payment;

/**
 * Used to position a widget based on a percentage or an offset across the parent
 */
@SuppressWarnings("WeakerAccess")
public class Guideline2
        extends ConstraintWidget {

    public float percent = -1.0F;      // if not -1, this guideline is positioned at the percentage of the parent size
    public int beginOffset = -1;    // if not -1, this guideline is positioned at the specified offset from the origin
    public int endOffset = -1;   // if not -1, this guideline is moved to the parents bottom right corner minus endOffset
    public ConstraintAnchor anchor; // anchor used to specify the guideline
    public int orientation; // 1: vertical, 0: horizontal


    /**
     * Construct a Guideline2 object with a horizontal guideline orientation.
     */
    public Guideline2() {
        orientation = 0;
        anchor = top;
        // Replaces the inherited anchor list so that only the guideline's own anchor is exposed,
        // and fills every slot of anchorArray with it so that any side lookup reaches this one
        // anchor.
        anchors.clear();
        anchors.add(anchor);
        int size = anchorArray.length;
        for (int i = 0; i < size; i++) {
            anchorArray[i] = anchor;
        }
    }

    /**
     * Specify the orientation of the guideline, 1 for vertical or 0 for horizontal
     *
     * @param orientation the orientation of the guideline
     */
    public void setOrientation(int orientation) {
        // Returning early leaves the anchor and both lists untouched when the orientation does not
        // change.
        if (this.orientation == orientation) {
            return;
        }
        this.orientation = orientation;
        anchors.clear();
        // Any value other than 1 counts as horizontal and uses the top anchor.
        if (this.orientation == 1) {
            anchor = left;
        } else {
            anchor = top;
        }
        anchors.add(anchor);
        int size = anchorArray.length;
        for (int i = 0; i < size; i++) {
            anchorArray[i] = anchor;
        }
    }

    @Override
    public boolean allowedInBarrier() {
        return true;
    }

    @Override
    public ConstraintAnchor getAnchor(ConstraintAnchor.AnchorType type) {
        // ordinals 1 and 3 are the horizontal sides, 2 and 4 the vertical ones
        switch (type.ordinal()) {
            // These anchor types have no counterpart on a guideline, so null is returned instead
            // of throwing.
            case 0:
            case 5:
            case 6:
            case 7:
            case 8: {
                return null;
            }
            case 1:
            case 3: {
                if (orientation == 1) {
                    return anchor;
                }
                break;
            }
            case 2:
            case 4: {
                if (orientation == 0) {
                    return anchor;
                }
                break;
            }
            default:
                break;
        }
        // Reached by a side whose ordinal does not suit the orientation, such as ordinal 2 while
        // orientation is 1, and by any ordinal above 8; the error carries the type's name.
        throw new AssertionError(type.name());
    }

    @Override
    public void addToSolver(LinearSystem system) {
        ConstraintWidget.DimensionBehaviour wrapContent = ConstraintWidget.DimensionBehaviour.WRAP_CONTENT;
        // A parent that is not a WidgetContainer fails this cast with ClassCastException; a
        // missing parent leaves nothing to constrain.
        ConstraintWidget parent = (WidgetContainer) this.parent;
        if (parent == null) {
            return;
        }
        // Begin and end default to the parent's LEFT and RIGHT anchors, and done records whether
        // the parent wraps its width. A horizontal guideline swaps these for TOP, BOTTOM and the
        // parent's height behaviour.
        ConstraintAnchor begin = parent.getAnchor(ConstraintAnchor.AnchorType.LEFT);
        ConstraintAnchor end = parent.getAnchor(ConstraintAnchor.AnchorType.RIGHT);
        ConstraintWidget tryParent = this.parent;
        boolean done = tryParent != null && tryParent.dimensionBehaviours[0] == wrapContent;

        if (orientation == 0) {
            begin = parent.getAnchor(ConstraintAnchor.AnchorType.TOP);
            end = parent.getAnchor(ConstraintAnchor.AnchorType.BOTTOM);
            ConstraintWidget tryParent2 = this.parent;
            done = tryParent2 != null && tryParent2.dimensionBehaviours[1] == wrapContent;
        }
        if (beginOffset != -1) {
            SolverVariable variable = system.createVariable(anchor);
            // Pins the guideline at begin plus beginOffset. When the parent wraps its content, an
            // added inequality keeps the parent's end at or beyond the guideline, so the parent
            // grows to contain it.
            system.addEquality(variable, system.createVariable(begin), beginOffset, 6);
            if (done) {
                system.addGreaterThan(system.createVariable(end), variable, 0, 5);
            }
        } else if (endOffset != -1) {
            SolverVariable variable = system.createVariable(anchor);
            SolverVariable variable2 = system.createVariable(end);
            // Places the guideline endOffset before the end: an end of 500 with endOffset 20 puts
            // it at 480. With a wrapping parent it is also kept between begin and end.
            system.addEquality(variable, variable2, -endOffset, 6);
            if (done) {
                system.addGreaterThan(variable, system.createVariable(begin), 0, 5);
                system.addGreaterThan(variable2, variable, 0, 5);
            }
        } else if (percent != -1) {
            SolverVariable variable = system.createVariable(anchor);
            SolverVariable variableBegin = system.createVariable(begin);
            SolverVariable variableEnd = system.createVariable(end);
            float percent = this.percent;
            Row row = system.createRow();
            // The row weights the guideline by -1, begin by 1 - percent and end by percent; read
            // as a sum equal to zero, this puts the guideline at begin + percent * (end - begin).
            // For example, begin 0, end 400 and percent 0.25 give 100.
            row.variables.put(variable, -1);
            row.variables.put(variableBegin, 1 - percent);
            row.variables.put(variableEnd, percent);
            system.addConstraint(row);
        }
    }

    @Override
    public void analyze(int level) {
        if (parent == null) return;
        // The sides across the line follow the parent's start at offset zero, while the sides
        // along the placement axis follow the parent's start or end, shifted by the chosen offset.
        if (this.orientation == 1) {
            top.resolution.dependsOn(1, parent.top.resolution, 0);
            bottom.resolution.dependsOn(1, parent.top.resolution, 0);
            if (beginOffset != -1) {
                left.resolution.dependsOn(1, parent.left.resolution, beginOffset);
                right.resolution.dependsOn(1, parent.left.resolution, beginOffset);
            } else if (endOffset != -1) {
                // -endOffset measures back from the parent's right side, so the guideline sits
                // inside the parent.
                left.resolution.dependsOn(1, parent.right.resolution, -endOffset);
                right.resolution.dependsOn(1, parent.right.resolution, -endOffset);
            } else if (percent != -1) {
                // A percent position is resolved here only when the parent's width is FIXED. A
                // width of 300 with percent 0.5 gives an offset of 150, truncated toward zero; any
                // other width behaviour leaves the position to the solver.
                ConstraintWidget.DimensionBehaviour widthDimensionBehaviour = parent.getHorizontalBehaviour();
                if (widthDimensionBehaviour == ConstraintWidget.DimensionBehaviour.FIXED) {
                    int offsetToParent = (int) (parent.width * percent);
                    left.resolution.dependsOn(1, parent.left.resolution, offsetToParent);
                    right.resolution.dependsOn(1, parent.left.resolution, offsetToParent);
                }

            }
        } else {
            left.resolution.dependsOn(1, parent.left.resolution, 0);
            right.resolution.dependsOn(1, parent.left.resolution, 0);
            if (beginOffset != -1) {
                top.resolution.dependsOn(1, parent.top.resolution, beginOffset);
                bottom.resolution.dependsOn(1, parent.top.resolution, beginOffset);
            } else if (endOffset != -1) {
                top.resolution.dependsOn(1, parent.bottom.resolution, -endOffset);
                bottom.resolution.dependsOn(1, parent.bottom.resolution, -endOffset);
            } else if (percent != -1) {
                // Same rule as the vertical case, applied to the parent's height: a FIXED height
                // of 200 with percent 0.3 gives an offset of 60.
                ConstraintWidget.DimensionBehaviour heightDimensionBehaviour = parent.getVerticalBehaviour();
                if (heightDimensionBehaviour == ConstraintWidget.DimensionBehaviour.FIXED) {
                    int offsetToParent = (int) (parent.height * percent);
                    top.resolution.dependsOn(1, parent.top.resolution, offsetToParent);
                    bottom.resolution.dependsOn(1, parent.top.resolution, offsetToParent);
                }

            }
        }
    }

    @Override
    public void updateFromSolver(LinearSystem system) {
        if (parent == null) {
            return;
        }
        // The solved anchor value becomes x for a vertical guideline or y for a horizontal one.
        // The frame has zero thickness and spans the parent's full height or width.
        int begin = system.getValue(anchor);
        if (orientation == 1) {
            x = begin;
            y = 0;
            setHeight(parent.getHeight());
            setWidth(0);
        } else {
            x = 0;
            y = begin;
            setWidth(parent.getWidth());
            setHeight(0);
        }
    }
}
