package com.caltetor.core.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.caltetor.data.local.entity.ModuleMenu;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the drawer and home-screen menus from the module menus the server grants.
 */
public class NXOMenuUtils {
    /**
     * Menus of the app shell itself (home, customers, language, settings, logout).
     */
    private static final String SHELL_MENU_PREFIX = "gtac/";

    /**
     * The drawer shows every granted menu in the server's order.
     */
    public static List<ModuleMenu> generateNavMenuList(Activity activity, List<ModuleMenu> data) {
        return data == null ? new ArrayList<>() : new ArrayList<>(data);
    }

    /**
     * The home grid shows the module menus, without the shell's own entries.
     */
    public static List<ModuleMenu> generateHomeScreenMenuList(Context context, List<ModuleMenu> data) {
        List<ModuleMenu> result = new ArrayList<>();
        if (data != null) {
            for (ModuleMenu menu : data) {
                String url = menu.getSysModuleMenuUrl();
                if (!TextUtils.isEmpty(url) && !url.toLowerCase().startsWith(SHELL_MENU_PREFIX)) {
                    result.add(menu);
                }
            }
        }
        return result;
    }

    /**
     * The menus whose url equals the given one, ignoring case.
     */
    public static List<ModuleMenu> getMenuListFor(String url, List<ModuleMenu> data) {
        List<ModuleMenu> result = new ArrayList<>();
        if (data != null) {
            for (ModuleMenu menu : data) {
                if (url.equalsIgnoreCase(menu.getSysModuleMenuUrl())) {
                    result.add(menu);
                }
            }
        }
        return result;
    }

    /**
     * Maps a Font Awesome name such as "fa-home" to the drawable named fa_home; 0 when the app
     * has no such drawable.
     */
    public static int covertFaIconToDrawableResource(Activity activity, String faIcon) {
        if (TextUtils.isEmpty(faIcon)) {
            return 0;
        }
        return activity.getResources().getIdentifier(faIcon.trim().replace('-', '_'), "drawable", activity.getPackageName());
    }
}
