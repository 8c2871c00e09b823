/*
 * Holds the views of one item layout: the root ConstraintLayout, primary and secondary buttons,
 * and an image.
 */
package ixrarex.payment;

import android.support.constraint.ConstraintLayout;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public final class ViewHolder2 {
    public final Button primaryButton;
    public final Button secondaryButton;
    public final ImageView imageView;
    public final ConstraintLayout root;

    /**
     * The TextView argument is accepted, but no field keeps it.
     */
    public ViewHolder2(ConstraintLayout root, Button primaryButton, ImageView imageView, Button secondaryButton, TextView textView) {
        this.root = root;
        this.primaryButton = primaryButton;
        this.imageView = imageView;
        this.secondaryButton = secondaryButton;
    }
}
