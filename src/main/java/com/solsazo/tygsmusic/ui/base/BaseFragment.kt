/*
 * Gives data-bound fragments inside a navigation graph a shared setup. onCreateView inflates
 * getLayoutId into binding, and onViewCreated calls initView then initData. Each onResume
 * re-applies dark status-bar text and logs the page to Analytics. A lazily built LoadingDialog is
 * shared by showDialog and dismissDialog, and navigateUp delegates to the NavController.
 */
package com.solsazo.tygsmusic.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.solsazo.tygsmusic.logic.vm.NetViewModel
import com.solsazo.tygsmusic.ui.home.EmptyFragment
import listeners.Analytics
import com.gyf.immersionbar.ImmersionBar
import app.ui.listeners.LoadingDialog

abstract class BaseFragment<T : ViewDataBinding> : Fragment() {
    lateinit var binding: T

    fun binding() = binding
    val mBinding get() = binding
    /**
     * Created on first access through requireContext(), so the fragment must be attached by then.
     */
    val dialog by lazy {
        LoadingDialog(requireContext())
    }
    val netViewModel: NetViewModel by viewModels()
    fun model() = netViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        // A clickable root consumes touches so they do not reach views beneath it; only
        // EmptyFragment leaves its root non-clickable.
        binding.root.isClickable = this !is EmptyFragment
        return binding.root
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

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this fragment restores its bar style after another
        // screen has changed it.
        val fader = ImmersionBar.with(this)
        fader.statusBarDarkFont(true, 0.2f)
        fader.init()

        Analytics.onPageStart(this.javaClass.simpleName)
    }

    open fun navigateUp() {
        // Open so subclasses can change back behaviour; findNavController throws if the fragment
        // is not hosted by a NavController.
        findNavController().navigateUp()
    }

    /**顯示等待動畫*/
    fun showDialog(cancelable: Boolean) {
        // The loader is dismissed first, so the new cancelable settings apply to a fresh show.
        dismissDialog()
        dialog.setCancelable(cancelable)
        dialog.setCanceledOnTouchOutside(cancelable)
        dialog.show()
    }

    /**
     * 关闭等待动画
     */
    fun dismissDialog() {
        try {
            if (dialog.isShowing) {
                dialog.dismiss()
            }
        } catch (e: Exception) {

        }
    }
}
