/*
 * Binds the fault-report form layout to its views. The root coordinator layout, a container, a
 * popup panel, a toolbar and fourteen included form-field bindings are each bound to a field.
 * Pending work is tracked in one long bitmask, mDirtyFlags, guarded by synchronized(this). Bits
 * 0–13 record changes in each included binding, bit 14 records a new showPopupContent value, and
 * bit 15 requests a full rebind. executeBindings takes and clears that mask, sets the popup's
 * visibility and, on a full rebind, every field's label, hint and required or read-only flag, then
 * runs the included bindings. invalidateAll, hasPendingBindings and setLifecycleOwner each also
 * pass on to all fourteen includes.
 */
package com.ralrimex.assetone.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralrimex.assetone.BR;
import com.ralrimex.assetone.R;

/**
 * Holds one included binding per form field, plus the popup visibility driven by the single
 * showPopupContent variable.
 */
public class ActivityCreateFaultReportBindingImpl extends ActivityCreateFaultReportBinding {

    /**
     * Describes which slots of the bindings array are filled by included layouts, so mapBindings
     * inflates them as child bindings instead of plain views.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that carry an id but no binding expression; only the toolbar is listed.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 18 is the size of the bindings array: slot 0 is the root, 1 the inner LinearLayout, 2
        // the container RelativeLayout, 3–16 the fourteen includes and 17 the toolbar.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(18);
        // The first argument 1 says the includes are children of the view in slot 1. The three
        // arrays must line up index by index: slot 7 gets the textarea layout, which the
        // constructor casts to IncludeFormFieldTypeTextareaBinding for reportNoteGroup.
        sIncludes.setIncludes(1, 
            new String[] {"include_form_field_type_select", "include_form_field_type_select", "include_form_field_type_select", "include_form_field_type_select", "include_form_field_type_textarea", "include_form_field_type_text", "include_form_field_type_select", "include_form_field_type_text", "include_form_field_type_text", "include_form_field_type_number", "include_form_field_type_select", "include_form_field_type_text", "include_form_field_type_text", "include_form_field_type_number"},
            new int[] {3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16},
            new int[] {R.layout.include_form_field_type_select, R.layout.include_form_field_type_select, R.layout.include_form_field_type_select, R.layout.include_form_field_type_select, R.layout.include_form_field_type_textarea, R.layout.include_form_field_type_text, R.layout.include_form_field_type_select, R.layout.include_form_field_type_text, R.layout.include_form_field_type_text, R.layout.include_form_field_type_number, R.layout.include_form_field_type_select, R.layout.include_form_field_type_text, R.layout.include_form_field_type_text, R.layout.include_form_field_type_number});
        sViewsWithIds = new android.util.SparseIntArray();
        // Puts the toolbar in the last slot, 17, so the constructor can cast bindings[17] to
        // Toolbar.
        sViewsWithIds.put(R.id.toolbar, 17);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout boundView1;

    /**
     * Walks the root view once with mapBindings to fill an 18-slot array, then passes it to the
     * private constructor that sorts the slots into fields.
     */
    public ActivityCreateFaultReportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the filled slot array. Each cast must match the type that sIncludes and
     * sViewsWithIds put in that slot, or a ClassCastException is thrown here.
     */
    private ActivityCreateFaultReportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 14 is the number of observed local fields, one per include. Their ids 0–13 are the cases
        // handled by onFieldChange. The argument order follows the superclass constructor's
        // parameters, not the slot order; for example, bindings[6] is passed third and
        // bindings[16] fourth.
        super(bindingComponent, root, 14
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.ralrimex.assetone.databinding.IncludeFormFieldTypeSelectBinding) bindings[6]
            , (com.ralrimex.assetone.databinding.IncludeFormFieldTypeNumberBinding) bindings[16]
            , (com.ralrimex.assetone.databinding.IncludeFormFieldTypeTextBinding) bindings[15]
            , (com.ralrimex.assetone.databinding.IncludeFormFieldTypeSelectBinding) bindings[13]
            , (com.ralrimex.assetone.databinding.IncludeFormFieldTypeTextBinding) bindings[14]
            , (com.ralrimex.assetone.databinding.IncludeFormFieldTypeTextareaBinding) bindings[7]
            , (com.ralrimex.assetone.databinding.IncludeFormFieldTypeSelectBinding) bindings[5]
            , (com.ralrimex.assetone.databinding.IncludeFormFieldTypeNumberBinding) bindings[12]
            , (com.ralrimex.assetone.databinding.IncludeFormFieldTypeTextBinding) bindings[11]
            , (com.ralrimex.assetone.databinding.IncludeFormFieldTypeSelectBinding) bindings[9]
            , (com.ralrimex.assetone.databinding.IncludeFormFieldTypeTextBinding) bindings[10]
            , (com.ralrimex.assetone.databinding.IncludeFormFieldTypeSelectBinding) bindings[3]
            , (com.ralrimex.assetone.databinding.IncludeFormFieldTypeSelectBinding) bindings[4]
            , (com.ralrimex.assetone.databinding.IncludeFormFieldTypeTextBinding) bindings[8]
            , (androidx.appcompat.widget.Toolbar) bindings[17]
            );
        // The tag is cleared after the view has been found, so it starts out with no tag.
        this.container.setTag(null);
        // The inner LinearLayout has no field in the superclass, so it is kept here; it is the
        // parent of every included form field.
        this.boundView1 = (android.widget.LinearLayout) bindings[1];
        this.boundView1.setTag(null);
        this.popupContent.setTag(null);
        // Registers each include as a child of this binding. The fourteen calls must cover every
        // include field set by the super call.
        setContainedBinding(this.reasonFormRequestGroup);
        setContainedBinding(this.replacementAssetQuantityGroup);
        setContainedBinding(this.replacementAssetTagGroup);
        setContainedBinding(this.replacementPartNumberGroup);
        setContainedBinding(this.replacementSerialNumberGroup);
        setContainedBinding(this.reportNoteGroup);
        setContainedBinding(this.requestTypeGroup);
        setContainedBinding(this.returnAssetQuantityGroup);
        setContainedBinding(this.returnAssetTagGroup);
        setContainedBinding(this.returnPartNumberGroup);
        setContainedBinding(this.returnSerialNumberGroup);
        setContainedBinding(this.shipFromGroup);
        setContainedBinding(this.shipToGroup);
        setContainedBinding(this.shipmentTypeGroup);
        // Attaches this binding to the root view, so the binding can later be found from the view.
        setRootTag(root);
        // Sets the full-rebind bit and schedules the first bind, so the form gets its labels and
        // popup visibility without any outside setter call.
        invalidateAll();
    }

    /**
     * Forces a full rebind of this binding and of every included field binding.
     */
    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, so any earlier bits are dropped. Bit 15 (0x8000) alone is
        // enough, because it passes both the 0xc000 visibility test and the 0x8000 static-text
        // test in executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x8000L;
        }
        // The includes are invalidated outside the lock, so their own state is handled without
        // holding this binding's monitor.
        shipFromGroup.invalidateAll();
        shipToGroup.invalidateAll();
        requestTypeGroup.invalidateAll();
        reasonFormRequestGroup.invalidateAll();
        reportNoteGroup.invalidateAll();
        shipmentTypeGroup.invalidateAll();
        returnPartNumberGroup.invalidateAll();
        returnSerialNumberGroup.invalidateAll();
        returnAssetTagGroup.invalidateAll();
        returnAssetQuantityGroup.invalidateAll();
        replacementPartNumberGroup.invalidateAll();
        replacementSerialNumberGroup.invalidateAll();
        replacementAssetTagGroup.invalidateAll();
        replacementAssetQuantityGroup.invalidateAll();
        // Schedules executeBindings once, after the parent and all includes have been marked
        // dirty.
        requestRebind();
    }

    /**
     * Reports whether this binding or any include still has unbound changes, stopping at the first
     * one found.
     */
    @Override
    public boolean hasPendingBindings() {
        // Only the read of mDirtyFlags is locked, matching the writers that change it under the
        // same monitor.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (shipFromGroup.hasPendingBindings()) {
            return true;
        }
        if (shipToGroup.hasPendingBindings()) {
            return true;
        }
        if (requestTypeGroup.hasPendingBindings()) {
            return true;
        }
        if (reasonFormRequestGroup.hasPendingBindings()) {
            return true;
        }
        if (reportNoteGroup.hasPendingBindings()) {
            return true;
        }
        if (shipmentTypeGroup.hasPendingBindings()) {
            return true;
        }
        if (returnPartNumberGroup.hasPendingBindings()) {
            return true;
        }
        if (returnSerialNumberGroup.hasPendingBindings()) {
            return true;
        }
        if (returnAssetTagGroup.hasPendingBindings()) {
            return true;
        }
        if (returnAssetQuantityGroup.hasPendingBindings()) {
            return true;
        }
        if (replacementPartNumberGroup.hasPendingBindings()) {
            return true;
        }
        if (replacementSerialNumberGroup.hasPendingBindings()) {
            return true;
        }
        if (replacementAssetTagGroup.hasPendingBindings()) {
            return true;
        }
        if (replacementAssetQuantityGroup.hasPendingBindings()) {
            return true;
        }
        // Returns false only when this binding's mask is zero and all fourteen includes report
        // nothing pending.
        return false;
    }

    /**
     * Generic entry point for setting a variable by its BR id. Only BR.showPopupContent is
     * accepted; any other id returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.showPopupContent == variableId) {
            // The value must be a non-null Boolean, because it is unboxed into the boolean
            // parameter of setShowPopupContent.
            setShowPopupContent((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the value, marks bit 14 (0x4000), tells observers of the showPopupContent property,
     * and schedules a rebind that updates only the popup visibility.
     */
    @Override
    public void setShowPopupContent(boolean ShowPopupContent) {
        // The field is written outside the lock; executeBindings reads it after taking the mask,
        // so the latest value written before that read is the one applied.
        this.mShowPopupContent = ShowPopupContent;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(BR.showPopupContent);
        super.requestRebind();
    }

    /**
     * Passes the owner on to each include so LiveData expressions inside them follow the same
     * lifecycle as this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        shipFromGroup.setLifecycleOwner(lifecycleOwner);
        shipToGroup.setLifecycleOwner(lifecycleOwner);
        requestTypeGroup.setLifecycleOwner(lifecycleOwner);
        reasonFormRequestGroup.setLifecycleOwner(lifecycleOwner);
        reportNoteGroup.setLifecycleOwner(lifecycleOwner);
        shipmentTypeGroup.setLifecycleOwner(lifecycleOwner);
        returnPartNumberGroup.setLifecycleOwner(lifecycleOwner);
        returnSerialNumberGroup.setLifecycleOwner(lifecycleOwner);
        returnAssetTagGroup.setLifecycleOwner(lifecycleOwner);
        returnAssetQuantityGroup.setLifecycleOwner(lifecycleOwner);
        replacementPartNumberGroup.setLifecycleOwner(lifecycleOwner);
        replacementSerialNumberGroup.setLifecycleOwner(lifecycleOwner);
        replacementAssetTagGroup.setLifecycleOwner(lifecycleOwner);
        replacementAssetQuantityGroup.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when an observed local field reports a change. The localFieldId, 0–13, picks the
     * include, and its handler sets that include's dirty bit. Any other id returns false, meaning
     * nothing was marked.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeReturnSerialNumberGroup((com.ralrimex.assetone.databinding.IncludeFormFieldTypeTextBinding) object, fieldId);
            case 1 :
                return onChangeReplacementPartNumberGroup((com.ralrimex.assetone.databinding.IncludeFormFieldTypeSelectBinding) object, fieldId);
            case 2 :
                return onChangeReturnAssetQuantityGroup((com.ralrimex.assetone.databinding.IncludeFormFieldTypeNumberBinding) object, fieldId);
            case 3 :
                return onChangeReasonFormRequestGroup((com.ralrimex.assetone.databinding.IncludeFormFieldTypeSelectBinding) object, fieldId);
            case 4 :
                return onChangeShipFromGroup((com.ralrimex.assetone.databinding.IncludeFormFieldTypeSelectBinding) object, fieldId);
            case 5 :
                return onChangeShipToGroup((com.ralrimex.assetone.databinding.IncludeFormFieldTypeSelectBinding) object, fieldId);
            case 6 :
                return onChangeShipmentTypeGroup((com.ralrimex.assetone.databinding.IncludeFormFieldTypeTextBinding) object, fieldId);
            case 7 :
                return onChangeRequestTypeGroup((com.ralrimex.assetone.databinding.IncludeFormFieldTypeSelectBinding) object, fieldId);
            case 8 :
                return onChangeReplacementAssetQuantityGroup((com.ralrimex.assetone.databinding.IncludeFormFieldTypeNumberBinding) object, fieldId);
            case 9 :
                return onChangeReportNoteGroup((com.ralrimex.assetone.databinding.IncludeFormFieldTypeTextareaBinding) object, fieldId);
            case 10 :
                return onChangeReplacementAssetTagGroup((com.ralrimex.assetone.databinding.IncludeFormFieldTypeTextBinding) object, fieldId);
            case 11 :
                return onChangeReturnAssetTagGroup((com.ralrimex.assetone.databinding.IncludeFormFieldTypeTextBinding) object, fieldId);
            case 12 :
                return onChangeReplacementSerialNumberGroup((com.ralrimex.assetone.databinding.IncludeFormFieldTypeTextBinding) object, fieldId);
            case 13 :
                return onChangeReturnPartNumberGroup((com.ralrimex.assetone.databinding.IncludeFormFieldTypeSelectBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Handles a change in returnSerialNumberGroup. Only a change reported as BR._all (the whole
     * object) marks bit 0; a change of any single property is ignored and returns false.
     */
    private boolean onChangeReturnSerialNumberGroup(com.ralrimex.assetone.databinding.IncludeFormFieldTypeTextBinding ReturnSerialNumberGroup, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as the handler above, for the replacement part number select field, using bit 1.
     */
    private boolean onChangeReplacementPartNumberGroup(com.ralrimex.assetone.databinding.IncludeFormFieldTypeSelectBinding ReplacementPartNumberGroup, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for the return asset quantity number field, using bit 2.
     */
    private boolean onChangeReturnAssetQuantityGroup(com.ralrimex.assetone.databinding.IncludeFormFieldTypeNumberBinding ReturnAssetQuantityGroup, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeReasonFormRequestGroup(com.ralrimex.assetone.databinding.IncludeFormFieldTypeSelectBinding ReasonFormRequestGroup, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for the ship-from select field, using bit 4.
     */
    private boolean onChangeShipFromGroup(com.ralrimex.assetone.databinding.IncludeFormFieldTypeSelectBinding ShipFromGroup, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShipToGroup(com.ralrimex.assetone.databinding.IncludeFormFieldTypeSelectBinding ShipToGroup, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShipmentTypeGroup(com.ralrimex.assetone.databinding.IncludeFormFieldTypeTextBinding ShipmentTypeGroup, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRequestTypeGroup(com.ralrimex.assetone.databinding.IncludeFormFieldTypeSelectBinding RequestTypeGroup, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeReplacementAssetQuantityGroup(com.ralrimex.assetone.databinding.IncludeFormFieldTypeNumberBinding ReplacementAssetQuantityGroup, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for the report note textarea, the only textarea include, using bit 9.
     */
    private boolean onChangeReportNoteGroup(com.ralrimex.assetone.databinding.IncludeFormFieldTypeTextareaBinding ReportNoteGroup, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeReplacementAssetTagGroup(com.ralrimex.assetone.databinding.IncludeFormFieldTypeTextBinding ReplacementAssetTagGroup, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeReturnAssetTagGroup(com.ralrimex.assetone.databinding.IncludeFormFieldTypeTextBinding ReturnAssetTagGroup, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeReplacementSerialNumberGroup(com.ralrimex.assetone.databinding.IncludeFormFieldTypeTextBinding ReplacementSerialNumberGroup, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for the return part number select field, using bit 13, the last of the include
     * bits.
     */
    private boolean onChangeReturnPartNumberGroup(com.ralrimex.assetone.databinding.IncludeFormFieldTypeSelectBinding ReturnPartNumberGroup, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies all pending changes in one pass. It sets the popup visibility if bit 14 or 15 is
     * set, pushes static texts and flags only on bit 15, and then runs every include's own
     * bindings.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a copy of the mask and clears it under the lock. Any change that arrives during
        // this pass sets fresh bits that the next pass will pick up.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean showPopupContent = mShowPopupContent;
        int showPopupContentViewVISIBLEViewGONE = 0;

        // 0xc000 covers bit 14 (a new showPopupContent value) and bit 15 (full rebind). For
        // example, after setShowPopupContent(true) the mask is 0x4000: this block sets local bit
        // 17 (0x20000) and picks View.VISIBLE.
        if ((dirtyFlags & 0xc000L) != 0) {
            if((dirtyFlags & 0xc000L) != 0) {
                if(showPopupContent) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        // Bit 16 (0x10000) marks the false branch in the local copy only;
                        // mDirtyFlags has already been cleared.
                        dirtyFlags |= 0x10000L;
                }
            }

            // read (showPopupContent) ? (View.VISIBLE) : (View.GONE)
            showPopupContentViewVISIBLEViewGONE = ((showPopupContent) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // GONE removes the popup from layout entirely, so it takes no space while hidden, unlike
        // INVISIBLE.
        if ((dirtyFlags & 0xc000L) != 0) {
            this.popupContent.setVisibility(showPopupContentViewVISIBLEViewGONE);
        }
        // Runs only on a full rebind, so setShowPopupContent alone never reapplies these values.
        // Label and hint share one string resource per field. Eight fields are marked required,
        // and the four tag and serial-number fields are read-only. Replacement part number and
        // replacement asset quantity set neither flag.
        if ((dirtyFlags & 0x8000L) != 0) {
            // Strings come from the root view's resources, so they follow the configuration in
            // effect at bind time.
            this.reasonFormRequestGroup.setHint(getRoot().getResources().getString(R.string.reason_for_request));
            this.reasonFormRequestGroup.setLabel(getRoot().getResources().getString(R.string.reason_for_request));
            this.reasonFormRequestGroup.setIsRequired(true);
            this.replacementAssetQuantityGroup.setHint(getRoot().getResources().getString(R.string.replacement_asset_quantity));
            this.replacementAssetQuantityGroup.setLabel(getRoot().getResources().getString(R.string.replacement_asset_quantity));
            this.replacementAssetTagGroup.setHint(getRoot().getResources().getString(R.string.replacement_asset_tag));
            this.replacementAssetTagGroup.setIsReadOnly(true);
            this.replacementAssetTagGroup.setLabel(getRoot().getResources().getString(R.string.replacement_asset_tag));
            this.replacementPartNumberGroup.setHint(getRoot().getResources().getString(R.string.replacement_part_number));
            this.replacementPartNumberGroup.setLabel(getRoot().getResources().getString(R.string.replacement_part_number));
            this.replacementSerialNumberGroup.setHint(getRoot().getResources().getString(R.string.replacement_serial_number));
            this.replacementSerialNumberGroup.setIsReadOnly(true);
            this.replacementSerialNumberGroup.setLabel(getRoot().getResources().getString(R.string.replacement_serial_number));
            this.reportNoteGroup.setHint(getRoot().getResources().getString(R.string.report_note));
            this.reportNoteGroup.setLabel(getRoot().getResources().getString(R.string.report_note));
            this.reportNoteGroup.setIsRequired(true);
            this.requestTypeGroup.setHint(getRoot().getResources().getString(R.string.request_type));
            this.requestTypeGroup.setLabel(getRoot().getResources().getString(R.string.request_type));
            this.requestTypeGroup.setIsRequired(true);
            this.returnAssetQuantityGroup.setHint(getRoot().getResources().getString(R.string.return_asset_quantity));
            this.returnAssetQuantityGroup.setLabel(getRoot().getResources().getString(R.string.return_asset_quantity));
            this.returnAssetQuantityGroup.setIsRequired(true);
            this.returnAssetTagGroup.setHint(getRoot().getResources().getString(R.string.return_asset_tag));
            this.returnAssetTagGroup.setLabel(getRoot().getResources().getString(R.string.return_asset_tag));
            this.returnAssetTagGroup.setIsReadOnly(true);
            this.returnPartNumberGroup.setHint(getRoot().getResources().getString(R.string.return_part_number));
            this.returnPartNumberGroup.setLabel(getRoot().getResources().getString(R.string.return_part_number));
            this.returnPartNumberGroup.setIsRequired(true);
            this.returnSerialNumberGroup.setHint(getRoot().getResources().getString(R.string.return_serial_number));
            this.returnSerialNumberGroup.setLabel(getRoot().getResources().getString(R.string.return_serial_number));
            this.returnSerialNumberGroup.setIsReadOnly(true);
            this.shipFromGroup.setHint(getRoot().getResources().getString(R.string.ship_from));
            this.shipFromGroup.setLabel(getRoot().getResources().getString(R.string.ship_from));
            this.shipFromGroup.setIsRequired(true);
            this.shipToGroup.setHint(getRoot().getResources().getString(R.string.ship_to));
            this.shipToGroup.setLabel(getRoot().getResources().getString(R.string.ship_to));
            this.shipToGroup.setIsRequired(true);
            this.shipmentTypeGroup.setHint(getRoot().getResources().getString(R.string.shipment_type));
            this.shipmentTypeGroup.setLabel(getRoot().getResources().getString(R.string.shipment_type));
            this.shipmentTypeGroup.setIsRequired(true);
        }
        // Runs after the setters above, so each include binds with the label, hint and flag values
        // just pushed. It runs on every pass, whatever bits were set.
        executeBindingsOn(shipFromGroup);
        executeBindingsOn(shipToGroup);
        executeBindingsOn(requestTypeGroup);
        executeBindingsOn(reasonFormRequestGroup);
        executeBindingsOn(reportNoteGroup);
        executeBindingsOn(shipmentTypeGroup);
        executeBindingsOn(returnPartNumberGroup);
        executeBindingsOn(returnSerialNumberGroup);
        executeBindingsOn(returnAssetTagGroup);
        executeBindingsOn(returnAssetQuantityGroup);
        executeBindingsOn(replacementPartNumberGroup);
        executeBindingsOn(replacementSerialNumberGroup);
        executeBindingsOn(replacementAssetTagGroup);
        executeBindingsOn(replacementAssetQuantityGroup);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): returnSerialNumberGroup
        flag 1 (0x2L): replacementPartNumberGroup
        flag 2 (0x4L): returnAssetQuantityGroup
        flag 3 (0x8L): reasonFormRequestGroup
        flag 4 (0x10L): shipFromGroup
        flag 5 (0x20L): shipToGroup
        flag 6 (0x40L): shipmentTypeGroup
        flag 7 (0x80L): requestTypeGroup
        flag 8 (0x100L): replacementAssetQuantityGroup
        flag 9 (0x200L): reportNoteGroup
        flag 10 (0x400L): replacementAssetTagGroup
        flag 11 (0x800L): returnAssetTagGroup
        flag 12 (0x1000L): replacementSerialNumberGroup
        flag 13 (0x2000L): returnPartNumberGroup
        flag 14 (0x4000L): showPopupContent
        flag 15 (0x8000L): null
        flag 16 (0x10000L): showPopupContent ? View.VISIBLE : View.GONE
        flag 17 (0x20000L): showPopupContent ? View.VISIBLE : View.GONE
    flag mapping end*/
}
