/*
 * The animateX calls only queue work: each records the holder in a pending list and sets the
 * view's starting state (alpha 0, or a translation that puts it back where it was drawn), then
 * returns true so the list calls runPendingAnimations later. runPendingAnimations starts the
 * removal and addition fades, moving their holders into running lists. It hands moves and each
 * change batch to helper runnables, passing itself along. endAnimation and endAnimations snap
 * queued work to its end state and dispatch the finish callbacks. finishIfIdle reports the end
 * once every pending and running list is empty.
 */
package ixrarex.payment;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;
import android.view.ViewPropertyAnimator;

import java.util.ArrayList;
import java.util.List;

/**
 * Item animator of the lists: removed items fade out, added ones fade in, moved ones slide to
 * their new place and changed ones cross-fade. Animations are queued by the animateX calls and
 * started together by runPendingAnimations.
 */
public class DefaultItemAnimator extends SimpleItemAnimator {

    /**
     * Queues filled by the animateX calls and drained by runPendingAnimations, endAnimation or
     * endAnimations; until drained they keep isRunning true.
     */
    public ArrayList<RecyclerView.ViewHolder> pendingRemovalHolders = new ArrayList<>();
    public ArrayList<RecyclerView.ViewHolder> pendingAdditions = new ArrayList<>();
    public ArrayList<MoveInfo> pendingMoves = new ArrayList<>();
    public ArrayList<ChangeInfo> pendingChanges = new ArrayList<>();

    /**
     * Each change batch started by runPendingAnimations; endAnimation drops a batch once all its
     * ChangeInfos are finished, so an empty batch never stays here.
     */
    public ArrayList<ArrayList<ChangeInfo>> changesPending = new ArrayList<>();

    /** Holders whose animation is running. */
    public ArrayList<RecyclerView.ViewHolder> addAnimations = new ArrayList<>();
    /**
     * In spite of its name, pendingRemovals holds removals whose fade-out has already been started
     * by runPendingAnimations, not queued ones.
     */
    public ArrayList<RecyclerView.ViewHolder> moveAnimations = new ArrayList<>();
    public ArrayList<RecyclerView.ViewHolder> pendingRemovals = new ArrayList<>();
    public ArrayList<RecyclerView.ViewHolder> changeAnimations = new ArrayList<>();

    /**
     * One queued move: fromX and fromY already include any translation the view had, so a move
     * that interrupts another starts from where the view is drawn.
     */
    public static class MoveInfo {
        public RecyclerView.ViewHolder holder;
        public int fromX;
        public int fromY;
        public int toX;
        public int toY;

        MoveInfo(RecyclerView.ViewHolder holder, int fromX, int fromY, int toX, int toY) {
            this.holder = holder;
            this.fromX = fromX;
            this.fromY = fromY;
            this.toX = toX;
            this.toY = toY;
        }
    }

    /**
     * One queued change; endChangeAnimation sets a side to null when that holder is finished and
     * drops the info once both sides are null. newHolder may be null from the start.
     */
    public static class ChangeInfo {
        public RecyclerView.ViewHolder oldHolder;
        public RecyclerView.ViewHolder newHolder;
        public int fromX;
        public int fromY;
        public int toX;
        public int toY;

        ChangeInfo(RecyclerView.ViewHolder oldHolder, RecyclerView.ViewHolder newHolder, int fromX, int fromY, int toX, int toY) {
            this.oldHolder = oldHolder;
            this.newHolder = newHolder;
            this.fromX = fromX;
            this.fromY = fromY;
            this.toX = toX;
            this.toY = toY;
        }
    }

    /**
     * Starts the queues in a fixed order (removals, moves, changes, additions) and empties each,
     * so a holder is started at most once per call.
     */
    @Override
    public void runPendingAnimations() {
        boolean removals = !pendingRemovalHolders.isEmpty();
        boolean moves = !pendingMoves.isEmpty();
        boolean changes = !pendingChanges.isEmpty();
        boolean additions = !pendingAdditions.isEmpty();
        // Nothing queued: returns without touching the helper runnables.
        if (!removals && !moves && !additions && !changes) {
            return;
        }
        for (RecyclerView.ViewHolder holder : pendingRemovalHolders) {
            View view = holder.itemView;
            ViewPropertyAnimator animation = view.animate();
            // The holder is listed as running before start(), so isRunning stays true from the
            // moment the fade begins.
            pendingRemovals.add(holder);
            animation.setDuration(getRemoveDuration()).alpha(0.0F)
                    .setListener(new ItemRemoveAnimatorListener(this, holder, animation, view)).start();
        }
        // Cleared after the loop, not inside it, since removing during the for-each would throw.
        pendingRemovalHolders.clear();
        // The move queue itself is passed, not a copy, and the runnable's run() is called here
        // directly rather than posted; it is called even when no moves are queued.
        new PendingAnimationsRunnable(this, pendingMoves).run();
        if (changes) {
            // A copy, so pendingChanges can be cleared and refilled by later animateChange calls
            // while this batch runs; recording the copy in changesPending lets endAnimation find
            // it.
            ArrayList<ChangeInfo> batch = new ArrayList<>(pendingChanges);
            changesPending.add(batch);
            pendingChanges.clear();
            new PendingAnimationsRunner(this, batch).run();
        }
        for (RecyclerView.ViewHolder holder : pendingAdditions) {
            View view = holder.itemView;
            ViewPropertyAnimator animation = view.animate();
            // Fades from the alpha 0 set in animateAdd up to 1.
            addAnimations.add(holder);
            animation.alpha(1.0F).setDuration(getAddDuration())
                    .setListener(new ViewHolderAnimatorListener(this, holder, view, animation)).start();
        }
        pendingAdditions.clear();
    }

