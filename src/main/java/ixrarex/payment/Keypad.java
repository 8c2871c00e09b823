package ixrarex.payment;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The on-screen numeric keyboard of the amount and PIN screens: it fills an empty layout with
 * rows of keys (1-9, then comma or a blank, 0 and delete) and passes each tap to its listener.
 */
public class Keypad {

    public enum Key2 {
        CODE_1("1"),
        CODE_2("2"),
        CODE_3("3"),
        CODE_4("4"),
        CODE_5("5"),
        CODE_6("6"),
        CODE_7("7"),
        CODE_8("8"),
        CODE_9("9"),
        CODE_0("0"),
        CODE_COMMA(","),
        CODE_BACK("");

        /** The text the key types; empty for delete. */
        public final String value;

        Key2(String value) {
            this.value = value;
        }
    }

    public interface KeyListener {
        void onKey(Key2 key);
    }

    /**
     * Switches the delete key: it is off while there is nothing to delete.
     */
    public interface KeyActions {
        void enable();

        void disable();
    }

    public View backKey;
    public boolean backEnabled = true;

    public final KeyActions actions = new KeyActions() {
        @Override
        public void enable() {
            setBackEnabled(true);
        }

        @Override
        public void disable() {
            setBackEnabled(false);
        }
    };

    public final void setBackEnabled(boolean enabled) {
        backEnabled = enabled;
        if (backKey != null) {
            backKey.setEnabled(enabled);
            backKey.setAlpha(enabled ? 1.0f : 0.4f);
        }
    }

    /**
     * Builds the keys into layout, each row cellSize pixels high; the comma key is there only when
     * showComma is set.
     */
    public void attach(Context context, ViewGroup layout, int cellSize, boolean showComma, final KeyListener listener) {
        Key2[][] rows = {
                {Key2.CODE_1, Key2.CODE_2, Key2.CODE_3},
                {Key2.CODE_4, Key2.CODE_5, Key2.CODE_6},
                {Key2.CODE_7, Key2.CODE_8, Key2.CODE_9},
                {showComma ? Key2.CODE_COMMA : null, Key2.CODE_0, Key2.CODE_BACK}
        };
        layout.removeAllViews();
        for (Key2[] keys : rows) {
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            layout.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, cellSize));
            for (final Key2 key : keys) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f);
                if (key == null) {
                    row.addView(new View(context), params);
                    continue;
                }
                TextView cell = new TextView(context);
                cell.setGravity(Gravity.CENTER);
                cell.setTextSize(24);
                cell.setText(key == Key2.CODE_BACK ? "\u232b" : key.value);
                cell.setClickable(true);
                cell.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.onKey(key);
                    }
                });
                row.addView(cell, params);
                if (key == Key2.CODE_BACK) {
                    backKey = cell;
                }
            }
        }
        setBackEnabled(backEnabled);
    }
}
