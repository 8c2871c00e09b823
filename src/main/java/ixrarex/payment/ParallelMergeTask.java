/*
 * Merges two sorted runs of source into buffer from destStart as a counted fork-join task. The
 * runs are [leftStart, leftStart+leftLength) and [rightStart, rightStart+rightLength). While the
 * longer run has more than highIndex elements, the task splits that run at its middle and
 * binary-searches the other run for the matching split point. It then forks a child for both upper
 * parts and keeps the lower parts for itself. What remains is merged sequentially, and completion
 * is signalled through tryPropagateComplete.
 */
package ixrarex.payment;

import java.util.Comparator;

public final class ParallelMergeTask<T> extends CountedTask<Void> {
    public final T[] source;
    public final T[] buffer;
    public final int leftStart;
    public final int leftLength;
    public final int rightStart;
    public final int rightLength;
    public final int destStart;
    public final int highIndex;
    /**
     * Both runs must already be sorted by this comparator.
     */
    public Comparator<? super T> comparator;

    public ParallelMergeTask(CountedTask<?> parent, T[] source, T[] buffer, int leftStart, int leftLength, int rightStart, int rightLength, int destStart, int highIndex, Comparator<? super T> comparator) {
        super(parent);
        this.source = source;
        this.buffer = buffer;
        this.leftStart = leftStart;
        this.leftLength = leftLength;
        this.rightStart = rightStart;
        this.rightLength = rightLength;
        this.destStart = destStart;
        this.highIndex = highIndex;
        this.comparator = comparator;
    }

    @Override
    public final void compute() {
        Comparator<? super T> comparator = this.comparator;
        T[] source = this.source;
        T[] buffer = this.buffer;
        int leftStart = this.leftStart;
        int leftLength = this.leftLength;
        int rightStart = this.rightStart;
        int rightLength = this.rightLength;
        int destStart = this.destStart;
        int highIndex = this.highIndex;

        // A null array or comparator, or any negative start, stops the task before any work is
        // done.
        if (source == null || buffer == null || leftStart < 0 || rightStart < 0 || destStart < 0 || comparator == null) {
            throw new IllegalStateException();
        }

        while (true) {
            if (leftLength >= rightLength) {
                // Runs of at most highIndex elements are no longer split but merged directly
                // below.
                if (leftLength <= highIndex) {
                    break;
                }

                int leftMid = leftLength >>> 1;
                T pivot = source[leftStart + leftMid];
                int rightMid = rightLength;
                int rightLow = 0;

                while (rightLow < rightMid) {
                    int middle = rightLow + rightMid >>> 1;
                    // Lower-bound search: rightMid ends at the first right element not less than
                    // the pivot. Example: leftLength 8 gives leftMid 4; with a right run of
                    // [1,3,5,7] and a pivot of 5, rightMid ends at 2.
                    if (comparator.compare(pivot, source[rightStart + middle]) <= 0) {
                        rightMid = middle;
                    } else {
                        rightLow = middle + 1;
                    }
                }

                // The child starts writing at destStart + leftMid + rightMid because exactly that
                // many smaller elements come before it. In the example that offset is destStart +
                // 6.
                ForkTask<Void> task = new ParallelMergeTask<>(this, source, buffer, leftStart + leftMid, leftLength - leftMid, rightStart + rightMid, rightLength - rightMid, destStart + leftMid + rightMid, highIndex, comparator);
                // The pending count is raised before the fork so that it already covers the child
                // when the child runs.
                addToPending(1);
                task.fork();
                leftLength = leftMid;
                rightLength = rightMid;
            } else {
                if (rightLength <= highIndex) {
                    break;
                }

                int rightMid = rightLength >>> 1;
                T pivot = source[rightStart + rightMid];
                int leftMid = leftLength;
                int leftLow = 0;

                while (leftLow < leftMid) {
                    int middle = leftLow + leftMid >>> 1;
                    // Mirror of the search above, with the pivot taken from the right run's middle
                    // and searched for in the left run.
                    if (comparator.compare(pivot, source[leftStart + middle]) <= 0) {
                        leftMid = middle;
                    } else {
                        leftLow = middle + 1;
                    }
                }

                ForkTask<Void> task = new ParallelMergeTask<>(this, source, buffer, leftStart + leftMid, leftLength - leftMid, rightStart + rightMid, rightLength - rightMid, destStart + leftMid + rightMid, highIndex, comparator);
                addToPending(1);
                task.fork();
                leftLength = leftMid;
                rightLength = rightMid;
            }
        }

        int leftEnd = leftLength + leftStart;
        int rightEnd = rightLength + rightStart;

        while (leftStart < leftEnd && rightStart < rightEnd) {
            T leftValue = source[leftStart];
            T rightValue = source[rightStart];
            T destValue;
            // On ties the left element is taken, so equal elements keep their left-before-right
            // order.
            if (comparator.compare(leftValue, rightValue) <= 0) {
                ++leftStart;
                destValue = leftValue;
            } else {
                ++rightStart;
                destValue = rightValue;
            }

            buffer[destStart++] = destValue;
        }

        // After the loop at most one run has elements left; they are already sorted and copied in
        // one block.
        if (rightStart < rightEnd) {
            System.arraycopy(source, rightStart, buffer, destStart, rightEnd - rightStart);
        } else if (leftStart < leftEnd) {
            System.arraycopy(source, leftStart, buffer, destStart, leftEnd - leftStart);
        }

        this.tryPropagateComplete();
    }
}
