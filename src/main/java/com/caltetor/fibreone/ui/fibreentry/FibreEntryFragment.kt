/*
 * Entry screen of the fibre flow. It names MainViewModel as its view model type for the base
 * fragment and offers one button that navigates to the fibre map destination through the graph's
 * generated directions.
 */
package com.caltetor.fibreone.ui.fibreentry

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.caltetor.core.ui.BaseFragment
import com.caltetor.core.viewmodel.MainViewModel
import com.caltetor.fibreone.R
import com.caltetor.fibreone.databinding.FragmentFibreEntryBinding

class FibreEntryFragment : BaseFragment<MainViewModel, FragmentFibreEntryBinding>() {
    override fun getViewModel(): Class<MainViewModel> = MainViewModel::class.java

    override fun getLayoutRes(): Int = R.layout.fragment_fibre_entry

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The value this call returns is discarded and dataBinding.root is returned instead, so
        // dataBinding must already be set by the time this call completes.
        super.onCreateView(inflater, container, savedInstanceState)
        dataBinding.button.setOnClickListener {
            findNavController().navigate(FibreEntryFragmentDirections.actionFibreEntryFragmentToFibreMapFragment())
        }
        return dataBinding.root
    }

}
