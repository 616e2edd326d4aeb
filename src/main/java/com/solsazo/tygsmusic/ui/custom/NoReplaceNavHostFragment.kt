package com.solsazo.tygsmusic.ui.custom

import android.os.Bundle
import androidx.navigation.Navigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import app.ui.listeners.BackStackChangedListener
import app.ui.listeners.NoReplaceFragmentNavigator
import com.solsazo.tygsmusic.R

/**
 * ============================================================================
 * 文件说明：不可替换的 NavHostFragment 容器（NoReplaceNavHostFragment）
 * ----------------------------------------------------------------------------
 * 用途与背景：
 * - 在 Navigation 组件基础上，使用自定义导航器处理 Fragment 导航。
 * - 提供默认容器 ID，便于在未显式设定容器时自动绑定。
 * ----------------------------------------------------------------------------
 * 基本流程与原理：
 * - 替换 `createFragmentNavigator()` 返回自定义的 `NoReplaceFragmentNavigator`。
 * - 在 `onCreate(Bundle)` 中向子 FragmentManager 注册 `BackStackChangedListener`。
 * ============================================================================
 */
class NoReplaceNavHostFragment : NavHostFragment() {

    private var containerId = 0
    @JvmField var lastFragmentCount = 0

    /**
     * 作用：
     * - 创建自定义的 FragmentNavigator，统一由自定义导航器处理导航行为。
     * 参数：
     * - 无（根据当前 Fragment id 与子 FragmentManager 构造导航器）。
     * 返回：
     * - Navigator<out FragmentNavigator.Destination>：自定义导航器实例。
     * 用法与注意事项：
     * - 若 Fragment id 为 0 或 -1，使用默认容器 ID；确保布局中包含该容器。
     */
    override fun createFragmentNavigator(): Navigator<out FragmentNavigator.Destination> {
        // Both 0 and -1 (View.NO_ID) mean the fragment has no usable id. In that case the layout
        // must contain nav_host_fragment_container, or navigation has no container to place
        // fragments in.
        val finalContainerId = if (id == 0 || id == -1)
            R.id.nav_host_fragment_container
        else
            id
        // requireContext throws if this is called while the fragment is detached.
        return NoReplaceFragmentNavigator(requireContext(), childFragmentManager, finalContainerId)
    }

    /**
     * 生命周期：
     * - 在 Fragment 创建时，注册回退栈变化监听器。
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // super.onCreate must run first, because NavHostFragment sets up its controller there. The
        // listener is added on every onCreate, including recreation from saved state.
        super.onCreate(savedInstanceState)
        childFragmentManager.addOnBackStackChangedListener(BackStackChangedListener(this))
    }

}
