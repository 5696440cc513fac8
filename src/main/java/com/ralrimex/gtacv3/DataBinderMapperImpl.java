/*
 * Picks the data binding class for each of this module's 25 layouts and translates between layout
 * ids, view tags and property names. A static SparseIntArray turns each R.layout id into a local
 * constant from 1 to 25. getDataBinder switches on that constant and checks the root view's tag
 * against the expected "layout/<name>_0" string before it builds the matching BindingImpl.
 * getLayoutId goes the other way, from tag string to R.layout id, through a HashMap in a nested
 * holder class. convertBrIdToString turns a numeric property id into its name, and
 * collectDependencies supplies eight more mappers from other packages for layouts and ids this
 * class does not know.
 */
package com.ralrimex.gtacv3;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralrimex.gtacv3.databinding.ActivityChangePasswordBindingImpl;
import com.ralrimex.gtacv3.databinding.ActivityCustomerSelectionBindingImpl;
import com.ralrimex.gtacv3.databinding.ActivityForgotPasswordBindingImpl;
import com.ralrimex.gtacv3.databinding.ActivityLandingBindingImpl;
import com.ralrimex.gtacv3.databinding.ActivityLicenseAgreementBindingImpl;
import com.ralrimex.gtacv3.databinding.ActivityLoginBindingImpl;
import com.ralrimex.gtacv3.databinding.ActivityMainBindingImpl;
import com.ralrimex.gtacv3.databinding.ActivityMsUpdateBoardEditBindingImpl;
import com.ralrimex.gtacv3.databinding.ActivityPasswordExpiredBindingImpl;
import com.ralrimex.gtacv3.databinding.ActivityProfileBindingImpl;
import com.ralrimex.gtacv3.databinding.ActivityShoutboxBindingImpl;
import com.ralrimex.gtacv3.databinding.AppBarMainBindingImpl;
import com.ralrimex.gtacv3.databinding.ContentScrollingBindingImpl;
import com.ralrimex.gtacv3.databinding.FragmentCustomerSelectionBindingImpl;
import com.ralrimex.gtacv3.databinding.FragmentHomeBindingImpl;
import com.ralrimex.gtacv3.databinding.FragmentMsUpdatesBindingImpl;
import com.ralrimex.gtacv3.databinding.FragmentSettingsBindingImpl;
import com.ralrimex.gtacv3.databinding.ItemCustomerListBindingImpl;
import com.ralrimex.gtacv3.databinding.ItemMenuListBindingImpl;
import com.ralrimex.gtacv3.databinding.ItemMsUpdateListBindingImpl;
import com.ralrimex.gtacv3.databinding.ItemSettingsListBindingImpl;
import com.ralrimex.gtacv3.databinding.ItemShoutboxCommentListTypeImageBindingImpl;
import com.ralrimex.gtacv3.databinding.ItemShoutboxCommentListTypeTextBindingImpl;
import com.ralrimex.gtacv3.databinding.ItemShoutboxCommentListTypeVideoBindingImpl;
import com.ralrimex.gtacv3.databinding.NavHeaderMainBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state, so every lookup reads the static tables and each instance behaves the
 * same; the two nested holder classes load only when their lookup method first touches them.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local constants start at 1 rather than 0 because SparseIntArray.get returns 0 for a
   * missing key. The "> 0" checks in both getDataBinder methods therefore read 0 as "layout not
   * from this module", and no real layout may be given the value 0.
   */
  private static final int LAYOUT_ACTIVITYCHANGEPASSWORD = 1;

  private static final int LAYOUT_ACTIVITYCUSTOMERSELECTION = 2;

  private static final int LAYOUT_ACTIVITYFORGOTPASSWORD = 3;

  private static final int LAYOUT_ACTIVITYLANDING = 4;

  private static final int LAYOUT_ACTIVITYLICENSEAGREEMENT = 5;

  private static final int LAYOUT_ACTIVITYLOGIN = 6;

  private static final int LAYOUT_ACTIVITYMAIN = 7;

  private static final int LAYOUT_ACTIVITYMSUPDATEBOARDEDIT = 8;

  private static final int LAYOUT_ACTIVITYPASSWORDEXPIRED = 9;

  private static final int LAYOUT_ACTIVITYPROFILE = 10;

  private static final int LAYOUT_ACTIVITYSHOUTBOX = 11;

  private static final int LAYOUT_APPBARMAIN = 12;

  private static final int LAYOUT_CONTENTSCROLLING = 13;

  private static final int LAYOUT_FRAGMENTCUSTOMERSELECTION = 14;

  private static final int LAYOUT_FRAGMENTHOME = 15;

  private static final int LAYOUT_FRAGMENTMSUPDATES = 16;

  private static final int LAYOUT_FRAGMENTSETTINGS = 17;

  private static final int LAYOUT_ITEMCUSTOMERLIST = 18;

  private static final int LAYOUT_ITEMMENULIST = 19;

  private static final int LAYOUT_ITEMMSUPDATELIST = 20;

  private static final int LAYOUT_ITEMSETTINGSLIST = 21;

  private static final int LAYOUT_ITEMSHOUTBOXCOMMENTLISTTYPEIMAGE = 22;

  private static final int LAYOUT_ITEMSHOUTBOXCOMMENTLISTTYPETEXT = 23;

  private static final int LAYOUT_ITEMSHOUTBOXCOMMENTLISTTYPEVIDEO = 24;

  private static final int LAYOUT_NAVHEADERMAIN = 25;

  /**
   * The capacity of 25 matches the 25 puts below, so the array never has to grow. Adding a layout
   * needs a new constant, a put here, a switch case in getDataBinder and a tag entry in
   * InnerLayoutIdLookup, or lookups for it fall through to null or 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(25);

  static {
    // This table fills once, during class initialization, before either getDataBinder can read it.
    // Keys are the platform's R.layout ids and values are the dense local constants, so the switch
    // below runs on small contiguous numbers instead of resource ids.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_password, LAYOUT_ACTIVITYCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_customer_selection, LAYOUT_ACTIVITYCUSTOMERSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forgot_password, LAYOUT_ACTIVITYFORGOTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_landing, LAYOUT_ACTIVITYLANDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_license_agreement, LAYOUT_ACTIVITYLICENSEAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ms_update_board_edit, LAYOUT_ACTIVITYMSUPDATEBOARDEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_password_expired, LAYOUT_ACTIVITYPASSWORDEXPIRED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_profile, LAYOUT_ACTIVITYPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shoutbox, LAYOUT_ACTIVITYSHOUTBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_bar_main, LAYOUT_APPBARMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_scrolling, LAYOUT_CONTENTSCROLLING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_customer_selection, LAYOUT_FRAGMENTCUSTOMERSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ms_updates, LAYOUT_FRAGMENTMSUPDATES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_customer_list, LAYOUT_ITEMCUSTOMERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_menu_list, LAYOUT_ITEMMENULIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ms_update_list, LAYOUT_ITEMMSUPDATELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_settings_list, LAYOUT_ITEMSETTINGSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shoutbox_comment_list_type_image, LAYOUT_ITEMSHOUTBOXCOMMENTLISTTYPEIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shoutbox_comment_list_type_text, LAYOUT_ITEMSHOUTBOXCOMMENTLISTTYPETEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shoutbox_comment_list_type_video, LAYOUT_ITEMSHOUTBOXCOMMENTLISTTYPEVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nav_header_main, LAYOUT_NAVHEADERMAIN);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a layout id from another module the lookup yields 0, the if below is skipped and the
    // method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong here, so views of foreign layouts
      // are never required to carry a tag.
      final Object tag = view.getTag();
      if(tag == null) {
        // A null tag on a known layout fails before the switch, with a RuntimeException rather
        // than the IllegalArgumentException used for a wrong tag.
        throw new RuntimeException("view must have a tag");
      }
      // Each of the 25 constants has its own case, and every case either returns or throws, so
      // control only reaches the final return null when the lookup gave 0.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCHANGEPASSWORD: {
          // equals is called on the literal, so a tag that is not a String just fails the match
          // and reaches the throw instead of causing a ClassCastException. For example,
          // R.layout.activity_change_password maps to 1, and only the tag
          // "layout/activity_change_password_0" builds ActivityChangePasswordBindingImpl.
          if ("layout/activity_change_password_0".equals(tag)) {
            return new ActivityChangePasswordBindingImpl(component, view);
          }
          // The message includes the tag that was received, so a layout variant carrying a
          // different tag string shows here as the offending value.
          throw new IllegalArgumentException("The tag for activity_change_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCUSTOMERSELECTION: {
          if ("layout/activity_customer_selection_0".equals(tag)) {
            return new ActivityCustomerSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_customer_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORGOTPASSWORD: {
          if ("layout/activity_forgot_password_0".equals(tag)) {
            return new ActivityForgotPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forgot_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLANDING: {
          if ("layout/activity_landing_0".equals(tag)) {
            return new ActivityLandingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_landing is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLICENSEAGREEMENT: {
          if ("layout/activity_license_agreement_0".equals(tag)) {
            return new ActivityLicenseAgreementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_license_agreement is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          // With layoutId R.layout.activity_login the table gives 6. The tag
          // "layout/activity_login_0" then returns ActivityLoginBindingImpl, and any other tag,
          // such as "layout/activity_main_0", throws with that string in the message.
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMSUPDATEBOARDEDIT: {
          if ("layout/activity_ms_update_board_edit_0".equals(tag)) {
            return new ActivityMsUpdateBoardEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ms_update_board_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPASSWORDEXPIRED: {
          if ("layout/activity_password_expired_0".equals(tag)) {
            return new ActivityPasswordExpiredBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_password_expired is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROFILE: {
          if ("layout/activity_profile_0".equals(tag)) {
            return new ActivityProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHOUTBOX: {
          if ("layout/activity_shoutbox_0".equals(tag)) {
            return new ActivityShoutboxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_shoutbox is invalid. Received: " + tag);
        }
        // Every case follows the same three steps: compare the fixed tag, construct the binding
        // with the given component and view, or throw naming the layout. A new case must keep the
        // tag string identical to its key in InnerLayoutIdLookup.
        case  LAYOUT_APPBARMAIN: {
          if ("layout/app_bar_main_0".equals(tag)) {
            return new AppBarMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_bar_main is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTSCROLLING: {
          if ("layout/content_scrolling_0".equals(tag)) {
            return new ContentScrollingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_scrolling is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCUSTOMERSELECTION: {
          if ("layout/fragment_customer_selection_0".equals(tag)) {
            return new FragmentCustomerSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_customer_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMSUPDATES: {
          if ("layout/fragment_ms_updates_0".equals(tag)) {
            return new FragmentMsUpdatesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ms_updates is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGS: {
          if ("layout/fragment_settings_0".equals(tag)) {
            return new FragmentSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCUSTOMERLIST: {
          if ("layout/item_customer_list_0".equals(tag)) {
            return new ItemCustomerListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_customer_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMENULIST: {
          if ("layout/item_menu_list_0".equals(tag)) {
            return new ItemMenuListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_menu_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMSUPDATELIST: {
          if ("layout/item_ms_update_list_0".equals(tag)) {
            return new ItemMsUpdateListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ms_update_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSETTINGSLIST: {
          if ("layout/item_settings_list_0".equals(tag)) {
            return new ItemSettingsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_settings_list is invalid. Received: " + tag);
        }
        // The three shoutbox comment item layouts (image, text and video) are separate entries,
        // each with its own tag and binding class, so a view from one cannot be bound with
        // another's class.
        case  LAYOUT_ITEMSHOUTBOXCOMMENTLISTTYPEIMAGE: {
          if ("layout/item_shoutbox_comment_list_type_image_0".equals(tag)) {
            return new ItemShoutboxCommentListTypeImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_shoutbox_comment_list_type_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHOUTBOXCOMMENTLISTTYPETEXT: {
          if ("layout/item_shoutbox_comment_list_type_text_0".equals(tag)) {
            return new ItemShoutboxCommentListTypeTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_shoutbox_comment_list_type_text is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHOUTBOXCOMMENTLISTTYPEVIDEO: {
          if ("layout/item_shoutbox_comment_list_type_video_0".equals(tag)) {
            return new ItemShoutboxCommentListTypeVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_shoutbox_comment_list_type_video is invalid. Received: " + tag);
        }
        case  LAYOUT_NAVHEADERMAIN: {
          // This is the last case. Its tag "layout/nav_header_main_0" must match the one used by
          // getLayoutId for the same layout.
          if ("layout/nav_header_main_0".equals(tag)) {
            return new NavHeaderMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nav_header_main is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layouts missing from INTERNAL_LAYOUT_ID_LOOKUP, since every known local id
    // returns or throws in the switch above.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is checked; the tags of any other views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // This early return keeps null away from the HashMap lookup and gives the same 0 as an unknown
    // tag.
    if (tag == null) {
      return 0;
    }
    // Touching InnerLayoutIdLookup.sKeys here triggers that class's initialization on first use,
    // which fills its map before this get runs.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes before unboxing, which would otherwise throw a NullPointerException.
    // For example, "layout/item_menu_list_0" gives R.layout.item_menu_list, while
    // "layout/unknown_0" gives 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    // The first entry is the data binding library's own base-adapters mapper, followed by one
    // signature pad mapper and six mappers from other application modules.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.github.gcacace.signaturepad.DataBinderMapperImpl());
    result.add(new com.ralrimex.assetone.DataBinderMapperImpl());
    result.add(new com.ralrimex.form.DataBinderMapperImpl());
    result.add(new com.ralrimex.taskone.DataBinderMapperImpl());
    result.add(new com.caltetor.core.DataBinderMapperImpl());
    result.add(new com.caltetor.fibreone.DataBinderMapperImpl());
    result.add(new com.caltetor.qms.DataBinderMapperImpl());
    return result;
  }

  /**
   * A holder class for the id-to-name table. Because it is a separate nested class, its 134 puts
   * run only when convertBrIdToString first reads sKeys, not when DataBinderMapperImpl loads.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 134 equals the number of entries, whose keys run without gaps from 0 to 133.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(134);

    static {
      // Id 0 is the catch-all name "_all". The named properties start at 1 and, after it, run in
      // alphabetical order of name, so each id is the name's position in that sorted list.
      sKeys.put(0, "_all");
      sKeys.put(1, "activityText");
      sKeys.put(2, "alert");
      sKeys.put(3, "appConfig");
      sKeys.put(4, "approver");
      sKeys.put(5, "approverGroup");
      sKeys.put(6, "callback");
      sKeys.put(7, "chatType");
      sKeys.put(8, "checklist");
      sKeys.put(9, "comment");
      sKeys.put(10, "costType");
      sKeys.put(11, "customer");
      sKeys.put(12, "customerName");
      sKeys.put(13, "daysWorked");
      sKeys.put(14, "department");
      sKeys.put(15, "departments");
      sKeys.put(16, "details");
      sKeys.put(17, "drone");
      sKeys.put(18, "editTitle");
      sKeys.put(19, "editValue");
      sKeys.put(20, "enableItemDetails");
      sKeys.put(21, "enableNewItem");
      sKeys.put(22, "endDate");
      sKeys.put(23, "endTime");
      sKeys.put(24, "entryType");
      sKeys.put(25, "expectedHours");
      sKeys.put(26, "formDetail");
      sKeys.put(27, "formFieldTypeName");
      sKeys.put(28, "hasEntries");
      sKeys.put(29, "hasParent");
      sKeys.put(30, "hasPhoto");
      sKeys.put(31, "hasQmsApprovalPermission");
      sKeys.put(32, "hasSubItems");
      sKeys.put(33, "hasSubmission");
      sKeys.put(34, "hideMenu");
      sKeys.put(35, "hint");
      sKeys.put(36, "holHours");
      sKeys.put(37, "imsEnabled");
      sKeys.put(38, "imsTicketShowAll");
      sKeys.put(39, "index");
      // The many "is" and "has" names are plain property-name strings with no type attached; this
      // table only maps numbers to names and says nothing about the values they hold.
      sKeys.put(40, "isCheckedIn");
      sKeys.put(41, "isClockOut");
      sKeys.put(42, "isEditing");
      sKeys.put(43, "isEmpty");
      sKeys.put(44, "isExpanded");
      sKeys.put(45, "isGalleryOptionDisabled");
      sKeys.put(46, "isItemsActiveTab");
      sKeys.put(47, "isLookupTableColumnFilterOptionsShowing");
      sKeys.put(48, "isLookupTableFilterShowing");
      sKeys.put(49, "isLookupTableShowing");
      sKeys.put(50, "isOnline");
      sKeys.put(51, "isParent");
      sKeys.put(52, "isPlaying");
      sKeys.put(53, "isPreview");
      sKeys.put(54, "isPunchlist");
      sKeys.put(55, "isQmsStatusSelectionDisabled");
      sKeys.put(56, "isReadOnly");
      sKeys.put(57, "isReceiveAllPermissionGranted");
      sKeys.put(58, "isRecording");
      sKeys.put(59, "isRecordingAvailable");
      sKeys.put(60, "isRejectionAllowed");
      sKeys.put(61, "isRequired");
      sKeys.put(62, "isScanned");
      sKeys.put(63, "isScanningEnabled");
      sKeys.put(64, "isSelected");
      sKeys.put(65, "isSerialized");
      sKeys.put(66, "isShowingDetail");
      sKeys.put(67, "isSquareMode");
      sKeys.put(68, "isSubItem");
      sKeys.put(69, "isSubmitted");
      sKeys.put(70, "isUpdated");
      sKeys.put(71, "item");
      sKeys.put(72, "job");
      sKeys.put(73, "label");
      sKeys.put(74, "languageEnabled");
      sKeys.put(75, "listType");
      sKeys.put(76, "location");
      sKeys.put(77, "menu");
      sKeys.put(78, "methane");
      sKeys.put(79, "multiSelect");
      sKeys.put(80, "otHours");
      sKeys.put(81, "pageText");
      sKeys.put(82, "parentTitle");
      sKeys.put(83, "photosResource");
      sKeys.put(84, "playDuration");
      sKeys.put(85, "position");
      sKeys.put(86, "presenter");
      sKeys.put(87, "project");
      sKeys.put(88, "projectName");
      sKeys.put(89, "punchlist");
      sKeys.put(90, "qms");
      sKeys.put(91, "readOnly");
      sKeys.put(92, "recordDuration");
      sKeys.put(93, "regularMinutes");
      sKeys.put(94, "resource");
      sKeys.put(95, "resourcePunchlist");
      sKeys.put(96, "responseValue");
      sKeys.put(97, "result");
      sKeys.put(98, "route");
      sKeys.put(99, "sampleImage");
      sKeys.put(100, "selected");
      sKeys.put(101, "selectedCoordinate");
      sKeys.put(102, "selectedItem");
      sKeys.put(103, "selectedTab");
      sKeys.put(104, "selectionText");
      sKeys.put(105, "showBarcodeReader");
      sKeys.put(106, "showPopupContent");
      sKeys.put(107, "showSelection");
      sKeys.put(108, "showSubItems");
      sKeys.put(109, "site");
      sKeys.put(110, "siteId");
      sKeys.put(111, "sortField");
      sKeys.put(112, "startDate");
      sKeys.put(113, "startTime");
      sKeys.put(114, "status");
      sKeys.put(115, "subject");
      sKeys.put(116, "targetDate");
      sKeys.put(117, "team");
      sKeys.put(118, "teams");
      sKeys.put(119, "template");
      sKeys.put(120, "ticket");
      sKeys.put(121, "ticketAccess");
      sKeys.put(122, "ticketMethane");
      sKeys.put(123, "title");
      sKeys.put(124, "totalHours");
      sKeys.put(125, "transaction");
      sKeys.put(126, "user");
      sKeys.put(127, "vacHours");
      sKeys.put(128, "viewerUrl");
      sKeys.put(129, "visibleFields");
      sKeys.put(130, "withPerDiem");
      sKeys.put(131, "workflowData");
      sKeys.put(132, "workflowItem");
      // 133 is the highest id. Any larger localId, or a negative one, is absent and yields null
      // from convertBrIdToString.
      sKeys.put(133, "workflowItemType");
    }
  }

  /**
   * Holder for the reverse mapping used by getLayoutId. It initializes only on the first non-null
   * tag lookup, so code that only creates bindings never builds this map.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Its 25 entries are the same tags that getDataBinder compares against and the same layouts as
     * INTERNAL_LAYOUT_ID_LOOKUP, so all three places must change together when a layout is added
     * or renamed.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(25);

    static {
      // Values are full R.layout resource ids, not the local 1 to 25 constants, so getLayoutId can
      // return them directly to callers that work with resource ids.
      sKeys.put("layout/activity_change_password_0", com.ralrimex.gtacv3.R.layout.activity_change_password);
      sKeys.put("layout/activity_customer_selection_0", com.ralrimex.gtacv3.R.layout.activity_customer_selection);
      sKeys.put("layout/activity_forgot_password_0", com.ralrimex.gtacv3.R.layout.activity_forgot_password);
      sKeys.put("layout/activity_landing_0", com.ralrimex.gtacv3.R.layout.activity_landing);
      sKeys.put("layout/activity_license_agreement_0", com.ralrimex.gtacv3.R.layout.activity_license_agreement);
      sKeys.put("layout/activity_login_0", com.ralrimex.gtacv3.R.layout.activity_login);
      sKeys.put("layout/activity_main_0", com.ralrimex.gtacv3.R.layout.activity_main);
      sKeys.put("layout/activity_ms_update_board_edit_0", com.ralrimex.gtacv3.R.layout.activity_ms_update_board_edit);
      sKeys.put("layout/activity_password_expired_0", com.ralrimex.gtacv3.R.layout.activity_password_expired);
      sKeys.put("layout/activity_profile_0", com.ralrimex.gtacv3.R.layout.activity_profile);
      sKeys.put("layout/activity_shoutbox_0", com.ralrimex.gtacv3.R.layout.activity_shoutbox);
      sKeys.put("layout/app_bar_main_0", com.ralrimex.gtacv3.R.layout.app_bar_main);
      sKeys.put("layout/content_scrolling_0", com.ralrimex.gtacv3.R.layout.content_scrolling);
      sKeys.put("layout/fragment_customer_selection_0", com.ralrimex.gtacv3.R.layout.fragment_customer_selection);
      sKeys.put("layout/fragment_home_0", com.ralrimex.gtacv3.R.layout.fragment_home);
      sKeys.put("layout/fragment_ms_updates_0", com.ralrimex.gtacv3.R.layout.fragment_ms_updates);
      sKeys.put("layout/fragment_settings_0", com.ralrimex.gtacv3.R.layout.fragment_settings);
      sKeys.put("layout/item_customer_list_0", com.ralrimex.gtacv3.R.layout.item_customer_list);
      sKeys.put("layout/item_menu_list_0", com.ralrimex.gtacv3.R.layout.item_menu_list);
      sKeys.put("layout/item_ms_update_list_0", com.ralrimex.gtacv3.R.layout.item_ms_update_list);
      sKeys.put("layout/item_settings_list_0", com.ralrimex.gtacv3.R.layout.item_settings_list);
      sKeys.put("layout/item_shoutbox_comment_list_type_image_0", com.ralrimex.gtacv3.R.layout.item_shoutbox_comment_list_type_image);
      sKeys.put("layout/item_shoutbox_comment_list_type_text_0", com.ralrimex.gtacv3.R.layout.item_shoutbox_comment_list_type_text);
      sKeys.put("layout/item_shoutbox_comment_list_type_video_0", com.ralrimex.gtacv3.R.layout.item_shoutbox_comment_list_type_video);
      // Last of the 25 tag-to-layout entries. Each tag ends in "_0", matching the strings checked
      // in the getDataBinder cases.
      sKeys.put("layout/nav_header_main_0", com.ralrimex.gtacv3.R.layout.nav_header_main);
    }
  }
}
