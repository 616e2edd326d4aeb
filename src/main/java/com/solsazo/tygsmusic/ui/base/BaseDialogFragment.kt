/*
 * Gives data-bound dialog fragments a shared lifecycle. onCreate applies CommonDialogStyle,
 * onCreateView inflates getLayoutId into binding, and onViewCreated runs initView then initData.
 * When isFullScreen is true, onStart pins the dialog window to the bottom at full width. show
 * reports the simple class name to Analytics, and onResume reports it to Firebase. A lazy
 * LoadingDialog backs showDialog and dismissDialog.
 */
package com.solsazo.tygsmusic.ui.base

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import com.google.firebase.analytics.FirebaseAnalytics
import com.solsazo.tygsmusic.R
import com.solsazo.tygsmusic.logic.vm.NetViewModel
import com.solsazo.tygsmusic.ui.karaoke.KaraokePlayFragment
import listeners.Analytics
import app.ui.listeners.LoadingDialog

abstract class BaseDialogFragment<T : ViewDataBinding> : DialogFragment() {
    val netViewModel: NetViewModel by viewModels()
    lateinit var binding: T

    fun binding() = binding
    val mBinding get() = binding

    /**
     * Built on first use through requireContext(), which throws IllegalStateException if the
     * fragment is not attached at that moment.
     */
    val loadingDialog by lazy {
        LoadingDialog(requireContext())
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Logs once per show call, after the show transaction is requested.
        super.show(manager, tag)
        Analytics.onPageStart(this.javaClass.simpleName)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before the dialog is created, for it to take effect.
        setStyle(STYLE_NORMAL, R.style.CommonDialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false because the fragment manager adds the returned root itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        return binding.root
    }

    /**
     * By default only KaraokePlayFragment is treated as full screen; subclasses may override this.
     */
    open fun isFullScreen() = this is KaraokePlayFragment

    override fun onStart() {
        super.onStart()
        if (isFullScreen()) {
            // If the dialog or its window is null, nothing changes. The edited attributes must be assigned
            // back to take effect.
            val params = dialog?.window?.attributes
            params?.gravity = Gravity.BOTTOM
            params?.height = ViewGroup.LayoutParams.WRAP_CONTENT
            params?.width = ViewGroup.LayoutParams.MATCH_PARENT
            dialog?.window?.attributes = params
        }
    }

    /** 设置布局 view */
    abstract fun getLayoutId(): Int

    /** 初始化控件 物件 */
    abstract fun initView(view: View, savedInstanceState: Bundle?)

    /** 添加处理资料 */
    abstract fun initData()

    /** 初始化顺序 view -> data */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initView(view, savedInstanceState)
        initData()
    }

    /**顯示等待動畫*/
    fun showDialog(cancelable: Boolean) {
        // Same pattern as the activity: any showing loader is dismissed, then its cancel rules are
        // set before showing again.
        dismissDialog()
        loadingDialog.setCancelable(cancelable)
        loadingDialog.setCanceledOnTouchOutside(cancelable)
        loadingDialog.show()
    }

    /**
     * 关闭等待动画
     */
    fun dismissDialog() {
        try {
            if (loadingDialog.isShowing) {
                loadingDialog.dismiss()
            }
        } catch (e: Exception) {
        }
    }

    override fun onResume() {
        super.onResume()
        val mFirebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())
        // The event name embeds the class name, so a subclass named FooDialog logs
        // "click_fm_show_FooDialog" with no parameter bundle.
        mFirebaseAnalytics.logEvent("click_fm_show_${this.javaClass.simpleName}", null)
    }

}
