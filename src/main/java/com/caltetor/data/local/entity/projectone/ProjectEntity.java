/*
 * Stores a project's id and name in the projects table; the id is the server's value, not
 * generated, so inserting a project already present hits the primary key and the DAO's conflict
 * strategy decides the outcome.
 */
package com.caltetor.data.local.entity.projectone;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

@Entity(tableName = "projects")
public class ProjectEntity {

    // region Attributes

    @PrimaryKey
    @SerializedName("id_project")
    private int idProject;

    @SerializedName("project_name")
    private String projectName;

    // endregion

    // region Getters and Setters

    public int getIdProject() {
        return idProject;
    }

    public void setIdProject(int idProject) {
        this.idProject = idProject;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    // endregion
}
