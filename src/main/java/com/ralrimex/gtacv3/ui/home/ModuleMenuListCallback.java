package com.ralrimex.gtacv3.ui.home;

import com.caltetor.data.local.entity.ModuleMenu;

/**
 * Told which module menu was tapped on the home grid.
 */
public interface ModuleMenuListCallback {
    void onModuleMenuSelect(ModuleMenu moduleMenu);
}
