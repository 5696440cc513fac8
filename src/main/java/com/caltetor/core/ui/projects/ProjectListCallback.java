/*
 * Receives the project chosen in the list, together with the tapped row view.
 */
package com.caltetor.core.ui.projects;

import android.view.View;

import com.caltetor.data.local.entity.projectone.ProjectEntity;

public interface ProjectListCallback {
    void onProjectSelect(ProjectEntity projectEntity, View sharedView);
}
