/*
 * Shows an update prompt for an AppVersion passed in the arguments, lists its description lines,
 * and on confirmation asks for the install-packages permission before downloading the APK and
 * handing it to the installer. The dialog must be built through newInstance so that initialize can
 * read the bean back. initialize wires both buttons. The permission grant swaps the button bar for
 * the progress area and calls createDownloadTask, whose listener drives the progress bar and then
 * dismisses. When isForce is "1", refusing the permission or a failed download closes every
 * activity through ActivityManager.
 */
package com.cydenex.wanwujie.cport.dialog

import android.Manifest
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloader
import com.garvetra.base.utils.ActivityManager
import com.garvetra.base.utils.download.FileDownloadManager
import com.garvetra.base.utils.download.IntentUtils
import com.wb.base.manager.download.StorageUtil
import com.cydenex.wanwujie.cport.AppContext
import com.cydenex.wanwujie.cport.R
import com.cydenex.wanwujie.cport.bean.AppVersion
import com.cydenex.wanwujie.cport.utils.click
import java.io.File

/**
 * 应用更新
 */
class CheckUpdateDialog : BaseDialogFragment() {

    companion object {

        const val KEY_VERSION_BEAN = "key_version_bean"

        /**
         * Stores the bean under KEY_VERSION_BEAN so initialize can read it back; a dialog created
         * without this factory has a null bean and dismisses itself.
         */
        fun newInstance(bean: AppVersion): CheckUpdateDialog {
            val args = Bundle()
            args.putSerializable(KEY_VERSION_BEAN, bean)
            val fragment = CheckUpdateDialog()
            fragment.arguments = args
            return fragment
        }

    }

    /**
     * Set in initialize from the arguments, then read by createDownloadTask and the denial
     * callback for the download URL, the version name and the isForce flag.
     */
    private var bean: AppVersion? = null

    override fun getLayoutId(): Int {
        return R.layout.dialog_app_update
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (!isAdded) return
        // The empty ColorDrawable replaces the default window background, and the wrap-content
        // size lets the layout set the dialog's own dimensions.
        dialog?.window?.setBackgroundDrawable(ColorDrawable())
        dialog?.window?.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)
    }

    override fun initialize() {
        bean = arguments?.getSerializable(KEY_VERSION_BEAN) as AppVersion?
        if (bean == null) {
            dismiss()
            return
        }
        bean?.let {
            requireView().findViewById<TextView>(R.id.mTvTitle).text = "应用更新"
            var content = ""
            // Each description entry becomes one line, e.g. ["Fix bug","New page"] gives "Fix
            // bug\nNew page\n"; a null or empty list leaves the content blank.
            if (it.versionDescriptionList != null && it.versionDescriptionList!!.size > 0) {
                for (i in it.versionDescriptionList!!) {
                    content += "$i\n"
                }
            }
            requireView().findViewById<TextView>(R.id.mTvContent).text = content
            // isForce is compared as the string "1"; any other value, including empty or null, is
            // handled as an optional update.
            if ("1" == it.isForce) {
                // 1:强制更新
                requireView().findViewById<TextView>(R.id.mTvLeft).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.mTvLeft).click {
                    dismiss() // 关闭当前
                    ActivityManager.getInstance().finishAllActivity()
                }
            } else {
                requireView().findViewById<TextView>(R.id.mTvLeft).text = "继续使用"
                requireView().findViewById<TextView>(R.id.mTvLeft).click {
                    dismiss()
                }
            }
            requireView().findViewById<TextView>(R.id.mTvRight).click {
                XXPermissions.with(activity)
                    .permission(Manifest.permission.REQUEST_INSTALL_PACKAGES) // 申请安装包权限
                    .request(object : OnPermissionCallback {
                        override fun onGranted(granted: MutableList<String>, all: Boolean) {
                            requireView().findViewById<LinearLayout>(R.id.mLLBottom).visibility = View.GONE // 下载时隐藏
                            requireView().findViewById<LinearLayout>(R.id.mLLProgress).visibility = View.VISIBLE
                            // Here it is the clicked right button, which is hidden so the download
                            // cannot be started a second time.
                            it.visibility = View.GONE
                            createDownloadTask()
                        }

                        override fun onDenied(denied: MutableList<String>, quick: Boolean) {
                            dismissAllowingStateLoss()
                            ToastUtils.showShort("您未授权，无法为您更新应用")
                            // During a forced update, refusing the permission closes every
                            // activity instead of letting the user continue.
                            if ("1" == bean?.isForce) ActivityManager.getInstance().finishAllActivity()
                        }
                    })
            }

        }
    }

    /**
     * 创建下载任务
     */
    fun createDownloadTask() {
        bean?.run {
            // File(...).name keeps only the last path segment of "<versionName>.apk", so the file
            // always lands directly in the download folder.
            val apkFileName: String = File("$versionName.apk").name
            val savePath: String = StorageUtil.getAppUpdateCacheDirectory(AppContext.getInstance()) + File.separator + "download" + File.separator + apkFileName
            FileDownloadManager.download(context, url, savePath, object : FileDownloadManager.SimpleDownloadListener() {
                override fun progress(task: BaseDownloadTask?, soFarBytes: Long, totalBytes: Long) {
                    // The percentage of bytes received so far, e.g. 512 of 2048 bytes gives 25.
                    val progress = (soFarBytes * 100.0f / totalBytes).toInt()
                    requireView().findViewById<ProgressBar>(R.id.mProgressBar).progress = progress
                    requireView().findViewById<TextView>(R.id.mTvProgress).text = "更新进度：$progress%"
                }

                override fun completed(task: BaseDownloadTask?) {
                    dismissAllowingStateLoss()
                    // 下载完成安装APP
                    IntentUtils.startInstall(context, File(savePath))
                }

                override fun error(task: BaseDownloadTask?, e: Throwable?) {
                    if (e != null) e.printStackTrace()
                    LogUtils.e("------------ error  ${e?.message}")
                    // Clears the task's record and its partial file at savePath, so a later
                    // attempt starts from the beginning.
                    task?.let { FileDownloader.getImpl().clear(task.id, savePath) } //下载失败删除文件
                    dismissAllowingStateLoss()
                    if ("1" == isForce) ActivityManager.getInstance().finishAllActivity()
                }
            }).start()
        }
    }

}
