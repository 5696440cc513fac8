/*
 * Each abstract method makes Dagger generate a subcomponent that injects the returned activity or
 * fragment class, plus a map entry keyed by that class. The dispatching injector looks the class
 * up in that map when AndroidInjection or its fragment counterpart is called from the screen. The
 * methods are never called; only their return types matter.
 */
package com.ralrimex.taskone.di;

import com.ralrimex.taskone.ui.bundyclock.BundyClockActivity;
import com.ralrimex.taskone.ui.chat.ChatActivity;
import com.ralrimex.taskone.ui.chat.ChatFragment;
import com.ralrimex.taskone.ui.departments.DepartmentsActivity;
import com.ralrimex.taskone.ui.details.TicketDetailsActivity;
import com.ralrimex.taskone.ui.drone.DroneListFragment;
import com.ralrimex.taskone.ui.incident.IncidentListFragment;
import com.ralrimex.taskone.ui.incident.sites.IncidentSiteListActivity;
import com.ralrimex.taskone.ui.incident.subticket.SubTicketListActivity;
import com.ralrimex.taskone.ui.questionnaire.QuestionnaireResultActivity;
import com.ralrimex.taskone.ui.teams.TeamsActivity;
import com.ralrimex.taskone.ui.ticketasbuilt.TicketAsbuiltDrawingActivity;
import com.ralrimex.taskone.ui.ticketasbuilt.TicketAsbuiltFragment;
import com.ralrimex.taskone.ui.tickets.TicketListFragment;
import com.ralrimex.taskone.ui.tickets.TicketListOfflineFragment;
import com.ralrimex.taskone.ui.timesheet.TimeSheetActivity;
import com.ralrimex.taskone.ui.timesheet.submit.SubmitTimeSheetActivity;
import com.ralrimex.taskone.ui.workflow.CloseWorkflowActivity;
import com.ralrimex.taskone.ui.workflow.CreateFlightActivity;
import com.ralrimex.taskone.ui.workflow.CreateProjectActivity;
import com.ralrimex.taskone.ui.workflow.FlightFilesActivity;
import com.ralrimex.taskone.ui.workflow.RecordActivity;
import com.ralrimex.taskone.ui.workflow.RustAnalysisActivity;
import com.ralrimex.taskone.ui.workflow.UploadCompletionActivity;
import com.ralrimex.taskone.ui.workflow.WorkflowFragment;
import com.ralrimex.taskone.ui.workflow.analysis.AnalysisResultActivity;
import com.ralrimex.taskone.ui.workflow.checklist.TicketChecklistActivity;
import com.ralrimex.taskone.ui.workflow.checklist.TicketChecklistSubmissionValueActivity;
import com.ralrimex.taskone.ui.workflow.signature.SignatureActivity;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * Injectors of the taskone screens. The fragments are resolved through their host activity's
 * injector, which dispatches to these.
 */
@Module
public abstract class TaskOneActivityBuilderModule {

    /**
     * The method name has no effect; renaming it changes nothing, but changing its return type
     * moves the injector to another class.
     */
    @ContributesAndroidInjector
    abstract TicketDetailsActivity contributeTicketDetailsActivity();

    @ContributesAndroidInjector
    abstract ChatActivity contributeChatActivity();

    @ContributesAndroidInjector
    abstract BundyClockActivity contributeBundyClockActivity();

    @ContributesAndroidInjector
    abstract TimeSheetActivity contributeTimeSheetActivity();

    @ContributesAndroidInjector
    abstract SubmitTimeSheetActivity contributeSubmitTimeSheetActivity();

    @ContributesAndroidInjector
    abstract DepartmentsActivity contributeDepartmentsActivity();

    @ContributesAndroidInjector
    abstract TeamsActivity contributeTeamsActivity();

    @ContributesAndroidInjector
    abstract IncidentSiteListActivity contributeIncidentSiteListActivity();

    @ContributesAndroidInjector
    abstract SubTicketListActivity contributeSubTicketListActivity();

    @ContributesAndroidInjector
    abstract QuestionnaireResultActivity contributeQuestionnaireResultActivity();

    @ContributesAndroidInjector
    abstract SignatureActivity contributeSignatureActivity();

    @ContributesAndroidInjector
    abstract TicketChecklistActivity contributeTicketChecklistActivity();

    @ContributesAndroidInjector
    abstract TicketChecklistSubmissionValueActivity contributeTicketChecklistSubmissionValueActivity();

    @ContributesAndroidInjector
    abstract AnalysisResultActivity contributeAnalysisResultActivity();

    /**
     * Every workflow-related screen needs its own entry; a screen that calls the injector without
     * one fails at run time because no injector factory is bound for its class.
     */
    @ContributesAndroidInjector
    abstract CloseWorkflowActivity contributeCloseWorkflowActivity();

    @ContributesAndroidInjector
    abstract CreateProjectActivity contributeCreateProjectActivity();

    @ContributesAndroidInjector
    abstract CreateFlightActivity contributeCreateFlightActivity();

    @ContributesAndroidInjector
    abstract RustAnalysisActivity contributeRustAnalysisActivity();

    @ContributesAndroidInjector
    abstract FlightFilesActivity contributeFlightFilesActivity();

    @ContributesAndroidInjector
    abstract UploadCompletionActivity contributeUploadCompletionActivity();

    @ContributesAndroidInjector
    abstract RecordActivity contributeRecordActivity();

    @ContributesAndroidInjector
    abstract TicketAsbuiltDrawingActivity contributeTicketAsbuiltDrawingActivity();

    /**
     * Fragment entries live in the same map as the activity entries in this module, each keyed by
     * its own class.
     */
    @ContributesAndroidInjector
    abstract WorkflowFragment contributeWorkflowFragment();

    @ContributesAndroidInjector
    abstract ChatFragment contributeChatFragment();

    @ContributesAndroidInjector
    abstract TicketAsbuiltFragment contributeTicketAsbuiltFragment();

    @ContributesAndroidInjector
    abstract TicketListOfflineFragment contributeTicketListOfflineFragment();

    @ContributesAndroidInjector
    abstract TicketListFragment contributeTicketListFragment();

    @ContributesAndroidInjector
    abstract IncidentListFragment contributeIncidentListFragment();

    /**
     * A class may be listed only once across all modules of one component, since a duplicate map
     * key is rejected when Dagger builds the graph.
     */
    @ContributesAndroidInjector
    abstract DroneListFragment contributeDroneListFragment();
}
