/*
 * Binds a layout that has no variables and no bound views: setVariable rejects every id,
 * invalidateAll and executeBindings do nothing, and hasPendingBindings is always false, so all the
 * binding does is tie itself to the root view.
 */
package com.ralrimex.form.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of item_select_list, a layout no screen of this build shows.
 */
public class ItemSelectListBindingImpl extends ItemSelectListBinding {

    public ItemSelectListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The root is the only view touched; its tag is cleared before setRootTag records this
        // binding on it.
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id, so any variable set from outside is reported as unused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
