/*
 * Fills one list row from a SiteEntity. It sets texts for site id or location alias, nominal L2
 * division, project location name, distance and rollout region, the visibility of the details
 * control, a secondary text and the distance label, and a danger-or-active background behind the
 * distance. setItem, or setVariable with the item id, stores the entity, sets dirty bit 0x1 and
 * requests a rebind. executeBindings snapshots and clears the flags under the lock, reads each
 * getter once, derives the values and writes the views in one pass. getLocationAlias is read only
 * when getSiteId is null, signalled through local bit 0x8.
 */
package com.caltetor.fibreone.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.caltetor.core.databinding.TextBinding;
import com.caltetor.fibreone.BR;
import com.caltetor.fibreone.R;

public class ItemLinkSelectionListBindingImpl extends ItemLinkSelectionListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views 9 and 10 have ids but no bound expressions. Listing them here lets mapBindings
        // place them in those slots by id.
        sViewsWithIds.put(R.id.rightSection, 9);
        sViewsWithIds.put(R.id.arrowIndicator, 10);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView7;

    public ItemLinkSelectionListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots, indices 0 to 10, and the constructor reads every one of them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemLinkSelectionListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[8]
            );
        // Clearing each bound view's tag removes the marker mapBindings used to find it. The views
        // found by id in slots 9 and 10 are not touched here.
        this.btnDetails.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.rolloutRegion.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial flags with 0x2, so the first executeBindings recomputes
        // every view even before setItem is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidate bit. Together with 0x1 it forms the 0x3 mask that
                // gates all recomputation in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            // A non-null value of another type throws ClassCastException. A null value passes, and
            // the row then shows defaults.
            setItem((com.caltetor.data.local.entity.projectone.SiteEntity) variable);
        }
        else {
            variableSet = false;
        }
            // False tells the caller that this layout has no variable with that id.
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.caltetor.data.local.entity.projectone.SiteEntity Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding hear about the new item first. requestRebind then schedules
        // executeBindings instead of running it immediately.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the flags under one lock means a setItem that lands during this
            // pass sets a fresh bit and triggers another pass, so the change is not lost.
            mDirtyFlags = 0;
        }
        // Reading mItem once keeps every value in this pass from the same entity, even if setItem
        // runs meanwhile.
        com.caltetor.data.local.entity.projectone.SiteEntity item = mItem;
        android.graphics.drawable.Drawable itemActiveMbackgroundAndroidColorTransparent = null;
        boolean itemIsDistanceEnabled = false;
        boolean itemSiteIdTextSiteNull = false;
        java.lang.String itemLocationAliasMbtnDetailsAndroidStringLinkSelectionListItemDetailsLinkIdMSiteIdMProjectIdMProjectLocationIdMboundView5AndroidStringLinkSelectionListItemDetailsLinkIdMSiteMboundView2AndroidStringLinkSelectionListItemDetailsLinkIdMCustomerMrolloutRegionAndroidStringLinkSelectionListItemDetailsLinkIdMRolloutMboundView4AndroidStringLinkSelectionListItemDetailsLinkIdMProjectLocationName = null;
        java.lang.String itemDistanceDisplay = null;
        boolean itemLocationIdLong0 = false;
        int itemIsDistanceEnabledIntViewVISIBLEIntViewGONE = 0;
        int mboundView5AndroidColorColorDangerItemIsLongDistanceIntMboundView5AndroidColorColorActiveItemIsLongDistance = 0;
        java.lang.String itemSiteIdText = null;
        java.lang.String itemLocationAlias = null;
        boolean itemIsLongDistance = false;
        java.lang.String itemSiteIdTextSiteIdLocationAliasIntMboundView1SetVisibilityMboundView1AndroidStringNullableItemIdLocationGONEViewVISIBLE = null;
        boolean itemLocationIdLong0TextUtilsIsEmptyItemProjectLocationName = false;
        int mboundView3AndroidVisibilityItemLocationIdLong0TextUtilsIsEmptyItemProjectLocationNameIntMboundView3SetVisibilityMboundView3AndroidStringNullableItemProjectNameViewGONEViewVISIBLE = 0;
        long itemLocationIdLong = 0L;
        java.lang.String itemProjectLocationName = null;
        int itemLocationIdLong0Int = 0;
        java.lang.String itemLocationAliasMbtnDetailsAndroidStringLinkSelectionListItemDetailsLinkIdMSiteIdMProjectIdMProjectLocationId = null;

        // With a null item the getters are skipped, so strings stay null, booleans stay false and
        // the location id stays 0. The results are then: distance label GONE, details GONE, and
        // view 3 GONE because TextUtils.isEmpty(null) is true.
        if ((dirtyFlags & 0x3L) != 0) {
            if(item != null) {
                // read item.getRolloutRegion()
                itemLocationAliasMbtnDetailsAndroidStringLinkSelectionListItemDetailsLinkIdMSiteIdMProjectIdMProjectLocationIdMboundView5AndroidStringLinkSelectionListItemDetailsLinkIdMSiteMboundView2AndroidStringLinkSelectionListItemDetailsLinkIdMCustomerMrolloutRegionAndroidStringLinkSelectionListItemDetailsLinkIdMRolloutMboundView4AndroidStringLinkSelectionListItemDetailsLinkIdMProjectLocationName = item.getRolloutRegion();
                // read item.getIdProjectLocation()
                itemLocationIdLong = item.getIdProjectLocation();
                // read item.isDistanceEnabled()
                itemIsDistanceEnabled = item.isDistanceEnabled();
                // read item.getNominalL2Division()
                itemProjectLocationName = item.getNominalL2Division();
                // read item.getSiteId()
                itemSiteIdText = item.getSiteId();
                // read item.getDistanceDisplay()
                itemDistanceDisplay = item.getDistanceDisplay();
                // read item.getProjectLocationName()
                itemLocationAlias = item.getProjectLocationName();
                // read item.isLongDistance()
                itemIsLongDistance = item.isLongDistance();
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemIsDistanceEnabled) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemIsLongDistance) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


            // read item.getIdProjectLocation() > 0
            itemLocationIdLong0 = (itemLocationIdLong) > (0L);
            // read itemIsDistanceEnabled ? View.VISIBLE : View.GONE
            itemIsDistanceEnabledIntViewVISIBLEIntViewGONE = ((itemIsDistanceEnabled) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read itemSiteIdText == null
            itemSiteIdTextSiteNull = (itemSiteIdText) == (null);
            // read TextUtils.isEmpty(itemLocationAlias)
            itemLocationIdLong0TextUtilsIsEmptyItemProjectLocationName = android.text.TextUtils.isEmpty(itemLocationAlias);
            // read item.isLongDistance() ? @color/colorDanger : @color/colorActive
            mboundView5AndroidColorColorDangerItemIsLongDistanceIntMboundView5AndroidColorColorActiveItemIsLongDistance = ((itemIsLongDistance) ? (getColorFromResource(mboundView5, R.color.colorDanger)) : (getColorFromResource(mboundView5, R.color.colorActive)));
            if((dirtyFlags & 0x3L) != 0) {
                if(itemLocationIdLong0) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            // Picks the branch of siteId == null ? locationAlias : siteId. Bit 0x8 marks the null
            // case so the alias is fetched below, and bit 0x4 marks the other case.
            if((dirtyFlags & 0x3L) != 0) {
                if(itemSiteIdTextSiteNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemLocationIdLong0TextUtilsIsEmptyItemProjectLocationName) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


            // read item.getIdProjectLocation() > 0 ? View.VISIBLE : View.GONE
            itemLocationIdLong0Int = ((itemLocationIdLong0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read TextUtils.isEmpty(item.getProjectLocationName()) ? View.GONE : View.VISIBLE
            mboundView3AndroidVisibilityItemLocationIdLong0TextUtilsIsEmptyItemProjectLocationNameIntMboundView3SetVisibilityMboundView3AndroidStringNullableItemProjectNameViewGONEViewVISIBLE = ((itemLocationIdLong0TextUtilsIsEmptyItemProjectLocationName) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // getLocationAlias runs only on the null-site-id branch. For example, siteId null with
        // alias "A1" sets 0x8, reads "A1" and shows it in view 1. siteId "S9" sets 0x4, skips the
        // read and shows "S9".
        if ((dirtyFlags & 0x8L) != 0) {

                // This guard is needed because 0x8 is also set when item itself is null, since
                // siteId then stays null.
                if (item != null) {
                    // read item.getLocationAlias()
                    itemLocationAliasMbtnDetailsAndroidStringLinkSelectionListItemDetailsLinkIdMSiteIdMProjectIdMProjectLocationId = item.getLocationAlias();
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {

                // read item.getSiteId() == null ? (item.getLocationAlias()) : (item.getSiteId())
                itemSiteIdTextSiteIdLocationAliasIntMboundView1SetVisibilityMboundView1AndroidStringNullableItemIdLocationGONEViewVISIBLE = ((itemSiteIdTextSiteNull) ? (itemLocationAliasMbtnDetailsAndroidStringLinkSelectionListItemDetailsLinkIdMSiteIdMProjectIdMProjectLocationId) : (itemSiteIdText));
        }
        // Every view is rewritten whenever the entity changes or everything is invalidated. No
        // field has its own dirty bit.
        if ((dirtyFlags & 0x3L) != 0) {

            // The details control shows only for a project location id above 0. For example, 0
            // gives GONE and 5 gives VISIBLE.
            this.btnDetails.setVisibility(itemLocationIdLong0Int);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemSiteIdTextSiteIdLocationAliasIntMboundView1SetVisibilityMboundView1AndroidStringNullableItemIdLocationGONEViewVISIBLE);
            // This view shows the value returned by getNominalL2Division.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemProjectLocationName);
            // View 3 gets only its visibility here. That visibility follows the same project
            // location name that view 4 shows: GONE when the name is null or empty.
            this.mboundView3.setVisibility(mboundView3AndroidVisibilityItemLocationIdLong0TextUtilsIsEmptyItemProjectLocationNameIntMboundView3SetVisibilityMboundView3AndroidStringNullableItemProjectNameViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, itemLocationAlias);
            // getColorFromResource resolved the colour through view 5's context. The int is
            // wrapped as a ColorDrawable, so the background is colorDanger for long distances and
            // colorActive otherwise.
            itemActiveMbackgroundAndroidColorTransparent = androidx.databinding.adapters.Converters.convertColorToDrawable(mboundView5AndroidColorColorDangerItemIsLongDistanceIntMboundView5AndroidColorColorActiveItemIsLongDistance);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView5, itemActiveMbackgroundAndroidColorTransparent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, itemDistanceDisplay);
            // Text and background are applied before visibility and regardless of it, so a hidden
            // label still carries current values.
            this.mboundView5.setVisibility(itemIsDistanceEnabledIntViewVISIBLEIntViewGONE);
            // Receives the whole entity, null included, rather than a derived string.
            TextBinding.setLength(this.mboundView7, item);
            // Rollout region text, which was read from getRolloutRegion into the long-named local
            // above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rolloutRegion, itemLocationAliasMbtnDetailsAndroidStringLinkSelectionListItemDetailsLinkIdMSiteIdMProjectIdMProjectLocationIdMboundView5AndroidStringLinkSelectionListItemDetailsLinkIdMSiteMboundView2AndroidStringLinkSelectionListItemDetailsLinkIdMCustomerMrolloutRegionAndroidStringLinkSelectionListItemDetailsLinkIdMRolloutMboundView4AndroidStringLinkSelectionListItemDetailsLinkIdMProjectLocationName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
        flag 2 (0x4L): item.getSiteId() == null ? (item.getLocationAlias()) : (item.getSiteId())
        flag 3 (0x8L): item.getSiteId() == null ? (item.getLocationAlias()) : (item.getSiteId())
        flag 4 (0x10L): item.isDistanceEnabled() ? View.VISIBLE : View.GONE
        flag 5 (0x20L): item.isDistanceEnabled() ? View.VISIBLE : View.GONE
        flag 6 (0x40L): item.getIdProjectLocation() > 0 ? View.VISIBLE : View.GONE
        flag 7 (0x80L): item.getIdProjectLocation() > 0 ? View.VISIBLE : View.GONE
        flag 8 (0x100L): item.isLongDistance() ? @color/colorDanger : @color/colorActive
        flag 9 (0x200L): item.isLongDistance() ? @color/colorDanger : @color/colorActive
        flag 10 (0x400L): TextUtils.isEmpty(item.getProjectLocationName()) ? View.GONE : View.VISIBLE
        flag 11 (0x800L): TextUtils.isEmpty(item.getProjectLocationName()) ? View.GONE : View.VISIBLE
    flag mapping end*/
}
