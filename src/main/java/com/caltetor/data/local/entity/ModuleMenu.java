package com.caltetor.data.local.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

/**
 * Room names each column after the Java field, while the SerializedName keys only affect Gson, so
 * the table columns are camelCase.
 */
@Entity(tableName = "module_menu")
public class ModuleMenu {
    // region Attributes

    @PrimaryKey
    @SerializedName("id_customer_group_menu")
    private long idCustomerGroupMenu;

    /**
     * Not part of the key, so several rows may share the same system module id.
     */
    @SerializedName("id_sys_module_menu")
    private int idSysModuleMenu;

    @SerializedName("sys_module_menu_name")
    private String sysModuleMenuName;

    /**
     * Url and icon are kept as the raw strings received; nothing in this class parses or checks
     * them.
     */
    @SerializedName("sys_module_menu_url")
    private String sysModuleMenuUrl;

    @SerializedName("sys_module_menu_icon")
    private String sysModuleMenuIcon;

    // endregion

    // region Getters and Setters

    public long getIdCustomerGroupMenu() {
        return idCustomerGroupMenu;
    }

    public void setIdCustomerGroupMenu(long idCustomerGroupMenu) {
        this.idCustomerGroupMenu = idCustomerGroupMenu;
    }

    public int getIdSysModuleMenu() {
        return idSysModuleMenu;
    }

    public void setIdSysModuleMenu(int idSysModuleMenu) {
        this.idSysModuleMenu = idSysModuleMenu;
    }

    public String getSysModuleMenuName() {
        return sysModuleMenuName;
    }

    public void setSysModuleMenuName(String sysModuleMenuName) {
        this.sysModuleMenuName = sysModuleMenuName;
    }

    public String getSysModuleMenuUrl() {
        return sysModuleMenuUrl;
    }

    public void setSysModuleMenuUrl(String sysModuleMenuUrl) {
        this.sysModuleMenuUrl = sysModuleMenuUrl;
    }

    public String getSysModuleMenuIcon() {
        return sysModuleMenuIcon;
    }

    public void setSysModuleMenuIcon(String sysModuleMenuIcon) {
        this.sysModuleMenuIcon = sysModuleMenuIcon;
    }

    // endregion
}
