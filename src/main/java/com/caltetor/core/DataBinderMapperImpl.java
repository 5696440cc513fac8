/*
 * Builds the matching binding object for each of 33 layouts, and translates between layout ids,
 * the tag strings on a layout's root view, and bindable variable ids. getDataBinder turns a layout
 * id into a small internal number through INTERNAL_LAYOUT_ID_LOOKUP, checks that the root view
 * carries the expected tag, and then constructs the binding class for that layout. getLayoutId
 * goes the other way, from tag to layout id, through InnerLayoutIdLookup, and convertBrIdToString
 * reads names from InnerBrLookup. All three tables are static, filled once in static initializers
 * and only read afterwards; collectDependencies hands back two further mappers.
 */
package com.caltetor.core;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltetor.core.databinding.ActivityAddNewSelectionItemBindingImpl;
import com.caltetor.core.databinding.ActivityGeolocationPickerBindingImpl;
import com.caltetor.core.databinding.ActivityItemSelectionBindingImpl;
import com.caltetor.core.databinding.ActivityJobSelectionBindingImpl;
import com.caltetor.core.databinding.ActivityLocationSelectionBindingImpl;
import com.caltetor.core.databinding.ActivityLookupSelectionBindingImpl;
import com.caltetor.core.databinding.ActivityMultiItemSelectionBindingImpl;
import com.caltetor.core.databinding.ActivitySiteDetailsBindingImpl;
import com.caltetor.core.databinding.ActivitySiteSelectionBindingImpl;
import com.caltetor.core.databinding.DialogueCommentInputBindingImpl;
import com.caltetor.core.databinding.DialogueInputBindingImpl;
import com.caltetor.core.databinding.FragmentProjectsBindingImpl;
import com.caltetor.core.databinding.FragmentSiteSelectionBindingImpl;
import com.caltetor.core.databinding.ItemFileListBindingImpl;
import com.caltetor.core.databinding.ItemFileListTypeFolderBindingImpl;
import com.caltetor.core.databinding.ItemGenericListTypeHorizontalBindingImpl;
import com.caltetor.core.databinding.ItemGenericListTypeLinkBindingImpl;
import com.caltetor.core.databinding.ItemGenericListTypeLinkWithIconBindingImpl;
import com.caltetor.core.databinding.ItemGenericListTypeVerticalBindingImpl;
import com.caltetor.core.databinding.ItemGenericListTypeVerticalColoredBindingImpl;
import com.caltetor.core.databinding.ItemJobSelectionListBindingImpl;
import com.caltetor.core.databinding.ItemLocationSelectionListBindingImpl;
import com.caltetor.core.databinding.ItemMultiSelectionListBindingImpl;
import com.caltetor.core.databinding.ItemProjectListBindingImpl;
import com.caltetor.core.databinding.ItemSelectionListBindingImpl;
import com.caltetor.core.databinding.ItemSiteDetailListBindingImpl;
import com.caltetor.core.databinding.ItemSiteListBindingImpl;
import com.caltetor.core.databinding.ItemSiteSelectionListBindingImpl;
import com.caltetor.core.databinding.LoaderLargeBindingImpl;
import com.caltetor.core.databinding.LoaderSmallBindingImpl;
import com.caltetor.core.databinding.PhotoViewDialogLayoutBindingImpl;
import com.caltetor.core.databinding.WebViewDialogLayoutBindingImpl;
import com.caltetor.core.databinding.YoutubePlayerDialogLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends DataBinderMapper, so its overrides answer the data binding library's lookups. The class
 * holds no instance state, and every table is static, so every instance gives the same answers.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal numbers for the 33 layouts run from 1 to 33 with no gaps and serve only as switch
   * labels in getDataBinder, never as resource ids. Starting at 1 matters because
   * SparseIntArray.get returns 0 for an absent key, so 0 must stay free to mean "not a layout of
   * this mapper". A new layout needs a new number here, a put in both static tables and a case in
   * the switch.
   */
  private static final int LAYOUT_ACTIVITYADDNEWSELECTIONITEM = 1;

  private static final int LAYOUT_ACTIVITYGEOLOCATIONPICKER = 2;

  private static final int LAYOUT_ACTIVITYITEMSELECTION = 3;

  private static final int LAYOUT_ACTIVITYJOBSELECTION = 4;

  private static final int LAYOUT_ACTIVITYLOCATIONSELECTION = 5;

  private static final int LAYOUT_ACTIVITYLOOKUPSELECTION = 6;

  private static final int LAYOUT_ACTIVITYMULTIITEMSELECTION = 7;

  private static final int LAYOUT_ACTIVITYSITEDETAILS = 8;

  private static final int LAYOUT_ACTIVITYSITESELECTION = 9;

  private static final int LAYOUT_DIALOGUECOMMENTINPUT = 10;

  private static final int LAYOUT_DIALOGUEINPUT = 11;

  private static final int LAYOUT_FRAGMENTPROJECTS = 12;

  private static final int LAYOUT_FRAGMENTSITESELECTION = 13;

  private static final int LAYOUT_ITEMFILELIST = 14;

  private static final int LAYOUT_ITEMFILELISTTYPEFOLDER = 15;

  private static final int LAYOUT_ITEMGENERICLISTTYPEHORIZONTAL = 16;

  private static final int LAYOUT_ITEMGENERICLISTTYPELINK = 17;

  private static final int LAYOUT_ITEMGENERICLISTTYPELINKWITHICON = 18;

  private static final int LAYOUT_ITEMGENERICLISTTYPEVERTICAL = 19;

  private static final int LAYOUT_ITEMGENERICLISTTYPEVERTICALCOLORED = 20;

  private static final int LAYOUT_ITEMJOBSELECTIONLIST = 21;

  private static final int LAYOUT_ITEMLOCATIONSELECTIONLIST = 22;

  private static final int LAYOUT_ITEMMULTISELECTIONLIST = 23;

  private static final int LAYOUT_ITEMPROJECTLIST = 24;

  private static final int LAYOUT_ITEMSELECTIONLIST = 25;

  private static final int LAYOUT_ITEMSITEDETAILLIST = 26;

  private static final int LAYOUT_ITEMSITELIST = 27;

  private static final int LAYOUT_ITEMSITESELECTIONLIST = 28;

  private static final int LAYOUT_LOADERLARGE = 29;

  private static final int LAYOUT_LOADERSMALL = 30;

  private static final int LAYOUT_PHOTOVIEWDIALOGLAYOUT = 31;

  private static final int LAYOUT_WEBVIEWDIALOGLAYOUT = 32;

  private static final int LAYOUT_YOUTUBEPLAYERDIALOGLAYOUT = 33;

  /**
   * Maps each R.layout value to its internal number. Its capacity of 33 equals the number of puts
   * in the static block below, so it does not grow while being filled. It is written only during
   * class initialization and only read afterwards, so readers on any thread see the finished
   * table.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(33);

  static {
    // Each put pairs one layout with its own constant; two puts with the same R.layout key would
    // keep only the later number, and the earlier layout's case in the switch could never be
    // reached.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_new_selection_item, LAYOUT_ACTIVITYADDNEWSELECTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_geolocation_picker, LAYOUT_ACTIVITYGEOLOCATIONPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_item_selection, LAYOUT_ACTIVITYITEMSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_job_selection, LAYOUT_ACTIVITYJOBSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_location_selection, LAYOUT_ACTIVITYLOCATIONSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lookup_selection, LAYOUT_ACTIVITYLOOKUPSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_multi_item_selection, LAYOUT_ACTIVITYMULTIITEMSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_site_details, LAYOUT_ACTIVITYSITEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_site_selection, LAYOUT_ACTIVITYSITESELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialogue_comment_input, LAYOUT_DIALOGUECOMMENTINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialogue_input, LAYOUT_DIALOGUEINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_projects, LAYOUT_FRAGMENTPROJECTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_site_selection, LAYOUT_FRAGMENTSITESELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_file_list, LAYOUT_ITEMFILELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_file_list_type_folder, LAYOUT_ITEMFILELISTTYPEFOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_generic_list_type_horizontal, LAYOUT_ITEMGENERICLISTTYPEHORIZONTAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_generic_list_type_link, LAYOUT_ITEMGENERICLISTTYPELINK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_generic_list_type_link_with_icon, LAYOUT_ITEMGENERICLISTTYPELINKWITHICON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_generic_list_type_vertical, LAYOUT_ITEMGENERICLISTTYPEVERTICAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_generic_list_type_vertical_colored, LAYOUT_ITEMGENERICLISTTYPEVERTICALCOLORED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_job_selection_list, LAYOUT_ITEMJOBSELECTIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_location_selection_list, LAYOUT_ITEMLOCATIONSELECTIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_multi_selection_list, LAYOUT_ITEMMULTISELECTIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_project_list, LAYOUT_ITEMPROJECTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_selection_list, LAYOUT_ITEMSELECTIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_site_detail_list, LAYOUT_ITEMSITEDETAILLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_site_list, LAYOUT_ITEMSITELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_site_selection_list, LAYOUT_ITEMSITESELECTIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loader_large, LAYOUT_LOADERLARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loader_small, LAYOUT_LOADERSMALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.photo_view_dialog_layout, LAYOUT_PHOTOVIEWDIALOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.web_view_dialog_layout, LAYOUT_WEBVIEWDIALOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.youtube_player_dialog_layout, LAYOUT_YOUTUBEPLAYERDIALOGLAYOUT);
  }

  /**
   * Builds the binding for a layout with a single root view. It returns null when layoutId is not
   * in INTERNAL_LAYOUT_ID_LOOKUP, and throws when the layout is known but the view is untagged or
   * tagged for something else.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId yields 0 from SparseIntArray.get, which fails the test below and falls
    // through to the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only once the layout is known to be one of these 33, so views from any
      // other layout are never required to carry a tag here.
      final Object tag = view.getTag();
      // A known layout whose root has no tag cannot be matched to a case, so this throws rather
      // than returning null, keeping null reserved for layouts this mapper does not handle.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag, "layout/" plus the layout name plus "_0", the same
      // strings InnerLayoutIdLookup maps back to ids. Example: R.layout.loader_small gives
      // internal number 30, so the LAYOUT_LOADERSMALL case runs, and only the tag
      // "layout/loader_small_0" returns a LoaderSmallBindingImpl; any other tag throws.
      switch(localizedLayoutId) {
        // Every case either returns or throws, so no case falls through into the next even though
        // none has a break.
        case  LAYOUT_ACTIVITYADDNEWSELECTIONITEM: {
          // The constant string is the receiver of equals, so a tag that is not a String simply
          // fails the match and reaches the exception instead of causing a cast error.
          if("layout/activity_add_new_selection_item_0".equals(tag)) {
            return new ActivityAddNewSelectionItemBindingImpl(component, view);
          }
          // The message carries the received tag, so the value that failed the match shows up in
          // the stack trace.
          throw new IllegalArgumentException("The tag for activity_add_new_selection_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGEOLOCATIONPICKER: {
          if("layout/activity_geolocation_picker_0".equals(tag)) {
            return new ActivityGeolocationPickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_geolocation_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYITEMSELECTION: {
          if("layout/activity_item_selection_0".equals(tag)) {
            return new ActivityItemSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_item_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYJOBSELECTION: {
          if("layout/activity_job_selection_0".equals(tag)) {
            return new ActivityJobSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_job_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOCATIONSELECTION: {
          if("layout/activity_location_selection_0".equals(tag)) {
            return new ActivityLocationSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_location_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOOKUPSELECTION: {
          if("layout/activity_lookup_selection_0".equals(tag)) {
            return new ActivityLookupSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_lookup_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMULTIITEMSELECTION: {
          if("layout/activity_multi_item_selection_0".equals(tag)) {
            return new ActivityMultiItemSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_multi_item_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSITEDETAILS: {
          if("layout/activity_site_details_0".equals(tag)) {
            return new ActivitySiteDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_site_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSITESELECTION: {
          if("layout/activity_site_selection_0".equals(tag)) {
            return new ActivitySiteSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_site_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGUECOMMENTINPUT: {
          if("layout/dialogue_comment_input_0".equals(tag)) {
            return new DialogueCommentInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialogue_comment_input is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGUEINPUT: {
          if("layout/dialogue_input_0".equals(tag)) {
            return new DialogueInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialogue_input is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROJECTS: {
          if("layout/fragment_projects_0".equals(tag)) {
            return new FragmentProjectsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_projects is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSITESELECTION: {
          if("layout/fragment_site_selection_0".equals(tag)) {
            return new FragmentSiteSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_site_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFILELIST: {
          if("layout/item_file_list_0".equals(tag)) {
            return new ItemFileListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_file_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFILELISTTYPEFOLDER: {
          if("layout/item_file_list_type_folder_0".equals(tag)) {
            return new ItemFileListTypeFolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_file_list_type_folder is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGENERICLISTTYPEHORIZONTAL: {
          if("layout/item_generic_list_type_horizontal_0".equals(tag)) {
            return new ItemGenericListTypeHorizontalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_generic_list_type_horizontal is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGENERICLISTTYPELINK: {
          if("layout/item_generic_list_type_link_0".equals(tag)) {
            return new ItemGenericListTypeLinkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_generic_list_type_link is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGENERICLISTTYPELINKWITHICON: {
          if("layout/item_generic_list_type_link_with_icon_0".equals(tag)) {
            return new ItemGenericListTypeLinkWithIconBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_generic_list_type_link_with_icon is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGENERICLISTTYPEVERTICAL: {
          if("layout/item_generic_list_type_vertical_0".equals(tag)) {
            return new ItemGenericListTypeVerticalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_generic_list_type_vertical is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGENERICLISTTYPEVERTICALCOLORED: {
          if("layout/item_generic_list_type_vertical_colored_0".equals(tag)) {
            return new ItemGenericListTypeVerticalColoredBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_generic_list_type_vertical_colored is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMJOBSELECTIONLIST: {
          if("layout/item_job_selection_list_0".equals(tag)) {
            return new ItemJobSelectionListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_job_selection_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLOCATIONSELECTIONLIST: {
          if("layout/item_location_selection_list_0".equals(tag)) {
            return new ItemLocationSelectionListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_location_selection_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMULTISELECTIONLIST: {
          if("layout/item_multi_selection_list_0".equals(tag)) {
            return new ItemMultiSelectionListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_multi_selection_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPROJECTLIST: {
          if("layout/item_project_list_0".equals(tag)) {
            return new ItemProjectListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_project_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELECTIONLIST: {
          if("layout/item_selection_list_0".equals(tag)) {
            return new ItemSelectionListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_selection_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSITEDETAILLIST: {
          if("layout/item_site_detail_list_0".equals(tag)) {
            return new ItemSiteDetailListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_site_detail_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSITELIST: {
          if("layout/item_site_list_0".equals(tag)) {
            return new ItemSiteListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_site_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSITESELECTIONLIST: {
          if("layout/item_site_selection_list_0".equals(tag)) {
            return new ItemSiteSelectionListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_site_selection_list is invalid. Received: " + tag);
        }
        case  LAYOUT_LOADERLARGE: {
          if("layout/loader_large_0".equals(tag)) {
            return new LoaderLargeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for loader_large is invalid. Received: " + tag);
        }
        case  LAYOUT_LOADERSMALL: {
          if("layout/loader_small_0".equals(tag)) {
            return new LoaderSmallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for loader_small is invalid. Received: " + tag);
        }
        case  LAYOUT_PHOTOVIEWDIALOGLAYOUT: {
          if("layout/photo_view_dialog_layout_0".equals(tag)) {
            return new PhotoViewDialogLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for photo_view_dialog_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_WEBVIEWDIALOGLAYOUT: {
          if("layout/web_view_dialog_layout_0".equals(tag)) {
            return new WebViewDialogLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for web_view_dialog_layout is invalid. Received: " + tag);
        }
        // Last of the 33 cases; each internal number declared above has exactly one case, which is
        // what keeps the return null below limited to unknown layouts.
        case  LAYOUT_YOUTUBEPLAYERDIALOGLAYOUT: {
          if("layout/youtube_player_dialog_layout_0".equals(tag)) {
            return new YoutubePlayerDialogLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for youtube_player_dialog_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layouts absent from INTERNAL_LAYOUT_ID_LOOKUP, since every internal number
    // from 1 to 33 has a case that returns or throws.
    return null;
  }

  /**
   * Variant for a binding that spans several root views. It returns null for a null or empty
   * array, checks the first view's tag for known layouts, and in every path that does not throw it
   * returns null, because none of the 33 layouts has a case here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Guards the views[0] access below; with an empty array that access would throw
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as in the single-view method; an unknown layout skips the tag check and
    // returns null without reading any view.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is checked; the other entries of views are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a tag string to its R.layout value, returning 0 when nothing matches.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap.get(null) would also miss and lead to 0 below; the early return makes the null case
    // explicit and skips initializing the holder class.
    if (tag == null) {
      return 0;
    }
    // Reading InnerLayoutIdLookup.sKeys triggers that nested class's initialization on first use,
    // so its 33 puts run only when a tag lookup is first needed, not when this class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The ternary avoids unboxing a null Integer into an int, which would throw
    // NullPointerException. Example: "layout/dialogue_input_0" returns R.layout.dialogue_input,
    // while "layout/dialogue_input_1" returns 0 because only the _0 form is stored.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name stored for localId, or null when InnerBrLookup has no entry for it, since
   * SparseArray.get yields null for absent keys; the first call initializes that nested class.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists two further mappers, one from the androidx.databinding base adapters and one from a
   * signature-pad library, so that lookups outside this class's tables can be answered by them.
   * Each call creates fresh instances; the list capacity of 2 matches the two adds.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.github.gcacace.signaturepad.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the id-to-name table read by convertBrIdToString; as a static nested class it is
   * initialized on first access to sKeys, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 13 equals the number of puts below. Adding a variable means raising it, or
     * the array grows on the fly.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(13);

    static {
      // Key 0 is stored directly as "_all"; the other keys are taken from BR fields, so their
      // numbers are whatever those fields hold, and two fields sharing a value would leave only
      // the later name.
      sKeys.put(0, "_all");
      sKeys.put(BR.callback, "callback");
      sKeys.put(BR.enableItemDetails, "enableItemDetails");
      sKeys.put(BR.enableNewItem, "enableNewItem");
      sKeys.put(BR.hint, "hint");
      sKeys.put(BR.isSelected, "isSelected");
      sKeys.put(BR.item, "item");
      sKeys.put(BR.presenter, "presenter");
      sKeys.put(BR.project, "project");
      sKeys.put(BR.resource, "resource");
      sKeys.put(BR.site, "site");
      sKeys.put(BR.status, "status");
      sKeys.put(BR.viewerUrl, "viewerUrl");
    }
  }

  /**
   * Tag-to-layout table read by getLayoutId, the inverse of the tag checks in getDataBinder. Each
   * key must equal the string its switch case compares against, or the two methods would disagree
   * about which tag belongs to which layout.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds the requested 33 up to 64 buckets, with a resize threshold of 48 at the
     * default load factor of 0.75, so the 33 entries below fit without rehashing.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(33);

    static {
      // Every key has the form "layout/" plus resource name plus "_0"; the suffix is part of the
      // key, so a tag carrying any other suffix is not found and getLayoutId returns 0.
      sKeys.put("layout/activity_add_new_selection_item_0", R.layout.activity_add_new_selection_item);
      sKeys.put("layout/activity_geolocation_picker_0", R.layout.activity_geolocation_picker);
      sKeys.put("layout/activity_item_selection_0", R.layout.activity_item_selection);
      sKeys.put("layout/activity_job_selection_0", R.layout.activity_job_selection);
      sKeys.put("layout/activity_location_selection_0", R.layout.activity_location_selection);
      sKeys.put("layout/activity_lookup_selection_0", R.layout.activity_lookup_selection);
      sKeys.put("layout/activity_multi_item_selection_0", R.layout.activity_multi_item_selection);
      sKeys.put("layout/activity_site_details_0", R.layout.activity_site_details);
      sKeys.put("layout/activity_site_selection_0", R.layout.activity_site_selection);
      sKeys.put("layout/dialogue_comment_input_0", R.layout.dialogue_comment_input);
      sKeys.put("layout/dialogue_input_0", R.layout.dialogue_input);
      sKeys.put("layout/fragment_projects_0", R.layout.fragment_projects);
      sKeys.put("layout/fragment_site_selection_0", R.layout.fragment_site_selection);
      sKeys.put("layout/item_file_list_0", R.layout.item_file_list);
      sKeys.put("layout/item_file_list_type_folder_0", R.layout.item_file_list_type_folder);
      sKeys.put("layout/item_generic_list_type_horizontal_0", R.layout.item_generic_list_type_horizontal);
      sKeys.put("layout/item_generic_list_type_link_0", R.layout.item_generic_list_type_link);
      sKeys.put("layout/item_generic_list_type_link_with_icon_0", R.layout.item_generic_list_type_link_with_icon);
      sKeys.put("layout/item_generic_list_type_vertical_0", R.layout.item_generic_list_type_vertical);
      sKeys.put("layout/item_generic_list_type_vertical_colored_0", R.layout.item_generic_list_type_vertical_colored);
      sKeys.put("layout/item_job_selection_list_0", R.layout.item_job_selection_list);
      sKeys.put("layout/item_location_selection_list_0", R.layout.item_location_selection_list);
      sKeys.put("layout/item_multi_selection_list_0", R.layout.item_multi_selection_list);
      sKeys.put("layout/item_project_list_0", R.layout.item_project_list);
      sKeys.put("layout/item_selection_list_0", R.layout.item_selection_list);
      sKeys.put("layout/item_site_detail_list_0", R.layout.item_site_detail_list);
      sKeys.put("layout/item_site_list_0", R.layout.item_site_list);
      sKeys.put("layout/item_site_selection_list_0", R.layout.item_site_selection_list);
      sKeys.put("layout/loader_large_0", R.layout.loader_large);
      sKeys.put("layout/loader_small_0", R.layout.loader_small);
      sKeys.put("layout/photo_view_dialog_layout_0", R.layout.photo_view_dialog_layout);
      sKeys.put("layout/web_view_dialog_layout_0", R.layout.web_view_dialog_layout);
      sKeys.put("layout/youtube_player_dialog_layout_0", R.layout.youtube_player_dialog_layout);
    }
  }
}
