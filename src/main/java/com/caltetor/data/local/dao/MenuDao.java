/*
 * Stores the module menu rows and lets callers observe them.
 */
package com.caltetor.data.local.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.caltetor.data.local.entity.ModuleMenu;

import java.util.List;

/**
 * Module menu Dao
 */
@Dao
public interface MenuDao {

    /**
     * Clear before saveMenuList so that rows missing from the new list are dropped; REPLACE only
     * overwrites rows whose key matches.
     */
    @Query("DELETE FROM module_menu")
    void deleteAllMenu();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void saveMenuList(List<ModuleMenu> menuList);

    @Query("SELECT * FROM module_menu")
    LiveData<List<ModuleMenu>> getMenuList();

}
