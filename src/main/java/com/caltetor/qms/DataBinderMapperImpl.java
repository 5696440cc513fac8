/*
 * Maps this module's layout resource ids to their binding classes, and maps tag strings and
 * variable ids back to layout ids and names. getDataBinder passes a layout id through
 * INTERNAL_LAYOUT_ID_LOOKUP to get a small local index, and that index picks a switch branch. The
 * branch checks the root view's tag against an exact "layout/<name>_0" string before it builds the
 * binding. getLayoutId works the other way, from tag string to resource id, through
 * InnerLayoutIdLookup, and convertBrIdToString turns a variable id into its name through
 * InnerBrLookup. collectDependencies gives the runtime three more mappers from other libraries.
 */
package com.caltetor.qms;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltetor.qms.databinding.ActivityAsbuiltDrawingBindingImpl;
import com.caltetor.qms.databinding.ActivityChecklistSubmittionFormBindingImpl;
import com.caltetor.qms.databinding.ActivityPhotoGalleryBindingImpl;
import com.caltetor.qms.databinding.ActivityPhotoViewerBindingImpl;
import com.caltetor.qms.databinding.ActivityQmsApprovalBindingImpl;
import com.caltetor.qms.databinding.ActivityQmsPhotoApprovalBindingImpl;
import com.caltetor.qms.databinding.ActivitySamplePhotoGalleryBindingImpl;
import com.caltetor.qms.databinding.AppBarDrawingBindingImpl;
import com.caltetor.qms.databinding.FragmentAsbuiltBindingImpl;
import com.caltetor.qms.databinding.FragmentChecklistBindingImpl;
import com.caltetor.qms.databinding.FragmentPhotoBindingImpl;
import com.caltetor.qms.databinding.FragmentQmsApprovalDetailBindingImpl;
import com.caltetor.qms.databinding.FragmentQmsBindingImpl;
import com.caltetor.qms.databinding.FragmentQmsItemBindingImpl;
import com.caltetor.qms.databinding.FragmentQmsPhotoApprovalDetailBindingImpl;
import com.caltetor.qms.databinding.FragmentQmsSectionBindingImpl;
import com.caltetor.qms.databinding.FragmentQmsSubmitBindingImpl;
import com.caltetor.qms.databinding.ItemAsbuiltCoordinateBindingImpl;
import com.caltetor.qms.databinding.ItemAsbuiltPhotoBindingImpl;
import com.caltetor.qms.databinding.ItemPhotoGalleryBindingImpl;
import com.caltetor.qms.databinding.ItemPhotoListBindingImpl;
import com.caltetor.qms.databinding.ItemQmsChecklistBindingImpl;
import com.caltetor.qms.databinding.ItemQmsItemListBindingImpl;
import com.caltetor.qms.databinding.ItemQmsSectionBindingImpl;
import com.caltetor.qms.databinding.ItemQmsSectionPunchlistBindingImpl;
import com.caltetor.qms.databinding.ItemQmsSiteListBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state, so every answer comes from the static tables below, and any instance
 * gives the same results as another.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local indices run from 1 to 26 with none at 0, because SparseIntArray.get returns 0 for a
   * missing key. A result of 0 from INTERNAL_LAYOUT_ID_LOOKUP therefore always means "not one of
   * this module's layouts", and getDataBinder tests for that with "> 0".
   */
  private static final int LAYOUT_ACTIVITYASBUILTDRAWING = 1;

  private static final int LAYOUT_ACTIVITYCHECKLISTSUBMITTIONFORM = 2;

  private static final int LAYOUT_ACTIVITYPHOTOGALLERY = 3;

  private static final int LAYOUT_ACTIVITYPHOTOVIEWER = 4;

  private static final int LAYOUT_ACTIVITYQMSAPPROVAL = 5;

  private static final int LAYOUT_ACTIVITYQMSPHOTOAPPROVAL = 6;

  private static final int LAYOUT_ACTIVITYSAMPLEPHOTOGALLERY = 7;

  private static final int LAYOUT_APPBARDRAWING = 8;

  private static final int LAYOUT_FRAGMENTASBUILT = 9;

  private static final int LAYOUT_FRAGMENTCHECKLIST = 10;

  private static final int LAYOUT_FRAGMENTPHOTO = 11;

  private static final int LAYOUT_FRAGMENTQMS = 12;

  private static final int LAYOUT_FRAGMENTQMSAPPROVALDETAIL = 13;

  private static final int LAYOUT_FRAGMENTQMSITEM = 14;

  private static final int LAYOUT_FRAGMENTQMSPHOTOAPPROVALDETAIL = 15;

  private static final int LAYOUT_FRAGMENTQMSSECTION = 16;

  private static final int LAYOUT_FRAGMENTQMSSUBMIT = 17;

  private static final int LAYOUT_ITEMASBUILTCOORDINATE = 18;

  private static final int LAYOUT_ITEMASBUILTPHOTO = 19;

  private static final int LAYOUT_ITEMPHOTOGALLERY = 20;

  private static final int LAYOUT_ITEMPHOTOLIST = 21;

  private static final int LAYOUT_ITEMQMSCHECKLIST = 22;

  private static final int LAYOUT_ITEMQMSITEMLIST = 23;

  private static final int LAYOUT_ITEMQMSSECTION = 24;

  private static final int LAYOUT_ITEMQMSSECTIONPUNCHLIST = 25;

  private static final int LAYOUT_ITEMQMSSITELIST = 26;

  /**
   * Keyed by R.layout resource id and holding the local index as its value. Resource ids are
   * large, scattered ints, which is why a sparse array stands in for a plain array indexed by id.
   * The capacity of 26 matches the number of entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(26);

  static {
    // Each layout appears in three places: here, as a case with its tag literal in getDataBinder,
    // and as a tag entry in InnerLayoutIdLookup. Adding or removing a layout means changing all
    // three, or the lookups will disagree.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.caltetor.qms.R.layout.activity_asbuilt_drawing, LAYOUT_ACTIVITYASBUILTDRAWING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.caltetor.qms.R.layout.activity_checklist_submittion_form, LAYOUT_ACTIVITYCHECKLISTSUBMITTIONFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.caltetor.qms.R.layout.activity_photo_gallery, LAYOUT_ACTIVITYPHOTOGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.caltetor.qms.R.layout.activity_photo_viewer, LAYOUT_ACTIVITYPHOTOVIEWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.caltetor.qms.R.layout.activity_qms_approval, LAYOUT_ACTIVITYQMSAPPROVAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.caltetor.qms.R.layout.activity_qms_photo_approval, LAYOUT_ACTIVITYQMSPHOTOAPPROVAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.caltetor.qms.R.layout.activity_sample_photo_gallery, LAYOUT_ACTIVITYSAMPLEPHOTOGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.caltetor.qms.R.layout.app_bar_drawing, LAYOUT_APPBARDRAWING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.caltetor.qms.R.layout.fragment_asbuilt, LAYOUT_FRAGMENTASBUILT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.caltetor.qms.R.layout.fragment_checklist, LAYOUT_FRAGMENTCHECKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.caltetor.qms.R.layout.fragment_photo, LAYOUT_FRAGMENTPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.caltetor.qms.R.layout.fragment_qms, LAYOUT_FRAGMENTQMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.caltetor.qms.R.layout.fragment_qms_approval_detail, LAYOUT_FRAGMENTQMSAPPROVALDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.caltetor.qms.R.layout.fragment_qms_item, LAYOUT_FRAGMENTQMSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.caltetor.qms.R.layout.fragment_qms_photo_approval_detail, LAYOUT_FRAGMENTQMSPHOTOAPPROVALDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.caltetor.qms.R.layout.fragment_qms_section, LAYOUT_FRAGMENTQMSSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.caltetor.qms.R.layout.fragment_qms_submit, LAYOUT_FRAGMENTQMSSUBMIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.caltetor.qms.R.layout.item_asbuilt_coordinate, LAYOUT_ITEMASBUILTCOORDINATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.caltetor.qms.R.layout.item_asbuilt_photo, LAYOUT_ITEMASBUILTPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.caltetor.qms.R.layout.item_photo_gallery, LAYOUT_ITEMPHOTOGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.caltetor.qms.R.layout.item_photo_list, LAYOUT_ITEMPHOTOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.caltetor.qms.R.layout.item_qms_checklist, LAYOUT_ITEMQMSCHECKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.caltetor.qms.R.layout.item_qms_item_list, LAYOUT_ITEMQMSITEMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.caltetor.qms.R.layout.item_qms_section, LAYOUT_ITEMQMSSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.caltetor.qms.R.layout.item_qms_section_punchlist, LAYOUT_ITEMQMSSECTIONPUNCHLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.caltetor.qms.R.layout.item_qms_site_list, LAYOUT_ITEMQMSSITELIST);
  }

  /**
   * Builds the binding for a single inflated root view. It returns null when layoutId is not in
   * this module's table, throws RuntimeException when the view has no tag, and throws
   * IllegalArgumentException when the tag does not match the layout. Only a known layout with its
   * exact tag yields a new binding object.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a layout id this module does not register, for example one that belongs to a
    // dependency's mapper, get yields 0. The if below is then skipped and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong here, so views of unknown layouts
      // are never checked for a tag at all.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The lookup can only produce the values 1 to 26, and each has a case, so every positive
      // index lands in a branch that either returns or throws. Control never falls out of the
      // switch for a known layout.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYASBUILTDRAWING: {
          // equals is called on the literal, not on the tag, so a tag that is not a String just
          // compares unequal and goes to the exception below instead of failing with a cast error.
          if ("layout/activity_asbuilt_drawing_0".equals(tag)) {
            return new ActivityAsbuiltDrawingBindingImpl(component, view);
          }
          // The message names the expected layout and shows the received tag. Example: a view
          // tagged "layout/fragment_photo_0" passed with R.layout.activity_asbuilt_drawing reaches
          // this case, fails the comparison, and throws with that tag in the text.
          throw new IllegalArgumentException("The tag for activity_asbuilt_drawing is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHECKLISTSUBMITTIONFORM: {
          if ("layout/activity_checklist_submittion_form_0".equals(tag)) {
            return new ActivityChecklistSubmittionFormBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_checklist_submittion_form is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPHOTOGALLERY: {
          if ("layout/activity_photo_gallery_0".equals(tag)) {
            return new ActivityPhotoGalleryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_photo_gallery is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPHOTOVIEWER: {
          if ("layout/activity_photo_viewer_0".equals(tag)) {
            return new ActivityPhotoViewerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_photo_viewer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYQMSAPPROVAL: {
          if ("layout/activity_qms_approval_0".equals(tag)) {
            return new ActivityQmsApprovalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_qms_approval is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYQMSPHOTOAPPROVAL: {
          if ("layout/activity_qms_photo_approval_0".equals(tag)) {
            return new ActivityQmsPhotoApprovalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_qms_photo_approval is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSAMPLEPHOTOGALLERY: {
          if ("layout/activity_sample_photo_gallery_0".equals(tag)) {
            return new ActivitySamplePhotoGalleryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sample_photo_gallery is invalid. Received: " + tag);
        }
        case  LAYOUT_APPBARDRAWING: {
          if ("layout/app_bar_drawing_0".equals(tag)) {
            return new AppBarDrawingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_bar_drawing is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTASBUILT: {
          if ("layout/fragment_asbuilt_0".equals(tag)) {
            return new FragmentAsbuiltBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_asbuilt is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHECKLIST: {
          if ("layout/fragment_checklist_0".equals(tag)) {
            return new FragmentChecklistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_checklist is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPHOTO: {
          if ("layout/fragment_photo_0".equals(tag)) {
            return new FragmentPhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTQMS: {
          if ("layout/fragment_qms_0".equals(tag)) {
            return new FragmentQmsBindingImpl(component, view);
          }
          // This is the same pattern as every other branch. Note that "layout/fragment_qms_0" must
          // match exactly, so a view tagged "layout/fragment_qms_item_0" passed with
          // R.layout.fragment_qms is rejected here even though the strings share a prefix.
          throw new IllegalArgumentException("The tag for fragment_qms is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTQMSAPPROVALDETAIL: {
          if ("layout/fragment_qms_approval_detail_0".equals(tag)) {
            return new FragmentQmsApprovalDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_qms_approval_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTQMSITEM: {
          if ("layout/fragment_qms_item_0".equals(tag)) {
            return new FragmentQmsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_qms_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTQMSPHOTOAPPROVALDETAIL: {
          if ("layout/fragment_qms_photo_approval_detail_0".equals(tag)) {
            return new FragmentQmsPhotoApprovalDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_qms_photo_approval_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTQMSSECTION: {
          if ("layout/fragment_qms_section_0".equals(tag)) {
            return new FragmentQmsSectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_qms_section is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTQMSSUBMIT: {
          if ("layout/fragment_qms_submit_0".equals(tag)) {
            return new FragmentQmsSubmitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_qms_submit is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMASBUILTCOORDINATE: {
          if ("layout/item_asbuilt_coordinate_0".equals(tag)) {
            return new ItemAsbuiltCoordinateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_asbuilt_coordinate is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMASBUILTPHOTO: {
          if ("layout/item_asbuilt_photo_0".equals(tag)) {
            return new ItemAsbuiltPhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_asbuilt_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPHOTOGALLERY: {
          if ("layout/item_photo_gallery_0".equals(tag)) {
            return new ItemPhotoGalleryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_photo_gallery is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPHOTOLIST: {
          if ("layout/item_photo_list_0".equals(tag)) {
            return new ItemPhotoListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_photo_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMQMSCHECKLIST: {
          if ("layout/item_qms_checklist_0".equals(tag)) {
            return new ItemQmsChecklistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_qms_checklist is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMQMSITEMLIST: {
          if ("layout/item_qms_item_list_0".equals(tag)) {
            return new ItemQmsItemListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_qms_item_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMQMSSECTION: {
          if ("layout/item_qms_section_0".equals(tag)) {
            return new ItemQmsSectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_qms_section is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMQMSSECTIONPUNCHLIST: {
          if ("layout/item_qms_section_punchlist_0".equals(tag)) {
            return new ItemQmsSectionPunchlistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_qms_section_punchlist is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMQMSSITELIST: {
          if ("layout/item_qms_site_list_0".equals(tag)) {
            // The constructor receives the component and the same root view that carried the tag.
            // A new binding object is created on each call; none are cached here.
            return new ItemQmsSiteListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_qms_site_list is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the local index was 0, that is, when the layout id is not registered in
    // this class.
    return null;
  }

  /**
   * Variant for a layout whose content is given as several root views. The tag is read only from
   * the first view. The switch has no cases, so the method returns null for every array once the
   * empty and missing-tag checks pass.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Guards the views[0] access below: a null or empty array returns null before any lookup, so
    // the method never throws an index error.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same 0-means-unknown rule as the single-view method. Unknown layouts skip the tag check
    // entirely.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder: it turns a tag string into the matching R.layout
   * id, or 0 when there is no match. For example, "layout/item_photo_list_0" yields
   * R.layout.item_photo_list, while "layout/item_photo_list_1" or any tag from another module
   * yields 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 at once, before any lookup in the map.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test comes before unboxing the Integer, so a miss yields 0 and not a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up a variable id in InnerBrLookup and returns its name. For example, 23 gives "item" and
   * 0 gives "_all". An id outside 0 to 39 has no entry, so SparseArray.get returns null and the
   * caller receives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns three further mappers, in a fixed order: the library's base adapters, the signature
   * pad library, and the core module. Each call builds a new list with new mapper instances, and
   * the capacity of 3 matches the three adds.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.github.gcacace.signaturepad.DataBinderMapperImpl());
    result.add(new com.caltetor.core.DataBinderMapperImpl());
    return result;
  }

  /**
   * Kept in a nested class so that its table is filled only when sKeys is first accessed, by the
   * JVM's class initialization rules, and not when DataBinderMapperImpl itself loads. Only
   * convertBrIdToString touches it.
   */
  private static class InnerBrLookup {
    /**
     * The keys are contiguous from 0 to 39, giving exactly 40 entries to match the capacity. After
     * "_all" at 0, the names are in alphabetical order, so inserting a new name in order shifts
     * the ids of every name after it.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(40);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "approver");
      sKeys.put(2, "approverGroup");
      sKeys.put(3, "callback");
      sKeys.put(4, "checklist");
      sKeys.put(5, "details");
      sKeys.put(6, "enableItemDetails");
      sKeys.put(7, "enableNewItem");
      sKeys.put(8, "hasPhoto");
      sKeys.put(9, "hasQmsApprovalPermission");
      sKeys.put(10, "hasSubmission");
      sKeys.put(11, "hideMenu");
      sKeys.put(12, "hint");
      sKeys.put(13, "index");
      sKeys.put(14, "isCheckedIn");
      sKeys.put(15, "isGalleryOptionDisabled");
      sKeys.put(16, "isPreview");
      sKeys.put(17, "isPunchlist");
      sKeys.put(18, "isQmsStatusSelectionDisabled");
      sKeys.put(19, "isSelected");
      sKeys.put(20, "isSquareMode");
      sKeys.put(21, "isSubmitted");
      sKeys.put(22, "isUpdated");
      sKeys.put(23, "item");
      sKeys.put(24, "photosResource");
      sKeys.put(25, "presenter");
      sKeys.put(26, "project");
      sKeys.put(27, "punchlist");
      sKeys.put(28, "qms");
      sKeys.put(29, "resource");
      sKeys.put(30, "resourcePunchlist");
      sKeys.put(31, "result");
      sKeys.put(32, "sampleImage");
      sKeys.put(33, "selected");
      sKeys.put(34, "selectedCoordinate");
      sKeys.put(35, "site");
      sKeys.put(36, "siteId");
      sKeys.put(37, "status");
      sKeys.put(38, "template");
      sKeys.put(39, "viewerUrl");
    }
  }

  /**
   * Holds the tag-to-layout direction used by getLayoutId. Its 26 entries are the same layouts as
   * INTERNAL_LAYOUT_ID_LOOKUP, and like InnerBrLookup it is filled on first access to sKeys.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(26);

    static {
      // Each key must equal, character for character, the literal that getDataBinder compares for
      // the same layout. If they differ, getLayoutId would report a tag whose binding
      // getDataBinder then rejects with IllegalArgumentException.
      sKeys.put("layout/activity_asbuilt_drawing_0", com.caltetor.qms.R.layout.activity_asbuilt_drawing);
      sKeys.put("layout/activity_checklist_submittion_form_0", com.caltetor.qms.R.layout.activity_checklist_submittion_form);
      sKeys.put("layout/activity_photo_gallery_0", com.caltetor.qms.R.layout.activity_photo_gallery);
      sKeys.put("layout/activity_photo_viewer_0", com.caltetor.qms.R.layout.activity_photo_viewer);
      sKeys.put("layout/activity_qms_approval_0", com.caltetor.qms.R.layout.activity_qms_approval);
      sKeys.put("layout/activity_qms_photo_approval_0", com.caltetor.qms.R.layout.activity_qms_photo_approval);
      sKeys.put("layout/activity_sample_photo_gallery_0", com.caltetor.qms.R.layout.activity_sample_photo_gallery);
      sKeys.put("layout/app_bar_drawing_0", com.caltetor.qms.R.layout.app_bar_drawing);
      sKeys.put("layout/fragment_asbuilt_0", com.caltetor.qms.R.layout.fragment_asbuilt);
      sKeys.put("layout/fragment_checklist_0", com.caltetor.qms.R.layout.fragment_checklist);
      sKeys.put("layout/fragment_photo_0", com.caltetor.qms.R.layout.fragment_photo);
      sKeys.put("layout/fragment_qms_0", com.caltetor.qms.R.layout.fragment_qms);
      sKeys.put("layout/fragment_qms_approval_detail_0", com.caltetor.qms.R.layout.fragment_qms_approval_detail);
      sKeys.put("layout/fragment_qms_item_0", com.caltetor.qms.R.layout.fragment_qms_item);
      sKeys.put("layout/fragment_qms_photo_approval_detail_0", com.caltetor.qms.R.layout.fragment_qms_photo_approval_detail);
      sKeys.put("layout/fragment_qms_section_0", com.caltetor.qms.R.layout.fragment_qms_section);
      sKeys.put("layout/fragment_qms_submit_0", com.caltetor.qms.R.layout.fragment_qms_submit);
      sKeys.put("layout/item_asbuilt_coordinate_0", com.caltetor.qms.R.layout.item_asbuilt_coordinate);
      sKeys.put("layout/item_asbuilt_photo_0", com.caltetor.qms.R.layout.item_asbuilt_photo);
      sKeys.put("layout/item_photo_gallery_0", com.caltetor.qms.R.layout.item_photo_gallery);
      sKeys.put("layout/item_photo_list_0", com.caltetor.qms.R.layout.item_photo_list);
      sKeys.put("layout/item_qms_checklist_0", com.caltetor.qms.R.layout.item_qms_checklist);
      sKeys.put("layout/item_qms_item_list_0", com.caltetor.qms.R.layout.item_qms_item_list);
      sKeys.put("layout/item_qms_section_0", com.caltetor.qms.R.layout.item_qms_section);
      sKeys.put("layout/item_qms_section_punchlist_0", com.caltetor.qms.R.layout.item_qms_section_punchlist);
      sKeys.put("layout/item_qms_site_list_0", com.caltetor.qms.R.layout.item_qms_site_list);
    }
  }
}
