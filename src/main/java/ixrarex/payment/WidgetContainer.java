/*
 * Lays out child widgets with a linear solver. With a parent, layout first saves the container's
 * position, size and anchor connections in a Measurer and works at the origin. It lays out nested
 * WidgetBase children, then for each widget group builds the system, solves it and copies the
 * results back. It repeats this while wrap-content growth, minimum sizes or overflow clamping
 * change the size. Afterwards it restores the saved position and anchors and keeps the new size.
 * measureChildren and addChain feed the solver and the chain arrays during each pass, and the
 * outermost container finishes with applyRootLayout.
 */
package ixrarex.payment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * <p>
 * Implements a WidgetContainer, a {@link ConstraintWidget Widget} that can contain other widgets inside.
 * </p>
 *
 */
public class WidgetContainer extends WidgetBase {

    /**
     * Passed to every ChainRun that addChain creates.
     */
    public boolean inferred = false;
    /**
     * Created on the first layout that runs with a parent; holds this container's position, size
     * and anchor connections while layout solves at the origin.
     */
    public Measurer measurer;
    public LinearSystem linearSystem = new LinearSystem();

    /**
     * Number of valid entries in the chain arrays; zeroed before each solving pass so that
     * addChain refills them from index 0.
     */
    public int horizontalChainCount = 0;
    public int verticalChainCount = 0;
    /**
     * The chain arrays start with four slots and are doubled by addChain; slots beyond the counts
     * hold leftover runs.
     */
    public ChainRun[] horizontalChains = new ChainRun[4];
    public ChainRun[] verticalChains = new ChainRun[4];

    /**
     * Groups of children solved one after another; when the list is empty, layout fills it with a
     * single group of all children.
     */
    public List<ChainGroup> widgetGroups = new ArrayList<>();
    public boolean dirty = false;
    public boolean validated = false;
    public boolean frozen = false;
    public int horizontalPass = 0;
    public int verticalPass = 0;
    /**
     * Bits read through hasFlag. The default 7 sets bits 1, 2 and 4 but neither 8 nor 32, so
     * layout resets the children, applies the level and resolves the origin.
     */
    public int flags = 7;
    /**
     * When true, layout stops before starting the next widget group; reset clears it.
     */
    public boolean stopped = false;
    /**
     * Set when a wrap-content dimension grew past the size it had when layout began and was
     * clamped back to that size.
     */
    public boolean horizontalOverflow = false;
    public boolean verticalOverflow = false;

