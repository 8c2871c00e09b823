/*
 * Runs one SvgListHandler callback chosen by kind: 0 calls onEmpty, 1 calls onLoaded, and any
 * other value throws a NullPointerException through throw null.
 */
package ixrarex.payment;

public final class RunnableTask implements Runnable {
   public final int kind;
   public final Object owner;

   public RunnableTask(int kind, Object owner) {
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final void run() {
      int kind = this.kind;
      if (kind == 0) {
         ((SvgListHandler) this.owner).onEmpty.get();
      } else {
         if (kind != 1) {
            throw null;
         }

         ((SvgListHandler) this.owner).onLoaded.get();
      }

   }
}
