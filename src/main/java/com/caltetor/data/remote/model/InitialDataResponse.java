/*
 * Gson reply model holding two lists, menu_list read as ModuleMenu entities and projects as
 * ProjectEntity rows; either list stays null when its key is absent.
 */
package com.caltetor.data.remote.model;

import com.google.gson.annotations.SerializedName;
import com.caltetor.data.local.entity.ModuleMenu;
import com.caltetor.data.local.entity.projectone.ProjectEntity;

import java.util.List;

/**
 * The customer's module menus and projects.
 */
public class InitialDataResponse extends BaseResponse {

    @SerializedName("menu_list")
    private List<ModuleMenu> menuList;

    @SerializedName("projects")
    private List<ProjectEntity> projects;

    public List<ModuleMenu> getMenuList() {
        return menuList;
    }

    public List<ProjectEntity> getProjects() {
        return projects;
    }
}
