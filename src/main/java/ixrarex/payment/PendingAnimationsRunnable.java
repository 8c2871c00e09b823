package ixrarex.payment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewPropertyAnimator;

import java.util.ArrayList;

/**
 * Starts every queued move animation of one group, then removes that group from the animator.
 */
public class PendingAnimationsRunnable implements Runnable {

    public final ArrayList<DefaultAnimator.MoveInfo> pendingMoves;
    public final DefaultAnimator itemAnimator;

    public PendingAnimationsRunnable(DefaultAnimator itemAnimator, ArrayList<DefaultAnimator.MoveInfo> moves) {
        this.itemAnimator = itemAnimator;
        this.pendingMoves = moves;
    }

    @Override
    public void run() {
        for (DefaultAnimator.MoveInfo moveInfo : pendingMoves) {
            RecyclerView.y holder = moveInfo.holder;
            int fromX = moveInfo.fromX;
            int fromY = moveInfo.fromY;
            int toX = moveInfo.toX;
            int toY = moveInfo.toY;
            View view = holder.a;
            int deltaX = toX - fromX;
            int deltaY = toY - fromY;
            // Only axes that moved are animated back to zero translation. For example, a move from
            // (10,5) to (10,20) gives deltaX 0 and deltaY 15, so only translationY animates.
            if (deltaX != 0) {
                view.animate().translationX(0.0F);
            }
            if (deltaY != 0) {
                view.animate().translationY(0.0F);
            }
            ViewPropertyAnimator animation = view.animate();
            // The holder is tracked as moving before start() is called.
            itemAnimator.moveAnimations.add(holder);
            animation.setDuration(itemAnimator.moveDuration)
                    .setListener(new MoveAnimationListener(itemAnimator, holder, deltaX, view, deltaY, animation))
                    .start();
        }
        // Cleared after the loop, because clearing inside it would break the iteration.
        pendingMoves.clear();
        itemAnimator.pendingMoveGroups.remove(pendingMoves);
    }
}
