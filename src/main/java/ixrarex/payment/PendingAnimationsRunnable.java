/*
 * Runs the queued moves of one group in a single pass. Each view is animated back to zero
 * translation on every axis whose position changed, and its holder is recorded before its
 * animation starts.
 */
package ixrarex.payment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewPropertyAnimator;

import java.util.ArrayList;

/**
 * Starts every queued move animation of one group, then empties the group.
 */
public class PendingAnimationsRunnable implements Runnable {

    public final ArrayList<DefaultItemAnimator.MoveInfo> pendingMoves;
    public final DefaultItemAnimator itemAnimator;

    public PendingAnimationsRunnable(DefaultItemAnimator itemAnimator, ArrayList<DefaultItemAnimator.MoveInfo> moves) {
        this.itemAnimator = itemAnimator;
        this.pendingMoves = moves;
    }

    @Override
    public void run() {
        for (DefaultItemAnimator.MoveInfo moveInfo : pendingMoves) {
            RecyclerView.ViewHolder holder = moveInfo.holder;
            int fromX = moveInfo.fromX;
            int fromY = moveInfo.fromY;
            int toX = moveInfo.toX;
            int toY = moveInfo.toY;
            View view = holder.itemView;
            int deltaX = toX - fromX;
            int deltaY = toY - fromY;
            // Example: fromX 100 and toX 40 give deltaX -60, so translationX is animated to 0.
            // When deltaY is 0, translationY is left untouched.
            if (deltaX != 0) {
                view.animate().translationX(0.0F);
            }
            if (deltaY != 0) {
                view.animate().translationY(0.0F);
            }
            ViewPropertyAnimator animation = view.animate();
            // The holder is recorded as moving before start, so it is already tracked when the
            // listener, which also gets both deltas, runs.
            itemAnimator.moveAnimations.add(holder);
            animation.setDuration(itemAnimator.getMoveDuration())
                    .setListener(new ItemAnimatorListener(itemAnimator, holder, deltaX, view, deltaY, animation))
                    .start();
        }
        // Emptied after every move has started, so this group is never started a second time.
        pendingMoves.clear();
    }
}
