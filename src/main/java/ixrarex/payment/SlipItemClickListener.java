package ixrarex.payment;

import android.view.View;

public final class SlipItemClickListener implements WorkflowListFragment.OnItemLongClickListener {

    public final WorkflowListFragment owner;

    public SlipItemClickListener(WorkflowListFragment owner) {
        this.owner = owner;
    }

    /**
     * Stores the tapped workflow on the owner before the load starts. It shows progress while that
     * workflow loads by id.
     */
    @Override
    public final void onItemClick(View view, int position) {
        owner.selectedWorkflow = owner.workflows.get(position);
        WorkflowListFragment.WorkflowListCallback callback = owner.new WorkflowListCallback();
        owner.operationActivity.showProgressDialog();
        owner.operationActivity.getSessionApp().services.getWorkflowApi().loadWorkflow(owner.selectedWorkflow.id, callback);
    }
}
