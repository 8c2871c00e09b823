package ixrarex.payment;

import java.util.ArrayList;

public class ItemNode {
   public ArrayList<TreeItem> children;
   public boolean checked;
   public int depth;
   public boolean expanded = false;
   public int index;
   public boolean leaf;
   public TreeItem parent;
   public boolean selectable;
   public int size;
   public TreeItem tree;
   public TreeItem top;
   public float weight = 0.0F;

   public boolean visible;
   public TreeItem bottom;
   public TreeItem left;
   public TreeItem right;
   public TreeItem baseline;

   /**
    * Only parent, depth and expanded are set here. Other fields keep Java defaults (null, false,
    * 0), and weight stays 0.0.
    */
   public ItemNode(TreeItem item, int depth, boolean expanded) {
      this.parent = item;
      this.depth = depth;
      this.expanded = expanded;
   }
}
