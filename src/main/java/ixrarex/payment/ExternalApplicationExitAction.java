/*
 * Leaves the external application screen. It marks the registry's external API as not ready,
 * starts OperationActivity as the root of a fresh task, then finishes this activity.
 */
package ixrarex.payment;

import android.content.Intent;

import ru.fenvavo.basempos.transaction.OperationActivity;
import ru.fenvavo.feature.externalapplication.ExternalApiImpl;
import ru.fenvavo.feature.externalapplication.ExternalApplicationActivity;

public class ExternalApplicationExitAction extends TaskAction {

    public final ExternalApplicationActivity activity;

    @Override
    public void execute() {
        final ExternalApiImpl externalApiImpl = (ExternalApiImpl)
            activity.getSessionApp().featureRegistry.getExternalApplication();
        externalApiImpl.ready = false;
        final Intent intent = new Intent(activity, OperationActivity.class);
        // NEW_TASK with CLEAR_TASK removes every activity already in the task, so Back cannot
        // return to the external application screen.
        intent.setFlags(
            Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK
        );
        activity.startActivity(intent);
        activity.finish();
    }

    public ExternalApplicationExitAction(ExternalApplicationActivity activity) {
        this.activity = activity;
    }
}
