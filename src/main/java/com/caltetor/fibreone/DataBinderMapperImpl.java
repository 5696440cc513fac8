/*
 * Turns an inflated view plus a layout resource id into the matching binding object for eighteen
 * layouts, and maps tag strings and property ids back to their keys. getDataBinder converts the
 * R.layout id to a small local index through INTERNAL_LAYOUT_ID_LOOKUP, then accepts only the root
 * tag "layout/<name>_0" before constructing that layout's binding class. getLayoutId goes the
 * other way, from tag string to R.layout id, and convertBrIdToString turns a property id into its
 * name. The lookup tables are static, filled once and then only read.
 */
package com.caltetor.fibreone;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltetor.fibreone.databinding.ActivityFibreEntryBindingImpl;
import com.caltetor.fibreone.databinding.ActivityMarkerValueSelectionBindingImpl;
import com.caltetor.fibreone.databinding.DialogSelectValueBindingImpl;
import com.caltetor.fibreone.databinding.FragmentFibreEntryBindingImpl;
import com.caltetor.fibreone.databinding.FragmentFibreMapBindingImpl;
import com.caltetor.fibreone.databinding.FragmentLinkSelectionBindingImpl;
import com.caltetor.fibreone.databinding.FragmentMarkerActionBindingImpl;
import com.caltetor.fibreone.databinding.FragmentMarkerListBindingImpl;
import com.caltetor.fibreone.databinding.FragmentMarkerTypeSelectBindingImpl;
import com.caltetor.fibreone.databinding.IncludeOspFieldTypeNumberBindingImpl;
import com.caltetor.fibreone.databinding.IncludeOspFieldTypeSelectBindingImpl;
import com.caltetor.fibreone.databinding.IncludeOspFieldTypeTextBindingImpl;
import com.caltetor.fibreone.databinding.IncludeOspFieldTypeTextareaBindingImpl;
import com.caltetor.fibreone.databinding.IncludeOspReadOnlyMarkBindingImpl;
import com.caltetor.fibreone.databinding.ItemLinkSelectionListBindingImpl;
import com.caltetor.fibreone.databinding.ItemSelectValueBindingImpl;
import com.caltetor.fibreone.databinding.MarkerFarEndItemBindingImpl;
import com.caltetor.fibreone.databinding.MarkerWaypointListItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Overrides five methods of the androidx DataBinderMapper base and keeps no per-instance state, so
 * every instance answers the same way.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indexes start at 1 on purpose: SparseIntArray.get returns 0 for a missing key, so 0 is
   * left free to mean "this layout is not handled here".
   */
  private static final int LAYOUT_ACTIVITYFIBREENTRY = 1;

  private static final int LAYOUT_ACTIVITYMARKERVALUESELECTION = 2;

  private static final int LAYOUT_DIALOGSELECTVALUE = 3;

  private static final int LAYOUT_FRAGMENTFIBREENTRY = 4;

  private static final int LAYOUT_FRAGMENTFIBREMAP = 5;

  private static final int LAYOUT_FRAGMENTLINKSELECTION = 6;

  private static final int LAYOUT_FRAGMENTMARKERACTION = 7;

  private static final int LAYOUT_FRAGMENTMARKERLIST = 8;

  private static final int LAYOUT_FRAGMENTMARKERTYPESELECT = 9;

  private static final int LAYOUT_INCLUDEOSPFIELDTYPENUMBER = 10;

  private static final int LAYOUT_INCLUDEOSPFIELDTYPESELECT = 11;

  private static final int LAYOUT_INCLUDEOSPFIELDTYPETEXT = 12;

  private static final int LAYOUT_INCLUDEOSPFIELDTYPETEXTAREA = 13;

  private static final int LAYOUT_INCLUDEOSPREADONLYMARK = 14;

  private static final int LAYOUT_ITEMLINKSELECTIONLIST = 15;

  private static final int LAYOUT_ITEMSELECTVALUE = 16;

  private static final int LAYOUT_MARKERFARENDITEM = 17;

  /**
   * LAYOUT_MARKERWAYPOINTLISTITEM is the highest index, 18; the indexes run 1 through 18 without
   * gaps, one per layout.
   */
  private static final int LAYOUT_MARKERWAYPOINTLISTITEM = 18;

  /**
   * Keyed by the R.layout resource id and valued by the local index above; the initial size of 18
   * equals the number of entries put in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(18);

  static {
    // Runs once when the class is initialized, so the table is complete before any getDataBinder
    // call can read it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fibre_entry, LAYOUT_ACTIVITYFIBREENTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_marker_value_selection, LAYOUT_ACTIVITYMARKERVALUESELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_value, LAYOUT_DIALOGSELECTVALUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fibre_entry, LAYOUT_FRAGMENTFIBREENTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fibre_map, LAYOUT_FRAGMENTFIBREMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_link_selection, LAYOUT_FRAGMENTLINKSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_marker_action, LAYOUT_FRAGMENTMARKERACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_marker_list, LAYOUT_FRAGMENTMARKERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_marker_type_select, LAYOUT_FRAGMENTMARKERTYPESELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_osp_field_type_number, LAYOUT_INCLUDEOSPFIELDTYPENUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_osp_field_type_select, LAYOUT_INCLUDEOSPFIELDTYPESELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_osp_field_type_text, LAYOUT_INCLUDEOSPFIELDTYPETEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_osp_field_type_textarea, LAYOUT_INCLUDEOSPFIELDTYPETEXTAREA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_osp_read_only_mark, LAYOUT_INCLUDEOSPREADONLYMARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_link_selection_list, LAYOUT_ITEMLINKSELECTIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_value, LAYOUT_ITEMSELECTVALUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.marker_far_end_item, LAYOUT_MARKERFARENDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.marker_waypoint_list_item, LAYOUT_MARKERWAYPOINTLISTITEM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id missing from the table yields 0, for example one belonging to another module,
    // which skips the whole block and ends in the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read from the root view passed in; a known layout whose view carries no tag is
      // treated as an error and throws instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Worked case: layoutId R.layout.fragment_fibre_map maps to 5, selects
      // LAYOUT_FRAGMENTFIBREMAP, and only a tag equal to "layout/fragment_fibre_map_0" builds
      // FragmentFibreMapBindingImpl; every other case follows the same pattern with its own layout
      // name.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYFIBREENTRY: {
          // equals is called on the string literal, so a tag of any type can be compared without a
          // cast; a non-String tag simply fails the test and reaches the throw below.
          if ("layout/activity_fibre_entry_0".equals(tag)) {
            return new ActivityFibreEntryBindingImpl(component, view);
          }
          // Any tag other than the single "_0" form throws IllegalArgumentException, including
          // tags ending in a different number, and the message carries the tag received.
          throw new IllegalArgumentException("The tag for activity_fibre_entry is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMARKERVALUESELECTION: {
          if ("layout/activity_marker_value_selection_0".equals(tag)) {
            return new ActivityMarkerValueSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_marker_value_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSELECTVALUE: {
          if ("layout/dialog_select_value_0".equals(tag)) {
            return new DialogSelectValueBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_select_value is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFIBREENTRY: {
          if ("layout/fragment_fibre_entry_0".equals(tag)) {
            return new FragmentFibreEntryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fibre_entry is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFIBREMAP: {
          if ("layout/fragment_fibre_map_0".equals(tag)) {
            return new FragmentFibreMapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fibre_map is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLINKSELECTION: {
          if ("layout/fragment_link_selection_0".equals(tag)) {
            return new FragmentLinkSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_link_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMARKERACTION: {
          if ("layout/fragment_marker_action_0".equals(tag)) {
            return new FragmentMarkerActionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_marker_action is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMARKERLIST: {
          if ("layout/fragment_marker_list_0".equals(tag)) {
            return new FragmentMarkerListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_marker_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMARKERTYPESELECT: {
          if ("layout/fragment_marker_type_select_0".equals(tag)) {
            return new FragmentMarkerTypeSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_marker_type_select is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEOSPFIELDTYPENUMBER: {
          if ("layout/include_osp_field_type_number_0".equals(tag)) {
            return new IncludeOspFieldTypeNumberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_osp_field_type_number is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEOSPFIELDTYPESELECT: {
          if ("layout/include_osp_field_type_select_0".equals(tag)) {
            return new IncludeOspFieldTypeSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_osp_field_type_select is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEOSPFIELDTYPETEXT: {
          if ("layout/include_osp_field_type_text_0".equals(tag)) {
            return new IncludeOspFieldTypeTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_osp_field_type_text is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEOSPFIELDTYPETEXTAREA: {
          if ("layout/include_osp_field_type_textarea_0".equals(tag)) {
            return new IncludeOspFieldTypeTextareaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_osp_field_type_textarea is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEOSPREADONLYMARK: {
          if ("layout/include_osp_read_only_mark_0".equals(tag)) {
            return new IncludeOspReadOnlyMarkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_osp_read_only_mark is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLINKSELECTIONLIST: {
          if ("layout/item_link_selection_list_0".equals(tag)) {
            return new ItemLinkSelectionListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_link_selection_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELECTVALUE: {
          if ("layout/item_select_value_0".equals(tag)) {
            return new ItemSelectValueBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_select_value is invalid. Received: " + tag);
        }
        case  LAYOUT_MARKERFARENDITEM: {
          if ("layout/marker_far_end_item_0".equals(tag)) {
            return new MarkerFarEndItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for marker_far_end_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MARKERWAYPOINTLISTITEM: {
          if ("layout/marker_waypoint_list_item_0".equals(tag)) {
            return new MarkerWaypointListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for marker_waypoint_list_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP, because each switch
    // case either returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before any table lookup or tag read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; for a known layout a missing tag throws the same
      // RuntimeException as the single-view overload.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same value returned for an unknown tag, so callers cannot tell the
    // two cases apart.
    if (tag == null) {
      return 0;
    }
    // Reading InnerLayoutIdLookup.sKeys here is what first initializes that nested class. Worked
    // case: "layout/item_select_value_0" gives R.layout.item_select_value, which getDataBinder
    // then maps to local index 16.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The HashMap returns null for an unknown tag, and the conditional turns that into 0 before
    // unboxing, so no NullPointerException is raised.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an absent key, so ids outside 0 to 91 give null; for
    // example 91 gives "workflowItemType" and 92 gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 4 matches the four mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // Each call builds a new list holding new mapper instances, one from androidx and three from
    // other packages, in a fixed order.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.github.gcacace.signaturepad.DataBinderMapperImpl());
    result.add(new com.ralrimex.taskone.DataBinderMapperImpl());
    result.add(new com.caltetor.core.DataBinderMapperImpl());
    return result;
  }

  /**
   * As a separate nested class, this table is built only when its sKeys field is first read, which
   * happens in convertBrIdToString, so callers that never convert ids never fill it.
   */
  private static class InnerBrLookup {
    /**
     * Holds 92 entries with keys 0 through 91 and no gaps; the 92 passed to the constructor is
     * only the initial capacity.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(92);

    static {
      // Key 0 maps to "_all", the name used for every property at once.
      sKeys.put(0, "_all");
      sKeys.put(1, "alert");
      sKeys.put(2, "callback");
      sKeys.put(3, "chatType");
      sKeys.put(4, "comment");
      sKeys.put(5, "costType");
      sKeys.put(6, "daysWorked");
      sKeys.put(7, "department");
      sKeys.put(8, "departments");
      sKeys.put(9, "drone");
      sKeys.put(10, "editTitle");
      sKeys.put(11, "editValue");
      sKeys.put(12, "enableItemDetails");
      sKeys.put(13, "enableNewItem");
      sKeys.put(14, "endDate");
      sKeys.put(15, "endTime");
      sKeys.put(16, "entryType");
      sKeys.put(17, "expectedHours");
      sKeys.put(18, "formDetail");
      sKeys.put(19, "formFieldTypeName");
      sKeys.put(20, "hasEntries");
      sKeys.put(21, "hasParent");
      sKeys.put(22, "hideMenu");
      sKeys.put(23, "hint");
      sKeys.put(24, "holHours");
      sKeys.put(25, "imsEnabled");
      sKeys.put(26, "imsTicketShowAll");
      sKeys.put(27, "isClockOut");
      sKeys.put(28, "isEditing");
      sKeys.put(29, "isEmpty");
      sKeys.put(30, "isExpanded");
      sKeys.put(31, "isLookupTableColumnFilterOptionsShowing");
      sKeys.put(32, "isLookupTableFilterShowing");
      sKeys.put(33, "isLookupTableShowing");
      sKeys.put(34, "isOnline");
      sKeys.put(35, "isParent");
      sKeys.put(36, "isPlaying");
      sKeys.put(37, "isPreview");
      sKeys.put(38, "isReadOnly");
      sKeys.put(39, "isRecording");
      sKeys.put(40, "isRecordingAvailable");
      sKeys.put(41, "isRequired");
      sKeys.put(42, "isSelected");
      sKeys.put(43, "isShowingDetail");
      sKeys.put(44, "isSquareMode");
      sKeys.put(45, "item");
      sKeys.put(46, "job");
      sKeys.put(47, "label");
      sKeys.put(48, "listType");
      sKeys.put(49, "location");
      sKeys.put(50, "methane");
      sKeys.put(51, "multiSelect");
      sKeys.put(52, "otHours");
      sKeys.put(53, "pageText");
      sKeys.put(54, "parentTitle");
      sKeys.put(55, "playDuration");
      sKeys.put(56, "position");
      sKeys.put(57, "presenter");
      sKeys.put(58, "project");
      sKeys.put(59, "readOnly");
      sKeys.put(60, "recordDuration");
      sKeys.put(61, "regularMinutes");
      sKeys.put(62, "resource");
      sKeys.put(63, "responseValue");
      sKeys.put(64, "route");
      sKeys.put(65, "selected");
      sKeys.put(66, "selectedCoordinate");
      sKeys.put(67, "selectedItem");
      sKeys.put(68, "selectedTab");
      sKeys.put(69, "selectionText");
      sKeys.put(70, "showSelection");
      sKeys.put(71, "site");
      sKeys.put(72, "sortField");
      sKeys.put(73, "startDate");
      sKeys.put(74, "startTime");
      sKeys.put(75, "status");
      sKeys.put(76, "subject");
      sKeys.put(77, "targetDate");
      sKeys.put(78, "team");
      sKeys.put(79, "teams");
      sKeys.put(80, "template");
      sKeys.put(81, "ticket");
      sKeys.put(82, "ticketAccess");
      sKeys.put(83, "ticketMethane");
      sKeys.put(84, "title");
      sKeys.put(85, "totalHours");
      sKeys.put(86, "vacHours");
      sKeys.put(87, "viewerUrl");
      sKeys.put(88, "withPerDiem");
      sKeys.put(89, "workflowData");
      sKeys.put(90, "workflowItem");
      sKeys.put(91, "workflowItemType");
    }
  }

  /**
   * A nested class like InnerBrLookup, initialized on the first getLayoutId call with a non-null
   * tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are the same tag strings that getDataBinder compares against, and values are R.layout
     * ids, so this table reverses the tag check in that method.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(18);

    static {
      // Each entry pairs a "layout/<name>_0" tag with that layout's resource id; a layout added to
      // INTERNAL_LAYOUT_ID_LOOKUP and to the switch also needs an entry here for getLayoutId to
      // find it.
      sKeys.put("layout/activity_fibre_entry_0", R.layout.activity_fibre_entry);
      sKeys.put("layout/activity_marker_value_selection_0", R.layout.activity_marker_value_selection);
      sKeys.put("layout/dialog_select_value_0", R.layout.dialog_select_value);
      sKeys.put("layout/fragment_fibre_entry_0", R.layout.fragment_fibre_entry);
      sKeys.put("layout/fragment_fibre_map_0", R.layout.fragment_fibre_map);
      sKeys.put("layout/fragment_link_selection_0", R.layout.fragment_link_selection);
      sKeys.put("layout/fragment_marker_action_0", R.layout.fragment_marker_action);
      sKeys.put("layout/fragment_marker_list_0", R.layout.fragment_marker_list);
      sKeys.put("layout/fragment_marker_type_select_0", R.layout.fragment_marker_type_select);
      sKeys.put("layout/include_osp_field_type_number_0", R.layout.include_osp_field_type_number);
      sKeys.put("layout/include_osp_field_type_select_0", R.layout.include_osp_field_type_select);
      sKeys.put("layout/include_osp_field_type_text_0", R.layout.include_osp_field_type_text);
      sKeys.put("layout/include_osp_field_type_textarea_0", R.layout.include_osp_field_type_textarea);
      sKeys.put("layout/include_osp_read_only_mark_0", R.layout.include_osp_read_only_mark);
      sKeys.put("layout/item_link_selection_list_0", R.layout.item_link_selection_list);
      sKeys.put("layout/item_select_value_0", R.layout.item_select_value);
      sKeys.put("layout/marker_far_end_item_0", R.layout.marker_far_end_item);
      sKeys.put("layout/marker_waypoint_list_item_0", R.layout.marker_waypoint_list_item);
    }
  }
}
