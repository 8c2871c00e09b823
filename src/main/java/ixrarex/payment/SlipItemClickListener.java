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
        // The workflow is named by its application id, RID then PIX, as the list shows it; its
        // fields come back through the callback.
        TerminalAidInfo workflow = owner.selectedWorkflow;
        owner.operationActivity.getSessionApp().coreClient.getPaymentView().showMenu(
                (workflow.rid != null ? workflow.rid : "") + (workflow.pix != null ? workflow.pix : ""), callback);
    }
}
