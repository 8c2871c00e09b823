package ixrarex.payment;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Builds the rows of the users list: the users sorted by name, each run of names that start with
 * the same letter under a header with that letter. A search keeps the users whose lower-cased
 * name contains the (already lower-cased) query and shows them without headers.
 */
public class UserFilter {
    /** The screen's activity, whose locale case-folds the names. */
    public Activity activity;

    public List<SizedItem> filter(List<UserItem> users, String query, boolean searching) {
        Locale locale = activity != null
                ? activity.getResources().getConfiguration().locale : Locale.getDefault();
        List<UserItem> matches = new ArrayList<>();
        for (UserItem user : users) {
            String name = user.name != null ? user.name : "";
            if (query == null || query.isEmpty() || name.toLowerCase(locale).contains(query)) {
                matches.add(user);
            }
        }
        final Locale sortLocale = locale;
        Collections.sort(matches, new Comparator<UserItem>() {
            @Override
            public int compare(UserItem a, UserItem b) {
                String left = a.name != null ? a.name.toLowerCase(sortLocale) : "";
                String right = b.name != null ? b.name.toLowerCase(sortLocale) : "";
                return left.compareTo(right);
            }
        });
        List<SizedItem> rows = new ArrayList<>();
        String lastLetter = null;
        for (UserItem user : matches) {
            if (!searching) {
                String letter = user.name == null || user.name.isEmpty()
                        ? "#" : user.name.substring(0, 1).toUpperCase(locale);
                if (!letter.equals(lastLetter)) {
                    rows.add(new HeaderItem(letter));
                    lastLetter = letter;
                }
            }
            rows.add(user);
        }
        return rows;
    }
}
