package ie.imobile.extremepush.util;

import android.app.job.JobParameters;
import android.app.job.JobService;

/**
 * Stand-in for the XtremePush SDK's notification image job (the SDK is not served): the job the
 * push notifier schedules for a message's pictures; it fetches nothing and ends at once.
 */
public class ImageHandlerJobService extends JobService {
    @Override
    public boolean onStartJob(JobParameters params) {
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
