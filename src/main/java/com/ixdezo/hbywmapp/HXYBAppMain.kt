/*
 * Application subclass that runs the app's startup wiring and answers the platform queries its
 * AppMainS base asks for. In onCreate it stores itself as the shared instance first, then gives
 * WebView a separate data directory in non-default processes, then builds a Room-backed local
 * source and an API source and hands both to the view-model factory's repository. The base class
 * pulls build constants, settings config, system properties, the phone permission state and the
 * process name through the overrides. getResources also pins the font scale to 1.
 */
package com.ixdezo.hbywmapp

import android.app.ActivityManager
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.webkit.WebView
import com.base.common.AppMainS
import com.base.common.BuildConfig_
import com.base.common.SystemSettingConfig
import com.ixdezo.hbywmapp.api.HXYBMainApiManager
import com.ixdezo.hbywmapp.database.HXYBMainDbManager
import com.ixdezo.hbywmapp.database.HXYBMainRoom
import com.ixdezo.hbywmapp.viewmodel.HXYBViewModelFactory
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

class HXYBAppMain: AppMainS() {
    companion object{
        /**
         * This is set only in onCreate, so calling getAppMain before then throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var instance: HXYBAppMain

        fun getAppMain(): HXYBAppMain {
            return instance
        }
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        // WebView's data directory suffix must be set before any WebView is used in the process,
        // so this runs ahead of data source setup.
        initWebViewDataDirectory()
        initDataSource()
    }

    private fun initDataSource() {
        //创建数据持久层
        val localDataSource = HXYBMainDbManager(HXYBMainRoom(this))
        val netDataSource = HXYBMainApiManager()
        //数据管理类
        HXYBViewModelFactory.getInstance().createRepository(localDataSource, netDataSource)
    }

    override fun initConfig_() {
        BuildConfig_.initBuildConfig(this)//初始化打包环境数据
        // The arguments are positional: version code 262 pairs with version name 2.6.2, followed
        // by the package name and the environment values.
        BuildConfig_.initConfig_(
            262,
            "2.6.2",
            "com.ixdezo.hbywmapp",
            "prd",
            "hxybx",
            "APP_KEY_PLACEHOLDER",
            true,
            "APP_ID_PLACEHOLDER",
            false
        )
    }


    override fun getSystemSettingConfig(): SystemSettingConfig {
        //配置app图标和协议地址
        return SystemSettingConfig(
            R.mipmap.hxyb_ic_logo,
            "cmsid=518423",
            "cmsid=572912",
            "cmsid=518423",
            "cmsid=572915",
            "cmsid=578386")
    }

    override fun getSystemProperty(propName: String?): String? {
        var line: String? = null
        var input: BufferedReader? = null
        try {
            // Runs the getprop shell command and keeps only the first line of its output; an
            // IOException returns null.
            val p = Runtime.getRuntime().exec("getprop $propName")
            input = BufferedReader(InputStreamReader(p.inputStream), 1024)
            line = input.readLine()!!
            input.close()
        } catch (ex: IOException) {
            return null
        } finally {
            if (input != null) {
                try {
                    input.close()
                } catch (e: IOException) {}
            }
        }
        return line

    }

    override fun hasReadPhone(): Boolean {
        var isRead = false
        try {
            // Checks the permission for this app's own package, and any exception counts as not
            // granted.
            if (packageManager.checkPermission(
                    "android.permission.READ_PHONE_STATE",
                    packageName
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                isRead = true
            }
        } catch (e: Exception) {
            isRead = false
        }
        return isRead
    }

    override fun initAppTerminal() {
        // Terminal initialization in the base class is skipped while HXYBConfigType.isLoginTest is
        // on.
        if (!HXYBConfigType.isLoginTest) {
            super.initAppTerminal()
        }
    }

    override fun getResources(): Resources {
        val resources = super.getResources()
        // The system font size setting is ignored by forcing the scale back to 1 on the
        // configuration object the resources return.
        if (null != resources && resources.configuration.fontScale != 1f) {//非默认值
            val configuration: Configuration = resources.configuration
            configuration.fontScale = 1f //设置默认
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                this@HXYBAppMain?.createConfigurationContext(configuration)
            } else {
                // Below Android N the changed configuration is applied to the existing resources
                // in place.
                resources.updateConfiguration(configuration, resources.displayMetrics)
            }
        }
        return resources
    }

    /**
     * 获取当前进程名称
     * @param context
     * @return 进程名称，获取不到时为null
     */
    override fun getProcessName(context: Context?): String? {
        if (context == null) return null
        try {
            val manager = context
                .getSystemService(ACTIVITY_SERVICE) as ActivityManager
            // Finds the entry whose pid matches this process; if none matches, the method returns
            // null.
            for (processInfo in manager.runningAppProcesses) {
                if (processInfo.pid == android.os.Process.myPid()) {
                    return processInfo.processName
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    private fun initWebViewDataDirectory() {
        // WebView.setDataDirectorySuffix exists only from Android P on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                val processName = getProcessName(this)
                // The main process is named after the package and keeps the default directory,
                // while a process such as com.ixdezo.hbywmapp:push gets its own name as the
                // suffix.
                if (processName != null && !packageName.equals(processName)) { //判断不等于默认进程名称
                    WebView.setDataDirectorySuffix(processName)
                }
            }catch (e: java.lang.Exception){
                e.printStackTrace()
            }
        }
    }

    /**
     * 是否可以更改包名
     */
    override fun isChangePackage(): Boolean {
        return true
    }

    /**
     * 是否使用本地的参数进行测试
     */
    override fun setUseLocalConfig_(): Boolean {
        return false
    }
}
