/*
 * Settings screen that wires its row listeners and shows an upgrade hint when Bugly's Beta has
 * upgrade info. It also displays the cache size from SettingViewModel. The view model's LiveData
 * drives the UI through CacheSizeObserver and CleanSuccessObserver, both bound to this activity's
 * lifecycle.
 */
package com.cf.jgpdf.modules.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProviders
import app.setting.CacheSizeObserver
import app.setting.CleanSuccessObserver
import app.setting.UpgradeCheckClickListener
import com.cf.jgpdf.R
import com.cf.jgpdf.common.ui.BaseActivity
import com.cf.jgpdf.databinding.MineActivitySettingBinding
import com.cf.jgpdf.modules.setting.viewmodel.SettingViewModel
import com.tencent.bugly.beta.Beta
import unnamed.SettingClickListener

class SettingActivity : BaseActivity() {

    lateinit var binding: MineActivitySettingBinding
    /**
     * The view model is obtained lazily from ViewModelProviders, so it is created on first use in
     * onCreate and kept across configuration changes.
     */
    val viewModel: SettingViewModel by lazy {
        ViewModelProviders.of(this).get(SettingViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MineActivitySettingBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        binding.titleBar.setTitle(R.string.use_setting)
        binding.titleBar.setBackIcon(SettingClickListener(0, this))
        binding.aboutLayout.setOnClickListener(SettingClickListener(1, this))
        binding.checkUpdateLayout.setOnClickListener(UpgradeCheckClickListener)
        binding.cleanCacheLayout.setOnClickListener(SettingClickListener(2, this))
        binding.tvUpdateTips.visibility =
            if (Beta.getUpgradeInfo() == null) View.GONE else View.VISIBLE
        // Loading starts before the observers attach. LiveData hands its latest value to an
        // observer when it becomes active, so an early result is not lost.
        viewModel.loadCacheSize()
        viewModel.sizeText.observe(this, CacheSizeObserver(this))
        viewModel.clearEnabled.observe(this, CleanSuccessObserver(this))
    }

    companion object
}
