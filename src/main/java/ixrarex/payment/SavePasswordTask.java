/*
 * Saves the given password under serviceSettingsPassword through the repository's
 * PreferenceStore2, applies the edit, then dismisses the activity's progress dialog. The
 * repository must be a StorageAdapter backed by a PreferenceStore2, or the casts fail.
 */
package ixrarex.payment;

public final class SavePasswordTask
        implements Runnable {

    public final RepositoryHolder holder;
    public final String password;
    public final ActivityContext activity;

    @Override
    public final void run() {
        ((PreferenceEditor)((PreferenceStore2)((StorageAdapter)this.holder.repository).dataSource).edit(password, "serviceSettingsPassword", String.class)).editor.apply();
        this.activity.dismissProgressDialog();
    }

    public SavePasswordTask(RepositoryHolder holder, String password, ActivityContext activity) {
        this.holder = holder;
        this.password = password;
        this.activity = activity;
    }
}
