/*
 * Mutable record of one widget entry. The constructor sets the parent widget, the depth and the
 * expanded flag, and every other field keeps its Java default, so weight starts at 0.0 and the
 * widget links start null.
 */
package ixrarex.payment;

import java.util.ArrayList;

public class ItemNode {
   public ArrayList<ConstraintWidget> children;
   public boolean checked;
   public int depth;
   public boolean expanded = false;
   public int index;
   public boolean leaf;
   public ConstraintWidget parent;
   public boolean selectable;
   public int size;
   public ConstraintWidget tree;
   public ConstraintWidget top;
   public float weight = 0.0F;

   public boolean visible;
   public ConstraintWidget bottom;
   public ConstraintWidget left;
   public ConstraintWidget right;
   public ConstraintWidget baseline;

   public ItemNode(ConstraintWidget item, int depth, boolean expanded) {
      this.parent = item;
      this.depth = depth;
      this.expanded = expanded;
   }
}