    @Override
    public boolean animateRemove(RecyclerView.ViewHolder holder) {
        // Stops any animation still running on the view before it is queued, so two animators
        // never drive the same view.
        holder.itemView.animate().cancel();
        pendingRemovalHolders.add(holder);
        return true;
    }

    @Override
    public boolean animateAdd(RecyclerView.ViewHolder holder) {
        holder.itemView.animate().cancel();
        // Invisible until runPendingAnimations fades it in.
        holder.itemView.setAlpha(0.0F);
        pendingAdditions.add(holder);
        return true;
    }

    @Override
    public boolean animateMove(RecyclerView.ViewHolder holder, int fromX, int fromY, int toX, int toY) {
        View view = holder.itemView;
        // Example: a view drawn at translationX 10 that layout moves from 0 to 100 gives fromX 10,
        // deltaX 90 and a new translation of -90, so it first appears at 10, where it was.
        fromX += (int) view.getTranslationX();
        fromY += (int) view.getTranslationY();
        view.animate().cancel();
        int deltaX = toX - fromX;
        int deltaY = toY - fromY;
        // No distance to travel: the move is reported finished at once and false tells the list
        // that runPendingAnimations is not needed for it.
        if (deltaX == 0 && deltaY == 0) {
            dispatchMoveFinished(holder);
            return false;
        }
        // The view is drawn at its old place first and slides back to zero translation.
        if (deltaX != 0) {
            view.setTranslationX(-deltaX);
        }
        if (deltaY != 0) {
            view.setTranslationY(-deltaY);
        }
        pendingMoves.add(new MoveInfo(holder, fromX, fromY, toX, toY));
        return true;
    }

    @Override
    public boolean animateChange(RecyclerView.ViewHolder oldHolder, RecyclerView.ViewHolder newHolder, int fromX, int fromY, int toX, int toY) {
        // The same holder on both sides is only a position change.
        if (oldHolder == newHolder) {
            return animateMove(oldHolder, fromX, fromY, toX, toY);
        }
        // Translation and alpha are read before cancel and written back after, so the old view
        // stays drawn where and how it was.
        float translationX = oldHolder.itemView.getTranslationX();
        float translationY = oldHolder.itemView.getTranslationY();
        float alpha = oldHolder.itemView.getAlpha();
        oldHolder.itemView.animate().cancel();
        // Example: fromX 0, toX 50 and an old translation of 5 give deltaX 45, so the new view
        // starts at translation -45, over the old one.
        int deltaX = (int) (toX - fromX - translationX);
        int deltaY = (int) (toY - fromY - translationY);
        oldHolder.itemView.setTranslationX(translationX);
        oldHolder.itemView.setTranslationY(translationY);
        oldHolder.itemView.setAlpha(alpha);
        // Without a new holder only the old side is queued.
        if (newHolder != null) {
            newHolder.itemView.animate().cancel();
            newHolder.itemView.setTranslationX(-deltaX);
            newHolder.itemView.setTranslationY(-deltaY);
            newHolder.itemView.setAlpha(0.0F);
        }
        pendingChanges.add(new ChangeInfo(oldHolder, newHolder, fromX, fromY, toX, toY));
        return true;
    }

