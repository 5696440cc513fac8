package com.caltetor.fibreone.ui.fibreentry;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.caltetor.fibreone.R;

/**
 * The actions of fibre_nav's fibreEntryFragment (written as Safe Args would generate them).
 */
public class FibreEntryFragmentDirections {
  private FibreEntryFragmentDirections() {
  }

  public static NavDirections actionFibreEntryFragmentToFibreMapFragment() {
    return new ActionOnlyNavDirections(R.id.action_fibreEntryFragment_to_fibreMapFragment);
  }
}
