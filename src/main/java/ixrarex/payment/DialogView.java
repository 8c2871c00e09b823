package ixrarex.payment;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A page of a dialog: its layout is inflated into the dialog's container in place of the page
 * shown before, then the page binds its views. openNext moves the dialog to the following page.
 */
public abstract class DialogView {
    public final DialogHost host;
    public final FiscalDialogListener controller;
    public final ViewGroup container;
    public final Context context;
    public final View root;

    public DialogView(DialogHost host, FiscalDialogListener controller, int layoutId, ViewGroup container) {
        this.host = host;
        this.controller = controller;
        this.container = container;
        this.context = container.getContext();
        this.root = LayoutInflater.from(context).inflate(layoutId, container, false);
        container.removeAllViews();
        container.addView(root);
        bindViews();
    }

    /** Finds the page's views in root and sets their listeners. */
    public abstract void bindViews();

    /** Replaces this page with the dialog's next one. */
    public abstract void openNext();

    /** Sets listener on the view id of this page. */
    public void bindClick(int id, View.OnClickListener listener) {
        root.findViewById(id).setOnClickListener(listener);
    }

    /** Closes the dialog this page is shown in, if it is still showing. */
    public void dismiss() {
        Dialog dialog = host.getCurrentDialog();
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
