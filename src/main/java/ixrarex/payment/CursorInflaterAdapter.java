/*
 * CursorAdapter base that builds every new row view by inflating one layout resource, and leaves
 * binding cursor data to subclasses.
 */
package ixrarex.payment;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;

public abstract class CursorInflaterAdapter extends CursorAdapter {

    public LayoutInflater inflater;
    public int layoutId;
    public int initialLayout;

    @Deprecated
    public CursorInflaterAdapter(Context context, int layoutId, Cursor c, boolean autoRequery) {
        // The argument c is handed to the superclass.
        super(context, c, autoRequery);
        this.layoutId = layoutId;
        this.initialLayout = layoutId;
        inflater = (LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        // attachToRoot is false so the adapter's list adds the view itself, while passing parent
        // still lets the layout's params resolve against it.
        return inflater.inflate(initialLayout, parent, false);
    }

}
