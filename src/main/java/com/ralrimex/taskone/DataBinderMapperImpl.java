/*
 * Resolves views of this module's thirteen layouts to their binding classes, and translates
 * between layout tags, layout resource ids and binding variable names. A layout resource id is
 * first mapped through INTERNAL_LAYOUT_ID_LOOKUP to a local number from 1 to 13. The switch in
 * getDataBinder takes that number, and the view's tag must then equal the expected
 * "layout/<name>_0" string before the binding is built. getLayoutId goes from tag to resource id,
 * and convertBrIdToString gives variable names. Layouts outside this module are left to the
 * mappers that collectDependencies returns.
 */
package com.ralrimex.taskone;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralrimex.taskone.databinding.ActivityAlertDetailsBindingImpl;
import com.ralrimex.taskone.databinding.ActivityBundyClockBindingImpl;
import com.ralrimex.taskone.databinding.ActivitySubmitTimeSheetBindingImpl;
import com.ralrimex.taskone.databinding.ActivityTaskoneSimpleBindingImpl;
import com.ralrimex.taskone.databinding.ActivityTicketDetailsBindingImpl;
import com.ralrimex.taskone.databinding.FragmentChatBindingImpl;
import com.ralrimex.taskone.databinding.FragmentTaskoneListBindingImpl;
import com.ralrimex.taskone.databinding.FragmentTicketAsbuiltBindingImpl;
import com.ralrimex.taskone.databinding.FragmentTicketListBindingImpl;
import com.ralrimex.taskone.databinding.FragmentWorkflowBindingImpl;
import com.ralrimex.taskone.databinding.ItemTicketListBindingImpl;
import com.ralrimex.taskone.databinding.ItemWorkflowListBindingImpl;
import com.ralrimex.taskone.databinding.WorkflowTemplateHeaderBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's layout resource ids to binding classes and back, and names binding variable
 * ids for the layouts listed below.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means
   * the layout is not in this module.
   */
  private static final int LAYOUT_ACTIVITYALERTDETAILS = 1;

  private static final int LAYOUT_ACTIVITYBUNDYCLOCK = 2;

  private static final int LAYOUT_ACTIVITYSUBMITTIMESHEET = 3;

  private static final int LAYOUT_ACTIVITYTASKONESIMPLE = 4;

  private static final int LAYOUT_ACTIVITYTICKETDETAILS = 5;

  private static final int LAYOUT_FRAGMENTCHAT = 6;

  private static final int LAYOUT_FRAGMENTTASKONELIST = 7;

  private static final int LAYOUT_FRAGMENTTICKETASBUILT = 8;

  private static final int LAYOUT_FRAGMENTTICKETLIST = 9;

  private static final int LAYOUT_FRAGMENTWORKFLOW = 10;

  private static final int LAYOUT_ITEMTICKETLIST = 11;

  private static final int LAYOUT_ITEMWORKFLOWLIST = 12;

  /**
   * The highest local number is 13, equal to the number of layouts and to the initial sizes of
   * both lookups.
   */
  private static final int LAYOUT_WORKFLOWTEMPLATEHEADER = 13;

  /**
   * Keys are layout resource ids and values are the local numbers above; the 13 is only an initial
   * capacity.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(13);

  static {
    // Every layout entered here needs a matching case in the switch of getDataBinder and a
    // matching tag in InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrimex.taskone.R.layout.activity_alert_details, LAYOUT_ACTIVITYALERTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrimex.taskone.R.layout.activity_bundy_clock, LAYOUT_ACTIVITYBUNDYCLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrimex.taskone.R.layout.activity_submit_time_sheet, LAYOUT_ACTIVITYSUBMITTIMESHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrimex.taskone.R.layout.activity_taskone_simple, LAYOUT_ACTIVITYTASKONESIMPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrimex.taskone.R.layout.activity_ticket_details, LAYOUT_ACTIVITYTICKETDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrimex.taskone.R.layout.fragment_chat, LAYOUT_FRAGMENTCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrimex.taskone.R.layout.fragment_taskone_list, LAYOUT_FRAGMENTTASKONELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrimex.taskone.R.layout.fragment_ticket_asbuilt, LAYOUT_FRAGMENTTICKETASBUILT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrimex.taskone.R.layout.fragment_ticket_list, LAYOUT_FRAGMENTTICKETLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrimex.taskone.R.layout.fragment_workflow, LAYOUT_FRAGMENTWORKFLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrimex.taskone.R.layout.item_ticket_list, LAYOUT_ITEMTICKETLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrimex.taskone.R.layout.item_workflow_list, LAYOUT_ITEMWORKFLOWLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrimex.taskone.R.layout.workflow_template_header, LAYOUT_WORKFLOWTEMPLATEHEADER);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout of another module gives 0 here and ends in null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive numbers belong to this module, since numbering starts at 1.
    if(localizedLayoutId > 0) {
      // A missing tag on a known layout is an error, not a miss: it throws instead of returning
      // null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only its layout's tag ending in _0. Any other tag, for example
      // "layout/fragment_chat_1" for fragment_chat, throws an IllegalArgumentException that names
      // the tag received.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYALERTDETAILS: {
          if ("layout/activity_alert_details_0".equals(tag)) {
            return new ActivityAlertDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_alert_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBUNDYCLOCK: {
          if ("layout/activity_bundy_clock_0".equals(tag)) {
            return new ActivityBundyClockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bundy_clock is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUBMITTIMESHEET: {
          if ("layout/activity_submit_time_sheet_0".equals(tag)) {
            return new ActivitySubmitTimeSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_submit_time_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTASKONESIMPLE: {
          if ("layout/activity_taskone_simple_0".equals(tag)) {
            return new ActivityTaskoneSimpleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_taskone_simple is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTICKETDETAILS: {
          if ("layout/activity_ticket_details_0".equals(tag)) {
            return new ActivityTicketDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ticket_details is invalid. Received: " + tag);
        }
        // For example, a view inflated from fragment_chat carries "layout/fragment_chat_0" and
        // yields a FragmentChatBindingImpl.
        case  LAYOUT_FRAGMENTCHAT: {
          if ("layout/fragment_chat_0".equals(tag)) {
            return new FragmentChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTASKONELIST: {
          if ("layout/fragment_taskone_list_0".equals(tag)) {
            return new FragmentTaskoneListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_taskone_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTICKETASBUILT: {
          if ("layout/fragment_ticket_asbuilt_0".equals(tag)) {
            return new FragmentTicketAsbuiltBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ticket_asbuilt is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTICKETLIST: {
          if ("layout/fragment_ticket_list_0".equals(tag)) {
            return new FragmentTicketListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ticket_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWORKFLOW: {
          if ("layout/fragment_workflow_0".equals(tag)) {
            return new FragmentWorkflowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_workflow is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTICKETLIST: {
          if ("layout/item_ticket_list_0".equals(tag)) {
            return new ItemTicketListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ticket_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWORKFLOWLIST: {
          if ("layout/item_workflow_list_0".equals(tag)) {
            return new ItemWorkflowListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_workflow_list is invalid. Received: " + tag);
        }
        // A new layout needs a constant, a lookup entry, a case here and a tag entry. A lookup
        // entry without a case finds no match in the switch and falls through to null.
        case  LAYOUT_WORKFLOWTEMPLATEHEADER: {
          if ("layout/workflow_template_header_0".equals(tag)) {
            return new WorkflowTemplateHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for workflow_template_header is invalid. Received: " + tag);
        }
      }
    }
    // Reached for layouts of other modules and for local numbers that have no case.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No layout of this module has several root views.
    if(views == null || views.length == 0) {
      return null;
    }
    // Resource ids are translated the same way as in the single-view overload.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // With no cases, a known layout that has a tag still ends in null; a missing tag throws
      // first.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as an unknown tag, so 0 means no layout of this module.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/item_ticket_list_0" gives R.layout.item_ticket_list. Any other string
    // finds nothing in the map, and the null becomes 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // An id that is not listed, such as 1, gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity 3 matches the three mappers added: the data-binding base adapters, the
    // signature pad library and the core module.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.github.gcacace.signaturepad.DataBinderMapperImpl());
    result.add(new com.caltetor.core.DataBinderMapperImpl());
    return result;
  }

  /**
   * The variables of this module's layouts, under the same ids as com.ralrimex.taskone.BR.
   */
  private static class InnerBrLookup {
    /**
     * The 24 keys are sparse between 0 and 132, and each maps a variable id to the name used in
     * layouts. Key 0 holds "_all".
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(24);

    static {
      sKeys.put(0, "_all");
      sKeys.put(2, "alert");
      sKeys.put(6, "callback");
      sKeys.put(10, "costType");
      sKeys.put(29, "hasParent");
      sKeys.put(37, "imsEnabled");
      sKeys.put(38, "imsTicketShowAll");
      sKeys.put(41, "isClockOut");
      sKeys.put(44, "isExpanded");
      sKeys.put(51, "isParent");
      sKeys.put(64, "isSelected");
      sKeys.put(72, "job");
      sKeys.put(75, "listType");
      sKeys.put(86, "presenter");
      sKeys.put(94, "resource");
      sKeys.put(103, "selectedTab");
      sKeys.put(107, "showSelection");
      sKeys.put(111, "sortField");
      sKeys.put(114, "status");
      sKeys.put(119, "template");
      sKeys.put(120, "ticket");
      sKeys.put(121, "ticketAccess");
      sKeys.put(131, "workflowData");
      sKeys.put(132, "workflowItem");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Each tag here must equal the string its switch case in getDataBinder expects, or getLayoutId
     * and getDataBinder disagree about the same layout.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(13);

    static {
      sKeys.put("layout/activity_alert_details_0", com.ralrimex.taskone.R.layout.activity_alert_details);
      sKeys.put("layout/activity_bundy_clock_0", com.ralrimex.taskone.R.layout.activity_bundy_clock);
      sKeys.put("layout/activity_submit_time_sheet_0", com.ralrimex.taskone.R.layout.activity_submit_time_sheet);
      sKeys.put("layout/activity_taskone_simple_0", com.ralrimex.taskone.R.layout.activity_taskone_simple);
      sKeys.put("layout/activity_ticket_details_0", com.ralrimex.taskone.R.layout.activity_ticket_details);
      sKeys.put("layout/fragment_chat_0", com.ralrimex.taskone.R.layout.fragment_chat);
      sKeys.put("layout/fragment_taskone_list_0", com.ralrimex.taskone.R.layout.fragment_taskone_list);
      sKeys.put("layout/fragment_ticket_asbuilt_0", com.ralrimex.taskone.R.layout.fragment_ticket_asbuilt);
      sKeys.put("layout/fragment_ticket_list_0", com.ralrimex.taskone.R.layout.fragment_ticket_list);
      sKeys.put("layout/fragment_workflow_0", com.ralrimex.taskone.R.layout.fragment_workflow);
      sKeys.put("layout/item_ticket_list_0", com.ralrimex.taskone.R.layout.item_ticket_list);
      sKeys.put("layout/item_workflow_list_0", com.ralrimex.taskone.R.layout.item_workflow_list);
      sKeys.put("layout/workflow_template_header_0", com.ralrimex.taskone.R.layout.workflow_template_header);
    }
  }
}
