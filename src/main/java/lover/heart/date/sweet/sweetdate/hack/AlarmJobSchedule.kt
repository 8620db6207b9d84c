/*
 * A job service that, each time its job runs, schedules the same job again for five to ten seconds
 * later, so the job repeats for as long as the system keeps running it. The other lifecycle
 * callbacks only log.
 */
package lover.heart.date.sweet.sweetdate.hack

import android.app.job.JobInfo
import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.app.job.JobService
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.util.Log
import lover.heart.date.sweet.sweetdate.utils.DebugLog

class AlarmJobSchedule : JobService() {


    companion object {
        private var TAG = AlarmJobSchedule::class.java.getSimpleName()
    }

    override fun onCreate() {
        super.onCreate()
        Log.d(TAG, "===onCreate===")
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.d(TAG, "===onDestroy===")
    }

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        Log.d(TAG, "===onStartCommand===")
        // START_STICKY only matters if the service is also started with startService; a job
        // scheduler start does not go through this method.
        return START_STICKY
    }

    /**
     * Scheduling with the fixed id 123 replaces any pending job that has the same id, so only one
     * follow-up job is queued: at least 5000 ms from now, forced by 10000 ms, with a linear 3000
     * ms backoff, and not kept across reboots.
     */
    override fun onStartJob(params: JobParameters): Boolean {
        Log.d(TAG, "===onStartJob===")
        var jobScheduler = getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
        val serviceComponent = ComponentName(this, AlarmJobSchedule::class.java)
        jobScheduler.schedule(
            JobInfo.Builder(123, serviceComponent).setMinimumLatency(5 * 1000)
                .setOverrideDeadline(10 * 1000)
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                .setRequiresCharging(false).setRequiresDeviceIdle(false).setPersisted(false)
                .setBackoffCriteria(3000,JobInfo.BACKOFF_POLICY_LINEAR)
                .build()
        )
        DebugLog.log("Alarm JobSchedule start")
        // Returning true marks the job as still running; since jobFinished is never called, the
        // system keeps it open until it stops the job itself.
        return true
    }

    override fun onStopJob(params: JobParameters): Boolean {
        Log.d(TAG, "===onStopJob===")
        // Returning false asks the system not to retry this run; the next run depends only on the
        // job scheduled in onStartJob.
        return false
    }

    override fun onTaskRemoved(rootIntent: Intent) {
        super.onTaskRemoved(rootIntent)
        Log.d(TAG, "onTaskRemoved: ")
    }
}
