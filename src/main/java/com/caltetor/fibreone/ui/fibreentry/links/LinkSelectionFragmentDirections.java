/*
 * Builds the navigation request from link selection to the fibre map. The static factory returns a
 * fresh action object, and callers chain setters on it. The navigation component reads getActionId
 * and getArguments when the action is passed to navigate.
 */
package com.caltetor.fibreone.ui.fibreentry.links;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.caltetor.fibreone.R;

/**
 * The actions of fibre_nav's linkSelectionFragment (written as Safe Args would generate them).
 */
public class LinkSelectionFragmentDirections {
  private LinkSelectionFragmentDirections() {
  }

  @NonNull
  public static ActionLinkSelectionFragmentToFibreMapFragment actionLinkSelectionFragmentToFibreMapFragment() {
    return new ActionLinkSelectionFragmentToFibreMapFragment();
  }

  /**
   * Opens fibreMapFragment with the arguments idProjectLocation (default 0) and linkName.
   */
  public static class ActionLinkSelectionFragmentToFibreMapFragment implements NavDirections {
    /**
     * Holds 0 unless setIdProjectLocation is called, since a long field starts at zero.
     */
    private long idProjectLocation;

    @Nullable
    private String linkName;

    @NonNull
    public ActionLinkSelectionFragmentToFibreMapFragment setIdProjectLocation(long idProjectLocation) {
      this.idProjectLocation = idProjectLocation;
      return this;
    }

    @NonNull
    public ActionLinkSelectionFragmentToFibreMapFragment setLinkName(@Nullable String linkName) {
      this.linkName = linkName;
      return this;
    }

    @Override
    public int getActionId() {
      return R.id.action_linkSelectionFragment_to_fibreMapFragment;
    }

    @NonNull
    @Override
    public Bundle getArguments() {
      // A new Bundle is made on each call, so it reflects the setters called so far; linkName is
      // put even when null.
      Bundle args = new Bundle();
      args.putLong("idProjectLocation", idProjectLocation);
      // The key strings must match what the destination reads; FibreMapFragment looks up linkName
      // under this exact name.
      args.putString("linkName", linkName);
      return args;
    }
  }
}
