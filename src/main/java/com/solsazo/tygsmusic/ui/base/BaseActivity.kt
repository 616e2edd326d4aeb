/*
 * Gives data-bound activities a shared startup and teardown. onCreate records the activity in
 * ActivityStack, inflates getLayoutId into binding, styles the system bars and then runs initView
 * followed by initData. onDestroy removes the activity from the stack and points currentActivity
 * at the last remaining entry. A lazily built LoadingDialog is shared by showProgressDialog and
 * dismissDialog.
 */
package com.solsazo.tygsmusic.ui.base

import android.content.Context
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.TintContextWrapper
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.solsazo.tygsmusic.R
import com.solsazo.tygsmusic.logic.vm.NetViewModel
import com.solsazo.tygsmusic.ui.MainActivity
import com.solsazo.tygsmusic.ui.splash.SplashActivity
import listeners.Analytics
import com.gyf.immersionbar.ImmersionBar
import app.util.ActivityStack
import app.ui.listeners.LoadingDialog

abstract class BaseActivity<T : ViewDataBinding> : AppCompatActivity() {
    val netViewModel: NetViewModel by viewModels()
    lateinit var binding: T

    fun binding() = binding
    val mBinding get() = binding

    val dialog by lazy {
        LoadingDialog(this)
    }

    /**
     * Wraps the incoming context before the base class attaches it; a null context throws at the
     * !! instead of being passed on.
     */
    public override fun attachBaseContext(context: Context?) {
        super.attachBaseContext(TintContextWrapper.wrap(context!!))
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityStack.currentActivity = this
        ActivityStack.activities.add(this)
        val layoutId = getLayoutId()
        // binding has to be assigned before initView and initData run, since reading the lateinit
        // property earlier throws UninitializedPropertyAccessException.
        binding = DataBindingUtil.setContentView(this, layoutId)
        // SplashActivity gets no bar styling at all; MainActivity differs from every other
        // activity only in skipping fitsSystemWindows(true).
        if (this !is SplashActivity) {
            if (this is MainActivity) {
                // 设置窗口栏样式
                val fader = ImmersionBar.with(this)
                fader.statusBarDarkFont(false, 0.2f)
                fader.navigationBarColor(R.color.window_background)
                fader.autoDarkModeEnable(true, 0.2f)
                fader.init()
            } else {
                // 设置窗口栏样式
                val fader = ImmersionBar.with(this)
                fader.statusBarDarkFont(false, 0.2f)
                fader.navigationBarColor(R.color.window_background)
                fader.autoDarkModeEnable(true, 0.2f)
                fader.fitsSystemWindows(true)
                fader.init()
            }
        }

        initView()
        initData()
    }

    public override fun onDestroy() {
        // currentActivity is cleared only when it is this activity, compared by hashCode.
        if (ActivityStack.currentActivity != null) {
            if (this.hashCode() == ActivityStack.currentActivity.hashCode()) {
                ActivityStack.currentActivity = null
            }
        }

        ActivityStack.activities.remove(this)
        // The most recently added remaining activity becomes current; with [A, B, C] and B
        // destroyed, the list becomes [A, C] and C is current. If the list is empty,
        // currentActivity keeps whatever the check above left.
        if (ActivityStack.activities.isNotEmpty()) {
            ActivityStack.currentActivity =
                ActivityStack.activities[ActivityStack.activities.size - 1]
        }
        super.onDestroy()
    }

    public override fun onResume() {
        super.onResume()
        Analytics.onPageStart(this.javaClass.simpleName)
    }

    /** 设置布局 view */
    abstract fun getLayoutId(): Int

    /** 初始化界面 */
    abstract fun initView()

    /** 添加处理数据 */
    abstract fun initData()

    /**
     * 显示等待动画
     *
     * @param cancelable 是否可取消
     */
    fun showProgressDialog(cancelable: Boolean = true) {
        // Dismissing first lets repeated calls reuse the one lazy dialog, and cancelable governs
        // both the back key and outside touches.
        dismissDialog()
        dialog.setCancelable(cancelable)
        dialog.setCanceledOnTouchOutside(cancelable)
        dialog.show()
    }

    /**
     * 关闭等待动画
     */
    fun dismissDialog() {
        // The dialog is dismissed only while showing, and any exception from the check or dismiss
        // is caught and ignored.
        try {
            if (dialog.isShowing) {
                dialog.dismiss()
            }
        } catch (e: Exception) {

        }
    }
}
