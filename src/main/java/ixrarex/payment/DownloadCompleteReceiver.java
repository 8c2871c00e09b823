/*
 * Waits for the download manager's completion broadcast, looks up the download with the stored id,
 * and reports success or failure before running the finish action. The constructor does not take
 * downloadId, so it must be assigned before the broadcast arrives.
 */
package ixrarex.payment;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;

public class DownloadCompleteReceiver extends BroadcastReceiver {

    /**
     * Zero until assigned. The query filters on this id alone.
     */
    public long downloadId;
    public DownloadManager downloadManager;
    public DownloadCallback onSuccess;
    public Runnable onFinished;

    public DownloadCompleteReceiver(DownloadManager downloadManager, DownloadCallback onSuccess, Runnable onFinished) {
        this.downloadManager = downloadManager;
        this.onSuccess = onSuccess;
        this.onFinished = onFinished;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Any other broadcast action is ignored, and onFinished does not run for it.
        if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(action)) {
            DownloadManager.Query query = new DownloadManager.Query();
            query.setFilterById(downloadId);
            Cursor c = downloadManager.query(query);
            // An empty cursor means no row exists for this id, and it is reported as a failure.
            if (c.moveToFirst()) {
                int columnIndex = c.getColumnIndex(DownloadManager.COLUMN_STATUS);
                if (DownloadManager.STATUS_SUCCESSFUL == c.getInt(columnIndex)) {
                    onSuccess.onSuccess();
                } else {
                    onSuccess.onFailure();
                }
            } else {
                onSuccess.onFailure();
            }
            // The cursor is closed after the result is reported and before onFinished runs.
            c.close();
            onFinished.run();
        }
    }


}
