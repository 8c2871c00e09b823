/*
 * Runnable that goes through the shared-element views. Each view with a transition name is renamed
 * to the key of the map entry whose value equals that name. A named view that matches no value
 * gets a null name, and views without a name are skipped. The transitionHelper argument is not
 * kept.
 */
package ixrarex.payment;

import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

public class TransitionNameRestorer implements Runnable {
    public final ArrayList sharedElements;
    public final Map nameMapping;

    public TransitionNameRestorer(TransitionSupport transitionHelper, ArrayList sharedElements, Map nameMapping) {
        this.sharedElements = sharedElements;
        this.nameMapping = nameMapping;
    }

    @Override
    public void run() {
        int size = this.sharedElements.size();
        for (int i = 0; i < size; i++) {
            // Every element must be a View, or this cast throws.
            View view = (View) this.sharedElements.get(i);
            // Touching the map initializes ViewCompatHelper.
            WeakHashMap<View, ViewAnimation> animations = ViewCompatHelper.animatorMap;
            String transitionName = view.getTransitionName();
            if (transitionName != null) {
                String previousName = null;
                // Linear scan of the entries. When several keys map to the same name, the first in
                // iteration order wins. For example, with {a=x, b=x} in that order, a view named x
                // becomes a.
                Iterator<Map.Entry> iterator = nameMapping.entrySet().iterator();
                while (true) {
                    if (iterator.hasNext()) {
                        Map.Entry entry = iterator.next();
                        if (transitionName.equals(entry.getValue())) {
                            previousName = (String) entry.getKey();
                            break;
                        }
                    } else {
                        break;
                    }
                }
                // previousName is still null when no entry matched, so the view's transition name
                // is cleared.
                view.setTransitionName(previousName);
            }
        }
    }
}
