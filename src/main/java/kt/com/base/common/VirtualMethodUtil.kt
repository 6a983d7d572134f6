/*
 * Finds, by reflection, whether the process hosts another application and exposes that
 * application's context, channel string, version code and version name as read-only properties.
 * init must run before any of them is read; until then they hold false, null, 0 and empty strings.
 * The context is resolved first, and every other lookup reads from it.
 */
package kt.com.base.common

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.os.Build
import java.lang.reflect.Method

object VirtualMethodUtil {
    var isInVirtual = false
        private set
    var mainContext: Context? = null
        private set
    var mainVersionCode = 0
        private set
    var mainVersionName = ""
        private set
    var channel: String = ""
        private set

    /**
     * Order matters: the later lookups dereference mainContext, which getMainContext never leaves
     * null because it falls back to the context passed in.
     */
    fun init(context: Context) {
        // 主程序Context
        mainContext = getMainContext(context)
        // 主程序通道号
        channel = getMainChannel(mainContext!!)
        // 主程序VersionCode
        mainVersionCode = getMainVersionCode(mainContext!!)
        // 主程序VersionName
        mainVersionName = getMainVersionName(mainContext!!)
    }

    // 获取主程序Context
    private fun getMainContext(context: Context): Context {
        var context = context
        try {
            // Reads the process-wide application list from the framework's ActivityThread
            // singleton; any reflection failure is caught below and leaves the given context and a
            // false isInVirtual.
            val actThreadClz =
                Class.forName("android.app.ActivityThread")
            val acThread = actThreadClz.getDeclaredMethod("currentActivityThread")
                .invoke(null)
            val listField = actThreadClz.getDeclaredField("mAllApplications")
            listField.isAccessible = true
            val apps = listField[acThread] as ArrayList<Application>
            for (app in apps) {
                if (app.packageName !== context.packageName) {
                    isInVirtual = true
                    // The first application that passes the check becomes the returned context and
                    // marks the process as virtual; later entries are ignored.
                    context = app
                    break
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return context
    }

    // 获取主程序通道号
    private fun getMainChannel(context: Context): String {
        try {
            // Loading goes through the resolved context's class loader; a missing class or method,
            // a failed call or a non-String result all end in an empty string.
            val cls: Class<*> = context.classLoader.loadClass("com.utils.c")
            var method: Method? = null
            try {
                method = cls.getMethod("a", Context::class.java)
            } catch (e: NoSuchMethodException) {
                e.printStackTrace()
            }
            if (method != null) {
                try {
                    return method.invoke(null, context) as String
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
        }
        return ""
    }

    // 获取主程序versionCode
    @SuppressLint("WrongConstant")
    private fun getMainVersionCode(context: Context): Int {
        // On API 28 and above the long version code is truncated to Int.
        return if (Build.VERSION.SDK_INT >= 28) {
            context.packageManager.getPackageInfo(context.packageName, 0).longVersionCode.toInt()
        } else {
            context.packageManager.getPackageInfo(context.packageName, 0).versionCode
        }
    }

    // 获取主程序versionName
    @SuppressLint("WrongConstant")
    private fun getMainVersionName(context: Context): String {
        return context.packageManager.getPackageInfo(context.packageName, 0).versionName
    }
}
