package app.ixrarex.payment;

import android.app.job.JobParameters;
import android.app.job.JobService;

/**
 * A scheduled job service with no work of its own: a started job is already finished, and a
 * stopped one is not rescheduled.
 */
public class BaseJobService extends JobService {

    @Override
    public boolean onStartJob(JobParameters params) {
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
