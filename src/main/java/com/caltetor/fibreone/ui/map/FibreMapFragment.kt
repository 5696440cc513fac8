package com.caltetor.fibreone.ui.map

import android.os.Bundle
import android.view.View
import com.caltetor.core.ui.BaseFragment
import com.caltetor.core.viewmodel.MainViewModel
import com.caltetor.fibreone.R
import com.caltetor.fibreone.databinding.FragmentFibreMapBinding

/**
 * The fibre map of one link: fragment_fibre_map holds a SupportMapFragment, and the link's name
 * (fibre_nav argument linkName, absent when opened from FibreEntryFragment) becomes the title.
 */
class FibreMapFragment : BaseFragment<MainViewModel, FragmentFibreMapBinding>() {
    override fun getViewModel(): Class<MainViewModel> = MainViewModel::class.java

    override fun getLayoutRes(): Int = R.layout.fragment_fibre_map

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.getString("linkName")?.let { lifecycleActivity?.title = it }
    }
}
