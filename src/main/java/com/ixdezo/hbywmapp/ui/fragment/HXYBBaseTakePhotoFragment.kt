/*
 * Lets subclasses get an image either from the camera or from the system content picker, then
 * hands the resulting Uri to setImageResult. showSelectBottomSheet is the entry point: the first
 * item runs the camera permission check and the second runs the storage read check. A permission
 * that is already granted goes straight to openCamera or imagePick; otherwise the matching result
 * launcher asks for it. After a refusal, a dialog pointing to app settings appears only once a
 * persisted first-request flag has been cleared by an earlier refusal. The camera path writes to a
 * FileProvider Uri kept in tempUri, which the TakePicture callback reads back on success.
 */
package com.ixdezo.hbywmapp.ui.fragment

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.viewbinding.ViewBinding
import com.ixdezo.hbywmapp.R
import com.ixdezo.hbywmapp.manager.HXYBSPManager
import com.ixdezo.hbywmapp.utils.HXYBLogger
import com.ixdezo.hbywmapp.view.HXYBBottomSheet
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 封装拍照/从相册获取图片 BaseFragment.
 */
abstract class HXYBBaseTakePhotoFragment<T : ViewBinding> : HXYBBaseFragment<T>() {
    /**
     * Set in openCamera just before the camera is launched, and read back in the TakePicture
     * callback.
     */
    private var tempUri: Uri? = null
    /**
     * Item clicks are matched against these strings, so index 0 must stay the camera label and
     * index 1 the picker label.
     */
    private var bottomSheetContent: ArrayList<String> = arrayListOf()
    /**
     * Launchers are registered during field initialization because AndroidX requires
     * registerForActivityResult to be called before the fragment is started.
     */
    private val takePictureLauncher: ActivityResultLauncher<Uri> = registerForActivityResult(ActivityResultContracts.TakePicture()) { isSuccess ->
        if (isSuccess) {
            // TakePicture only reports success, so the image location comes from the tempUri set
            // in openCamera.
            setImageResult(tempUri)
        }
    }