    @Override
    public void layout() {
        // The starting position, restored at the end when there is no parent.
        final int originalWidth = x;
        final int originalHeight = y;
        // Size before layout, never negative; a positive value caps wrap-content growth in the
        // overflow step below.
        int width = Math.max(0, getWidth());
        int height = Math.max(0, getHeight());
        horizontalOverflow = false;
        verticalOverflow = false;

        // With a parent, the position, size and every saved anchor connection are recorded in the
        // measurer, so the container can be solved at the origin and put back afterwards.
        if (parent != null) {
            if (measurer == null) {
                measurer = new Measurer(this);
            }
            Measurer measurer = this.measurer;
            measurer.x = x;
            measurer.y = y;
            measurer.width = getWidth();
            measurer.height = getHeight();
            int infoCount = measurer.anchorInfos.size();
            // Each saved entry is refreshed from the current anchor of the same type; a missing
            // anchor is recorded as unconnected, with zero margin, strong strength and priority 0.
            for (int i = 0; i < infoCount; i++) {
                Measurer.AnchorInfo info = measurer.anchorInfos.get(i);
                ConstraintAnchor anchor = getAnchor(info.anchor.type);
                info.anchor = anchor;
                if (anchor != null) {
                    info.parent = anchor.target;
                    info.margin = anchor.getMargin();
                    info.strength = anchor.strength;
                    info.priority = anchor.priority;
                } else {
                    info.parent = null;
                    info.margin = 0;
                    info.strength = ConstraintAnchor.Strength.STRONG;
                    info.priority = 0;
                }
            }
            x = 0;
            y = 0;

            ConstraintWidget p = parent;
            if (p != null && p instanceof WidgetContainer) {
                WidgetContainer container = (WidgetContainer) p;
            }
            int widgetCount = anchors.size();
            // Anchors are reset only after their connections were saved, and then the solver cache
            // is applied.
            for (int i = 0; i < widgetCount; i++) {
                anchors.get(i).reset();
            }
            applyCache(linearSystem.cache);
        } else {
            x = 0;
            y = 0;
        }

        // Flags of 0 mark the solver invalid, which sends every pass through solveSystem.
        if (flags == 0) {
            linearSystem.valid = false;
        } else {
            // Bit 8 skips resetting solver variables and applying the level; bit 32 skips the
            // level and the origin resolution.
            if (!hasFlag(8)) {
                resetChildren();
            }
            if (!hasFlag(32)) {
                if (!hasFlag(8)) {
                    setOptimizationLevel(flags);
                }
                setOriginPositions();
            }
            linearSystem.valid = true;
        }

        boolean layoutEveryComponent;

        // These originals are restored at the end if any pass changed the behaviours.
        DimensionBehaviour originalVerticalBehaviour = dimensionBehaviours[1];
        DimensionBehaviour originalHorizontalBehaviour = dimensionBehaviours[0];

        resetChainCounters();
        // Rebuilt only when empty, so groups set up before layout are kept.
        if (widgetGroups.size() == 0) {
            widgetGroups.clear();
            widgetGroups.add(0, new ChainGroup(children));
        }
        int numWidgetGroups = widgetGroups.size();
        // The full children list is kept aside because bit 32 can replace children with one
        // group's widgets; it is put back after the group loop.
        ArrayList<ConstraintWidget> widgets = children;
        boolean wrapping = getHorizontalDimensionBehaviour() == DimensionBehaviour.WRAP_CONTENT
                || getVerticalDimensionBehaviour() == DimensionBehaviour.WRAP_CONTENT;
        boolean behavioursChanged = false;
        // Groups marked done are skipped, and setting stopped ends the loop before the next group
        // starts.
        for (int i = 0; i < numWidgetGroups && !stopped; i++) {
            if (widgetGroups.get(i).done) continue;
            // With bit 32 and both dimensions fixed, only the group's chained widgets are solved,
            // otherwise all of the group's widgets. Without bit 32, every group pass uses all
            // children.
            if (hasFlag(32)) {
                if (getHorizontalDimensionBehaviour() == DimensionBehaviour.FIXED
                        && getVerticalDimensionBehaviour() == DimensionBehaviour.FIXED) {
                    ChainGroup group = widgetGroups.get(i);
                    List<ConstraintWidget> chained;
                    // A non-empty chained list from an earlier layout is reused as it stands.
                    if (!group.chained.isEmpty()) {
                        chained = group.chained;
                    } else {
                        // Collect the chained widgets once; everything else is kept as unchained
                        int groupSize = group.widgets.size();
                        for (int j = 0; j < groupSize; j++) {
                            ConstraintWidget widget = group.widgets.get(j);
                            if (!widget.grouped) {
                                group.collectChained((ArrayList) group.chained, widget);
                            }
                        }
                        // unchained becomes the group's widgets minus the chained ones; these are
                        // solved one by one after the passes.
                        group.unchained.clear();
                        group.unchained.addAll(group.widgets);
                        group.unchained.removeAll(group.chained);
                        chained = group.chained;
                    }
                    children = (ArrayList) chained;
                } else {
                    children = (ArrayList) widgetGroups.get(i).widgets;
                }
            }
            resetChainCounters();
            int widgetCount = children.size();
            // Nested WidgetBase children lay out first, so their sizes are known before this
            // container's constraints are built.
            for (int j = 0; j < widgetCount; j++) {
                ConstraintWidget widget = children.get(j);
                if (widget instanceof WidgetBase) {
                    ((WidgetBase) widget).layout();
                }
            }

            int passes = 0;
            layoutEveryComponent = true;
            // Each pass rebuilds the system from scratch and solves it; the loop repeats while a
            // size or behaviour set below requests another pass.
            while (layoutEveryComponent) {
                try {
                    passes++;

                    // Chain counters are zeroed again, so chains recorded in this pass start at
                    // index 0.
                    linearSystem.reset();
                    resetChainCounters();
                    addConstraints(linearSystem);
                    for (int j = 0; j < widgetCount; j++) {
                        children.get(j).addConstraints(linearSystem);
                    }
                    measureChildren(linearSystem);
                    try {
                        // solveMatrix is used only when the system is valid and every row is
                        // already solved; otherwise solveSystem runs with the system's iteration
                        // limit.
                        if (linearSystem.valid) {
                            boolean allRowsSolved = true;
                            for (int j = 0; j < linearSystem.rowCount; j++) {
                                if (!linearSystem.rows[j].solved) {
                                    allRowsSolved = false;
                                    break;
                                }
                            }
                            if (allRowsSolved) {
                                linearSystem.solveMatrix();
                            } else {
                                linearSystem.solveSystem(linearSystem.maxIterations);
                            }
                        } else {
                            linearSystem.solveSystem(linearSystem.maxIterations);
                        }
                        layoutEveryComponent = true;
                    } catch (Exception e) {
                        layoutEveryComponent = true;
                        e.printStackTrace();
                        System.out.println("EXCEPTION : " + e);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    System.out.println("EXCEPTION : " + e);
                }

                if (!layoutEveryComponent) {
                    updateFromSolver(linearSystem);
                    for (int j = 0; j < widgetCount; j++) {
                        ConstraintWidget widget = children.get(j);
                        if (widget.dimensionBehaviours[0] == DimensionBehaviour.MATCH_CONSTRAINT
                                && widget.getWidth() < widget.matchWidth) {
                            ConstraintUtils.flags[2] = true;
                            break;
                        }
                        if (widget.dimensionBehaviours[1] == DimensionBehaviour.MATCH_CONSTRAINT
                                && widget.getHeight() < widget.matchHeight) {
                            ConstraintUtils.flags[2] = true;
                            break;
                        }
                    }
                } else {
                    // flags[2] is shared static state. It is cleared here, then set when any
                    // match-constraint child came out smaller than its matchWidth or matchHeight.
                    ConstraintUtils.flags[2] = false;
                    // This container's values are copied back before each child's.
                    updateFromSolver(linearSystem);
                    int sizeChildren = children.size();
                    for (int j = 0; j < sizeChildren; j++) {
                        ConstraintWidget widget = children.get(j);
                        widget.updateFromSolver(linearSystem);
                        if (widget.dimensionBehaviours[0] == DimensionBehaviour.MATCH_CONSTRAINT
                                && widget.getWidth() < widget.matchWidth) {
                            ConstraintUtils.flags[2] = true;
                        }
                        if (widget.dimensionBehaviours[1] == DimensionBehaviour.MATCH_CONSTRAINT
                                && widget.getHeight() < widget.matchHeight) {
                            ConstraintUtils.flags[2] = true;
                        }
                    }
                }

                // Wrap growth is tried only for a container that wraps in some dimension, at most
                // seven times (passes below 8), and only when a child was too small. Example:
                // children ending at 120 and 200 with minWidth 150 give maxX 200, so a wrap width
                // of 180 grows to 200 and another pass runs.
                if (wrapping && passes < 8 && ConstraintUtils.flags[2]) {
                    int maxX = 0;
                    int maxY = 0;
                    for (int j = 0; j < widgetCount; j++) {
                        ConstraintWidget widget = children.get(j);
                        maxX = Math.max(maxX, widget.x + widget.getWidth());
                        maxY = Math.max(maxY, widget.y + widget.getHeight());
                    }
                    maxX = Math.max(minWidth, maxX);
                    maxY = Math.max(minHeight, maxY);
                    if (originalHorizontalBehaviour == DimensionBehaviour.WRAP_CONTENT && getWidth() < maxX) {
                        setWidth(maxX);
                        dimensionBehaviours[0] = DimensionBehaviour.WRAP_CONTENT;
                        layoutEveryComponent = true;
                        behavioursChanged = true;
                    } else {
                        // A height change below can still request another pass even when the width
                        // did not grow.
                        layoutEveryComponent = false;
                    }
                    if (originalVerticalBehaviour == DimensionBehaviour.WRAP_CONTENT && getHeight() < maxY) {
                        setHeight(maxY);
                        dimensionBehaviours[1] = DimensionBehaviour.WRAP_CONTENT;
                        layoutEveryComponent = true;
                        behavioursChanged = true;
                    }
                } else {
                    layoutEveryComponent = false;
                }
                // A size below the minimum is raised to it, and that dimension becomes FIXED,
                // which forces another pass.
                int newWidth = Math.max(minWidth, getWidth());
                if (newWidth > getWidth()) {
                    setWidth(newWidth);
                    dimensionBehaviours[0] = DimensionBehaviour.FIXED;
                    layoutEveryComponent = true;
                    behavioursChanged = true;
                }
                int newHeight = Math.max(minHeight, getHeight());
                if (newHeight > getHeight()) {
                    setHeight(newHeight);
                    dimensionBehaviours[1] = DimensionBehaviour.FIXED;
                    layoutEveryComponent = true;
                    behavioursChanged = true;
                }
                // Only while nothing has changed yet: a wrap-content size larger than the size
                // layout started with is cut back to it, marked FIXED and flagged as overflow.
                // Example: a start width of 300 and a solved width of 340 give width 300 and
                // horizontalOverflow true.
                if (!behavioursChanged) {
                    if (dimensionBehaviours[0] == DimensionBehaviour.WRAP_CONTENT && width > 0) {
                        if (getWidth() > width) {
                            horizontalOverflow = true;
                            dimensionBehaviours[0] = DimensionBehaviour.FIXED;
                            setWidth(width);
                            layoutEveryComponent = true;
                            behavioursChanged = true;
                        }
                    }
                    if (dimensionBehaviours[1] == DimensionBehaviour.WRAP_CONTENT && height > 0) {
                        if (getHeight() > height) {
                            verticalOverflow = true;
                            dimensionBehaviours[1] = DimensionBehaviour.FIXED;
                            setHeight(height);
                            layoutEveryComponent = true;
                            behavioursChanged = true;
                        }
                    }
                }
            }
            // After the passes, the group solves each of its unchained widgets on its own.
            ChainGroup group = widgetGroups.get(i);
            int sizeUnchained = group.unchained.size();
            for (int j = 0; j < sizeUnchained; j++) {
                group.solve(group.unchained.get(j));
            }
        }
        // Puts back the full children list that bit 32 may have replaced.
        children = widgets;

        // The final size, raised to the minimums, is kept while position and anchors return to
        // what was saved; because the saved size is set first and the new size last, the new one
        // stays.
        if (parent != null) {
            width = Math.max(minWidth, getWidth());
            height = Math.max(minHeight, getHeight());

            Measurer measurer = this.measurer;

            x = measurer.x;
            y = measurer.y;
            setWidth(measurer.width);
            setHeight(measurer.height);

            int p = measurer.anchorInfos.size();

            // Each anchor is reconnected to its saved target with its saved margin, strength and
            // priority.
            for (int i = 0; i < p; i++) {
                Measurer.AnchorInfo info = measurer.anchorInfos.get(i);
                ConstraintAnchor a = getAnchor(info.anchor.type);
                a.connect(info.parent, info.margin, -1, info.strength, info.priority, false);
            }

            width += 0;
            height += 0;

            setWidth(width);
            setHeight(height);
        } else {
            this.x = originalWidth;
            this.y = originalHeight;
        }
        // Behaviours switched to FIXED or WRAP_CONTENT during the passes go back to their
        // originals.
        if (behavioursChanged) {
            dimensionBehaviours[0] = originalHorizontalBehaviour;
            dimensionBehaviours[1] = originalVerticalBehaviour;
        }

        applyCache(linearSystem.cache);
        ConstraintWidget widget = this;
        // Walks up to the outermost WidgetContainer ancestor; only a container with none above it
        // calls applyRootLayout.
        ConstraintWidget p = parent;
        while (p != null) {
            ConstraintWidget next = p.parent;
            if (p instanceof WidgetContainer) {
                widget = p;
            }
            p = next;
        }
        if (this == widget) {
            applyRootLayout();
        }
    }

    /**
     * Add a chain to the constraints.
     *
     * @param c         the widget we are adding to the chains
     * @param direction the direction of the chain, 0 or 1
     */
    public void addChain(ConstraintWidget c, int direction) {
        // Direction 0 records a horizontal chain and 1 a vertical one; any other value is ignored.
        // The array doubles when the next count would reach its length, so with four slots the
        // fourth chain (count 4) grows it to eight before being stored at index 3.
        if (direction == 0) {
            int count = horizontalChainCount + 1;
            if (count >= horizontalChains.length) {
                horizontalChains = Arrays.copyOf(horizontalChains, horizontalChains.length * 2);
            }
            horizontalChains[horizontalChainCount] =
                    new ChainRun(c, 0, inferred);
            horizontalChainCount += 1;
        } else if (direction == 1) {
            int count = verticalChainCount + 1;
            if (count >= verticalChains.length) {
                verticalChains = Arrays.copyOf(verticalChains, verticalChains.length * 2);
            }
            verticalChains[verticalChainCount] =
                    new ChainRun(c, 1, inferred);
            verticalChainCount += 1;
        }
    }

    /**
     * Adds this container and its children to the solver.
     *
     * @param system the linear system
     * @return always true
     */
    public boolean measureChildren(LinearSystem system) {
        // Nested containers that wrap content are added to the solver as FIXED, so their current
        // size is used, and are switched back right after.
        DimensionBehaviour horizontalBehavior = DimensionBehaviour.FIXED;
        DimensionBehaviour verticalBehavior = DimensionBehaviour.FIXED;
        addToSolver(system);
        int children = this.children.size();
        for (int i = 0; i < children; i++) {
            ConstraintWidget child = this.children.get(i);
            if (child instanceof WidgetContainer) {
                DimensionBehaviour widthBehaviour = child.dimensionBehaviours[0];
                DimensionBehaviour heightBehaviour = child.dimensionBehaviours[1];
                if (widthBehaviour == DimensionBehaviour.WRAP_CONTENT) {
                    child.setHorizontalDimensionBehaviour(horizontalBehavior);
                }
                if (heightBehaviour == DimensionBehaviour.WRAP_CONTENT) {
                    child.setVerticalDimensionBehaviour(verticalBehavior);
                }
                child.addToSolver(system);
                if (widthBehaviour == DimensionBehaviour.WRAP_CONTENT) {
                    child.setHorizontalDimensionBehaviour(widthBehaviour);
                }
                if (heightBehaviour == DimensionBehaviour.WRAP_CONTENT) {
                    child.setVerticalDimensionBehaviour(heightBehaviour);
                }
            } else {
                // A non-container child with MATCH_PARENT is pinned by equalities to this
                // container's edges minus its margins, unless this container wraps content in that
                // dimension. Example: width 300 with margins 16 and 24 puts the left edge at 16
                // and the right at 276.
                if (dimensionBehaviours[0] != DimensionBehaviour.WRAP_CONTENT
                        && child.dimensionBehaviours[0] == DimensionBehaviour.MATCH_PARENT) {
                    int left = child.left.margin;
                    int right = getWidth() - child.right.margin;
                    child.left.solverVariable = system.createObjectVariable(child.left);
                    child.right.solverVariable = system.createObjectVariable(child.right);
                    system.addEquality(child.left.solverVariable, left);
                    system.addEquality(child.right.solverVariable, right);
                    child.horizontalResolution = 2;
                    child.setHorizontalBounds(left, right);
                }
                if (dimensionBehaviours[1] != DimensionBehaviour.WRAP_CONTENT
                        && child.dimensionBehaviours[1] == DimensionBehaviour.MATCH_PARENT) {
                    int top = child.top.margin;
                    int bottom = getHeight() - child.bottom.margin;
                    child.top.solverVariable = system.createObjectVariable(child.top);
                    child.bottom.solverVariable = system.createObjectVariable(child.bottom);
                    system.addEquality(child.top.solverVariable, top);
                    system.addEquality(child.bottom.solverVariable, bottom);
                    // The baseline is pinned as well, baselineDistance below the top edge.
                    if (child.baselineDistance > 0 || child.visibility == 8) {
                        child.baseline.solverVariable = system.createObjectVariable(child.baseline);
                        system.addEquality(child.baseline.solverVariable,
                                child.baselineDistance + top);
                    }
                    child.verticalResolution = 2;
                    child.setVerticalBounds(top, bottom);
                }
                child.addToSolver(system);
            }
        }
        // Chains recorded so far are optimized separately for each direction.
        if (horizontalChainCount > 0) {
            ChainOptimizer.optimize(this, system, 0);
        }
        if (verticalChainCount > 0) {
            ChainOptimizer.optimize(this, system, 1);
        }
        return true;
    }

    /**
     * Set the positions the containers origins.
     */
    public void setOriginPositions() {
        // Both anchors are resolved with no target and offset 0.
        ResolutionAnchor left = getAnchor(ConstraintAnchor.AnchorType.LEFT).resolutionAnchor;
        ResolutionAnchor top = getAnchor(ConstraintAnchor.AnchorType.TOP).resolutionAnchor;
        left.resolve(null, 0.0F);
        top.resolve(null, 0.0F);
    }

    /**
     * Returns true if the layout has all bits of the given flag enabled.
     */
    public boolean hasFlag(int flag) {
        // Example with flags 7: hasFlag(4) and hasFlag(6) are true, while hasFlag(8) and
        // hasFlag(12) are false; hasFlag(0) is always true.
        return (this.flags & flag) == flag;
    }

    /**
     * Resets the solver variables of this container and of its children.
     */
    public void resetChildren() {
        // Only direct children are reset here; deeper widgets are not.
        int widgets = children.size();
        resetSolverVariables();
        for (int i = 0; i < widgets; i++) {
            ConstraintWidget widget = children.get(i);
            widget.resetSolverVariables();
        }
    }

    /**
     * Only the counts are zeroed; the arrays keep their size and old entries until addChain
     * overwrites them.
     */
    public final void resetChainCounters() {
        horizontalChainCount = 0;
        verticalChainCount = 0;
    }

    @Override
    public void setOptimizationLevel(int level) {
        // The level is pushed to direct children, and nested containers pass it on through this
        // same override.
        super.setOptimizationLevel(level);

        int widgets = children.size();
        for (int i = 0; i < widgets; i++) {
            ConstraintWidget widget = children.get(i);
            widget.setOptimizationLevel(level);
        }
    }

    @Override
    public void reset() {
        // Clears solver state and groups, so the next layout rebuilds one group from all children,
        // and lets the group loop run again.
        linearSystem.reset();
        widgetGroups.clear();
        stopped = false;
        super.reset();
    }
}
