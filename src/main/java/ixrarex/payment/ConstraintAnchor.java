/*
 * Models one side or centre point of a layout widget: its link to an anchor on another widget, the
 * margin kept toward that anchor, and how strongly and at what priority the link holds. connect
 * checks that the two anchor types fit together before linking, and a null target clears the link
 * instead. getMargin picks the margin to use from the visibility of both widgets.
 * ensureSolverVariable gives the anchor a solver variable that is reused across calls.
 */
package ixrarex.payment;

public class ConstraintAnchor {

    public enum Strength {
        NONE, STRONG, WEAK
    }

    public final AnchorType type;
    public final ConstraintWidget owner;

    public ConnectionSet connectionSet = new ConnectionSet(this);
    public ConstraintAnchor parent;
    public int margin = 0;
    /**
     * -1 means no gone margin is set; getMargin uses goneMargin only when it is above -1.
     */
    public int goneMargin = -1;
    public Strength strength = Strength.NONE;
    public int priority = 0;

    public enum AnchorType {
        NONE, LEFT, TOP, RIGHT, BOTTOM, BASELINE, CENTER, CENTER_X, CENTER_Y
    }

    public ConstraintAnchor(ConstraintWidget owner, AnchorType type) {
        this.owner = owner;
        this.type = type;
    }

    @Override
    public String toString() {
        return owner.debugName + ":" + type.toString();
    }

    public boolean isConnected() {
        return parent != null;
    }

    public void reset() {
        parent = null;
        margin = 0;
        goneMargin = -1;
        // Unlike the field's initial value and a null connect, both of which use NONE, reset
        // leaves the strength at STRONG.
        strength = Strength.STRONG;
        priority = 0;
        connectionSet.clear();
    }

    public boolean connect(ConstraintAnchor to, int margin, int goneMargin, ConstraintAnchor.Strength strength, int priority, boolean forceConnection) {
        // A null target clears the link and always succeeds; the cleared anchor is left with
        // priority 2, not 0 as after reset.
        if (to == null) {
            parent = null;
            this.margin = 0;
            this.goneMargin = -1;
            this.strength = Strength.NONE;
            this.priority = 2;
            return true;
        }

        // a forced connection skips the anchor type check
        if (!forceConnection) {
            boolean isValid = true;

            // Any type may link to the same type, except that two baselines both need a positive
            // baseline distance.
            if (to.type == this.type) {
                if (this.type == AnchorType.BASELINE) {
                    isValid = to.owner.baselineDistance > 0 && this.owner.baselineDistance > 0;
                }
            } else {
                switch (this.type) {
                    case LEFT:
                    case RIGHT: {
                        isValid = to.type == AnchorType.LEFT || to.type == AnchorType.RIGHT;
                        // A Guideline2 target also accepts its CENTER_X anchor for a horizontal
                        // side, as its CENTER_Y anchor is accepted for a vertical side below.
                        if (to.owner instanceof Guideline2) {
                            isValid |= to.type == AnchorType.CENTER_X;
                        }
                        break;
                    }
                    case TOP:
                    case BOTTOM: {
                        isValid = to.type == AnchorType.TOP || to.type == AnchorType.BOTTOM;
                        if (to.owner instanceof Guideline2) {
                            isValid |= to.type == AnchorType.CENTER_Y;
                        }
                        break;
                    }
                    // These types link only to their own type, which is handled above; for example
                    // BASELINE to TOP fails and connect returns false.
                    case NONE:
                    case BASELINE:
                    case CENTER_X:
                    case CENTER_Y: {
                        isValid = false;
                        break;
                    }
                    // CENTER links to any type except BASELINE, CENTER_X and CENTER_Y; for example
                    // CENTER to LEFT is allowed.
                    case CENTER: {
                        isValid = to.type != AnchorType.BASELINE && to.type != AnchorType.CENTER_X && to.type != AnchorType.CENTER_Y;
                        break;
                    }
                    default:
                        throw new AssertionError(this.type.name());
                }
            }

            if (!isValid) {
                return false;
            }
        }

        this.parent = to;
        // A margin below 0 is stored as 0, so a margin of -5 gives 0; goneMargin, strength and
        // priority are stored as given.
        if (margin > 0) {
            this.margin = margin;
        } else {
            this.margin = 0;
        }
        this.goneMargin = goneMargin;
        this.strength = strength;
        this.priority = priority;
        return true;
    }

    public SolverVariable solverVariable;

    /**
     * The variable is created once and reset on each later call, so the same object is kept by the
     * anchor.
     */
    public void ensureSolverVariable() {
        if (solverVariable == null) {
            solverVariable = new SolverVariable(SolverVariable.Type.UNRESTRICTED);
        } else {
            solverVariable.reset();
        }
    }

    public int getMargin() {
        // An owner with visibility 8 has no margin. A target with visibility 8 switches to
        // goneMargin when one is set; for example margin 16, goneMargin 4 and such a target give
        // 4, while goneMargin -1 gives 16.
        if (owner.visibility == 8) {
            return 0;
        }
        if (goneMargin > -1 && parent != null && parent.owner.visibility == 8) {
            return goneMargin;
        }
        return margin;
    }
}