    /**
     * GetContent gives null when the user cancels, and that null is passed on to setImageResult
     * unchanged.
     */
    private val getImageLauncher: ActivityResultLauncher<String> = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        setImageResult(uri)
    }

    private val checkSDReadLauncher: ActivityResultLauncher<String> = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
        if (isGranted) {
            imagePick()
        } else {
            // The flag defaults to true and is set to false on the first refusal, so the first
            // denial only records it and every later denial shows the settings dialog.
            if (!HXYBSPManager.getInstance().getBoolean(FIRST_REQ_PERMISSION_SD, true)) {
                // 弹窗提示用户打开存储权限.
                val strPermissionAlarm = getString(R.string.hxyb_permission_sd_alarm)
                showSetPermissionDialog(strPermissionAlarm)
            } else {
                HXYBSPManager.getInstance().putBoolean(FIRST_REQ_PERMISSION_SD, false)
            }
        }
    }

    private val checkCameraLauncher: ActivityResultLauncher<String> = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
        if (isGranted) {
            openCamera()
        } else {
            // Same first-refusal flag scheme as the storage launcher, under its own key.
            if (!HXYBSPManager.getInstance().getBoolean(FIRST_REQ_PERMISSION_CAMERA, true)) {
                // 弹窗提示用户打开拍照权限.
                val strPermissionAlarm = getString(R.string.hxyb_permission_camera_alarm)
                showSetPermissionDialog(strPermissionAlarm)
            } else {
                HXYBSPManager.getInstance().putBoolean(FIRST_REQ_PERMISSION_CAMERA, false)
            }
        }
    }

    /**
     * 检查 SDCard 读权限.
     */
    private fun checkSDReadPermission() {
        // 6.0才用动态权限.
        val currentAPIVersion = Build.VERSION.SDK_INT
        // API_VERSION_MINIMUM is 22, so the runtime check runs from API 23 upward; on 22 and below
        // this only logs and the picker is not opened.
        if (currentAPIVersion > API_VERSION_MINIMUM) {
            if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
                // 没有权限，申请权限.
                checkSDReadLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
            } else {
                // 有权限了，去放肆吧.
                imagePick()
                HXYBLogger.i("已经获取了权限")
            }
        } else {
            HXYBLogger.i("这个说明系统版本在6.0之下，不需要动态获取权限。")
        }
    }

    /**
     * 检查相机权限.
     */
    private fun checkCameraPermission() {
        // 6.0才用动态权限.
        val currentAPIVersion = Build.VERSION.SDK_INT
        // Same version gate as checkSDReadPermission; below API 23 the camera is not opened.
        if (currentAPIVersion > API_VERSION_MINIMUM) {
            if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
                // 没有权限，申请权限.
                checkCameraLauncher.launch(Manifest.permission.CAMERA)
            } else {
                // 有权限了，去放肆吧.
                openCamera()
                HXYBLogger.i("已经获取了权限")
            }
        } else {
            HXYBLogger.i("这个说明系统版本在6.0之下，不需要动态获取权限。")
        }
    }

    /**
     * 弹窗提示用户打开对应的权限.
     */
    private fun showSetPermissionDialog(title: String) {
        // OK opens this app's details page in system settings so the user can grant the permission
        // there; cancel does nothing.
        showOkDialog(requireContext(), title, null, {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            // The "package" scheme with this package name targets this app's own details page.
            intent.data = Uri.fromParts("package", requireActivity().packageName, null)
            startActivity(intent)
        }, {})
    }

    /**
     * 子类等待重写配置好需要上传的图片到相应控件显示.
     */
    protected abstract fun setImageResult(uri: Uri?)

    /**
     * 选择图片.
     */
    private fun imagePick() {
        getImageLauncher.launch("image/*")
    }

    /**
     * 调用摄像头.
     */
    private fun openCamera() {
        if (hasSdcard()) {
            // The name is the current time to the second, so two shots taken within the same
            // second get the same file name.
            val imageName = "${SimpleDateFormat("yyyy_MM_dd_HH_mm_ss", Locale.CHINA).format(Date())}.jpg"
            // 外部存储不可用时使用应用内部存储
            val imagePath = if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
                File(requireContext().getExternalFilesDir(null), imageName)
            } else {
                File(requireContext().filesDir, imageName)
            }
            // FileProvider
            val authority = requireContext().packageName + ".provider"
            // 获取一个FileProvider提供的Uri对象
            tempUri = FileProvider.getUriForFile(requireContext(), authority, imagePath)
        }
        // The camera is launched only if some Uri has been set.
        tempUri?.let { takePictureLauncher.launch(it) }
    }

    /**
     * 判断设备是否有SD卡.
     */
    private fun hasSdcard() = Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED

    /**
     * 选择拍照还是从本地获取图片对话框.
     */
    protected fun showSelectBottomSheet() {
        // Filled once per fragment instance, on first use.
        if (bottomSheetContent.isEmpty()) {
            // 需要填充.
            bottomSheetContent.add(getString(R.string.hxyb_take_picture))
            bottomSheetContent.add(getString(R.string.hxyb_pickup_picture))
        }
        // The click listener compares the chosen text with the stored labels; any other value is
        // ignored.
        val bottomSheet = HXYBBottomSheet.getInstance().setContent(null, bottomSheetContent).setOnItemClickListener { name ->
            when (name) {
                bottomSheetContent[0] -> {
                    checkCameraPermission()
                }
                bottomSheetContent[1] -> {
                    checkSDReadPermission()
                }
                else -> {}
            }
        }
        // Shown on the activity's fragment manager, not this fragment's child manager.
        bottomSheet.show(requireActivity().supportFragmentManager)
    }

    companion object {
        /**
         * Runtime permission checks apply only above this API level.
         */
        private const val API_VERSION_MINIMUM = 22
        private const val FIRST_REQ_PERMISSION_SD = "first_req_permission_sd"
        private const val FIRST_REQ_PERMISSION_CAMERA = "first_req_permission_camera"
    }
}
