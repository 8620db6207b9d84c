/*
 * Installs a singleton as the process's default uncaught-exception handler; init must run first to
 * store the context and the previous handler. On a crash it gathers Build fields and reports the
 * cause chain plus those fields through MobclickAgent. When permitted, it writes the same text to
 * a file on external storage, then waits three seconds and kills its own process.
 */
package lover.heart.date.sweet.sweetdate.utils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import android.os.Process
import android.util.Log
import androidx.core.content.ContextCompat
import com.umeng.analytics.MobclickAgent
import java.io.File
import java.io.FileOutputStream
import java.io.PrintWriter
import java.io.StringWriter
import java.io.Writer
import java.text.SimpleDateFormat
import java.util.Date

class CrashHandler private constructor() : Thread.UncaughtExceptionHandler {
    private var context: Context? = null
    private var defaultHandler: Thread.UncaughtExceptionHandler? = null
    /**
     * Filled by collectDeviceInfo. Because it is a map, a second crash overwrites the same keys
     * instead of adding more.
     */
    private val infos = HashMap<String, String>()
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd-HH-mm-ss")


    fun init(context: Context) {
        this.context = context
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler(this)
    }

    override fun uncaughtException(thread: Thread, ex: Throwable) {
        // Falls back to the captured handler only when handleException returns false, which it
        // does just for a null throwable; otherwise this handler ends the process itself.
        if (!handleException(ex) && defaultHandler != null) {
            defaultHandler!!.uncaughtException(thread, ex)
        } else {
            try {
                Thread.sleep(3000)
            } catch (e: InterruptedException) {
                Log.e(TAG, "error : ", e)
            }
            Process.killProcess(Process.myPid())
            System.exit(1)
        }
    }

    /**
     * 自定义错误处理,收集错误信息 发送错误报告等操作均在此完成.
     *
     * @return true:如果处理了该异常信息 否则返回false.
     */
    private fun handleException(ex: Throwable?): Boolean {
        if (ex == null) {
            return false
        }
        // 获取设备参数信息
        collectDeviceInfo(context)
        saveCrashInfo(ex)
        return true
    }

    /**
     * Returns the file name whenever permission is granted and no write error occurs, even if
     * storage isn't mounted and nothing was written; otherwise it returns null. The analytics
     * report is sent first, whatever the permission state.
     */
    private fun saveCrashInfo(ex: Throwable): String? {
        ex.printStackTrace()
        val sb = StringBuffer()
        val result: Writer = StringWriter()
        val printWriter = PrintWriter(result)
        var cause: Throwable? = ex
        // printStackTrace already prints the Caused by sections, so each deeper cause appears
        // again once per level of this loop.
        while (cause != null) {
            cause.printStackTrace(printWriter)
            cause = cause.cause
        }
        printWriter.close()
        val fileStr = result.toString()
        sb.append(fileStr)
        for ((key, value) in infos) {
            sb.append(key + "=" + value + "\n")
        }
        MobclickAgent.reportError(
            context,
            sb.toString()
        )
        return if (ContextCompat.checkSelfPermission(
                context!!,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            try {
                val timestamp = System.currentTimeMillis()
                val time = dateFormat.format(Date())
                // Yields crash-, the formatted local time, a hyphen, epoch milliseconds and .log.
                // The millisecond part separates crashes within the same second.
                val fileName = "crash-$time-$timestamp.log"
                if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
                    val dir =
                        File("/sdcard/crash/")
                    if (!dir.exists()) dir.mkdirs()
                    val fos =
                        FileOutputStream("/sdcard/crash/$fileName")
                    fos.write(sb.toString().toByteArray())
                    fos.close()
                }
                fileName
            } catch (e: Exception) {
                Log.e(TAG, "an error occured while writing file...", e)
                null
            }
        } else {
            null
        }
    }

    /**
     * 收集设备参数信息
     */
    fun collectDeviceInfo(ctx: Context?) {
        infos["versionName"] = "1.0.2"
        infos["versionCode"] = 3.toString()
        // Reads every declared field of android.os.Build reflectively with a null receiver, which
        // works for static fields. Any field that throws is logged and skipped, so the rest are
        // still collected.
        val fields = Build::class.java.declaredFields
        for (field in fields) {
            try {
                field.isAccessible = true
                infos
                    .put(
                        field.name,
                        field[null].toString()
                    )
                Log.d(TAG, field.name + " : " + field[null])
            } catch (e: Exception) {
                Log.e(
                    TAG,
                    "an error occured when collect crash info",
                    e
                )
            }
        }
    }

    companion object {
        private var TAG = "CrashHandler"

        /** 获取CrashHandler实例 ,单例模式.  */
        val instance =
            CrashHandler()
    }

}
