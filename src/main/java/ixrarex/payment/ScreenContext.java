package ixrarex.payment;

import android.support.v7.app.AppCompatActivity;

/**
 * Root of the app's activities: an AppCompat activity, so that the toolbar screens can install
 * their Toolbar as the support action bar.
 */
public class ScreenContext extends AppCompatActivity {
}