    /**
     * Finishes everything queued for this one holder: pending moves, the pending change queue, a
     * queued removal or addition, and any started change batch. Each is snapped to its end state
     * (translation 0, alpha 1) with its finish callback; finishIfIdle then tells the list if
     * nothing is left.
     */
    @Override
    public void endAnimation(RecyclerView.ViewHolder holder) {
        View view = holder.itemView;
        view.animate().cancel();
        // Walked backwards, so remove(i) does not shift an entry that is still to be checked.
        for (int i = pendingMoves.size() - 1; i >= 0; i--) {
            if (pendingMoves.get(i).holder == holder) {
                view.setTranslationY(0.0F);
                view.setTranslationX(0.0F);
                dispatchMoveFinished(holder);
                pendingMoves.remove(i);
            }
        }
        endChangeAnimation(pendingChanges, holder);
        // remove(Object) returns true only when the holder was queued, so the callback is
        // dispatched only for queued work.
        if (pendingRemovalHolders.remove(holder)) {
            view.setAlpha(1.0F);
            dispatchRemoveFinished(holder);
        }
        if (pendingAdditions.remove(holder)) {
            view.setAlpha(1.0F);
            dispatchAddFinished(holder);
        }
        for (int i = changesPending.size() - 1; i >= 0; i--) {
            ArrayList<ChangeInfo> changes = changesPending.get(i);
            endChangeAnimation(changes, holder);
            // An emptied batch is removed, otherwise isRunning would stay true for it.
            if (changes.isEmpty()) {
                changesPending.remove(i);
            }
        }
        finishIfIdle();
    }

    /**
     * For every change in infoList with holder on either side, resets the view, dispatches the
     * finish with oldItem telling which side it was, and clears that side; the info leaves the
     * list only once both sides are cleared.
     */
    private void endChangeAnimation(List<ChangeInfo> infoList, RecyclerView.ViewHolder holder) {
        for (int i = infoList.size() - 1; i >= 0; i--) {
            ChangeInfo info = infoList.get(i);
            boolean oldItem = info.oldHolder == holder;
            if (oldItem || info.newHolder == holder) {
                holder.itemView.setAlpha(1.0F);
                holder.itemView.setTranslationX(0.0F);
                holder.itemView.setTranslationY(0.0F);
                dispatchChangeFinished(holder, oldItem);
                if (oldItem) {
                    info.oldHolder = null;
                } else {
                    info.newHolder = null;
                }
                if (info.oldHolder == null && info.newHolder == null) {
                    infoList.remove(i);
                }
            }
        }
    }

    /**
     * True while any of the nine pending or running lists holds something; a started change batch
     * counts until endAnimation empties and removes it.
     */
    @Override
    public boolean isRunning() {
        return !pendingAdditions.isEmpty() || !pendingChanges.isEmpty() || !pendingMoves.isEmpty()
                || !pendingRemovalHolders.isEmpty() || !moveAnimations.isEmpty() || !pendingRemovals.isEmpty()
                || !addAnimations.isEmpty() || !changeAnimations.isEmpty() || !changesPending.isEmpty();
    }

    /** Tells the list that all animations are over once nothing is pending or running. */
    public void finishIfIdle() {
        if (!isRunning()) {
            dispatchAnimationsFinished();
        }
    }

    /**
     * Finishes all queued moves, removals, additions and changes at once with their callbacks,
     * then cancels the animators already started.
     */
    @Override
    public void endAnimations() {
        for (int i = pendingMoves.size() - 1; i >= 0; i--) {
            MoveInfo item = pendingMoves.remove(i);
            item.holder.itemView.setTranslationY(0.0F);
            item.holder.itemView.setTranslationX(0.0F);
            dispatchMoveFinished(item.holder);
        }
        for (int i = pendingRemovalHolders.size() - 1; i >= 0; i--) {
            dispatchRemoveFinished(pendingRemovalHolders.remove(i));
        }
        for (int i = pendingAdditions.size() - 1; i >= 0; i--) {
            RecyclerView.ViewHolder item = pendingAdditions.remove(i);
            item.itemView.setAlpha(1.0F);
            dispatchAddFinished(item);
        }
        // Each ChangeInfo is ended from both sides; once both are cleared it is removed, and the
        // backward walk keeps the index valid.
        for (int i = pendingChanges.size() - 1; i >= 0; i--) {
            ChangeInfo info = pendingChanges.get(i);
            if (info.oldHolder != null) {
                endChangeAnimation(pendingChanges, info.oldHolder);
            }
            if (info.newHolder != null) {
                endChangeAnimation(pendingChanges, info.newHolder);
            }
        }
        pendingChanges.clear();
        // When only queued work existed, the method ends here; the cancel calls and
        // dispatchAnimationsFinished below run only while started animations remain listed.
        if (!isRunning()) {
            return;
        }
        // Only the animators are cancelled; the running lists themselves are not cleared by this
        // method.
        cancelAll(pendingRemovals);
        cancelAll(moveAnimations);
        cancelAll(addAnimations);
        cancelAll(changeAnimations);
        dispatchAnimationsFinished();
    }

    private void cancelAll(List<RecyclerView.ViewHolder> viewHolders) {
        for (int i = viewHolders.size() - 1; i >= 0; i--) {
            viewHolders.get(i).itemView.animate().cancel();
        }
    }
}
