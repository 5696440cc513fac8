/*
 * Lets the projects screen report a chosen project, with its row view and a redirect code, and ask
 * for the projects to be refreshed.
 */
package com.caltetor.core.ui.projects;

import android.view.View;

import com.caltetor.data.local.entity.projectone.ProjectEntity;

/**
 * Host of ProjectsFragment.
 */
public interface ProjectsCallback {
    void onProjectSelect(ProjectEntity projectEntity, View sharedView, int redirectTo);

    void onRefreshProjects();
}
