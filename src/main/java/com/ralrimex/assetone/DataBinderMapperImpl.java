/*
 * Binds this module's 38 Android layouts to their binding classes, and turns binding variable ids
 * into names. getDataBinder takes a layout resource id and an inflated root view. It first maps
 * the id to a local number from 1 to 38 through INTERNAL_LAYOUT_ID_LOOKUP. The switch then checks
 * that the root's tag equals the layout's "layout/<name>_0" string before it constructs the
 * matching BindingImpl. getLayoutId goes the other way, from a tag string back to the resource id,
 * through InnerLayoutIdLookup. All three lookup tables are filled in static initializers and only
 * read afterwards, and collectDependencies returns three more mapper instances from other
 * packages.
 */
package com.ralrimex.assetone;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralrimex.assetone.databinding.ActivityAssetDocumentDetailBindingImpl;
import com.ralrimex.assetone.databinding.ActivityAssetScanBindingImpl;
import com.ralrimex.assetone.databinding.ActivityCreateFaultReportBindingImpl;
import com.ralrimex.assetone.databinding.ActivityCycleCountDetailBindingImpl;
import com.ralrimex.assetone.databinding.ActivityCycleCountItemScanBindingImpl;
import com.ralrimex.assetone.databinding.ActivityDocumentAssetScanBindingImpl;
import com.ralrimex.assetone.databinding.ActivityEditAssetBindingImpl;
import com.ralrimex.assetone.databinding.ActivityEditCycleCountItemBindingImpl;
import com.ralrimex.assetone.databinding.ActivityFaultReportDetailListBindingImpl;
import com.ralrimex.assetone.databinding.ActivityItemMasterSelectionBindingImpl;
import com.ralrimex.assetone.databinding.ActivitySearchAndSelectBindingImpl;
import com.ralrimex.assetone.databinding.FragmentAssetBindingImpl;
import com.ralrimex.assetone.databinding.FragmentAssetDocumentDetailBindingImpl;
import com.ralrimex.assetone.databinding.FragmentAssetDocumentItemListBindingImpl;
import com.ralrimex.assetone.databinding.FragmentAssetDocumentsBindingImpl;
import com.ralrimex.assetone.databinding.FragmentAssetFaultReportsBindingImpl;
import com.ralrimex.assetone.databinding.FragmentAssetListBindingImpl;
import com.ralrimex.assetone.databinding.FragmentCategorySelectionBindingImpl;
import com.ralrimex.assetone.databinding.FragmentCycleCountDocumentsBindingImpl;
import com.ralrimex.assetone.databinding.FragmentDocumentAssetListBindingImpl;
import com.ralrimex.assetone.databinding.FragmentNxoBarcodeReaderBindingImpl;
import com.ralrimex.assetone.databinding.IncludeFormFieldTypeNumberBindingImpl;
import com.ralrimex.assetone.databinding.IncludeFormFieldTypeSelectBindingImpl;
import com.ralrimex.assetone.databinding.IncludeFormFieldTypeTextBindingImpl;
import com.ralrimex.assetone.databinding.IncludeFormFieldTypeTextareaBindingImpl;
import com.ralrimex.assetone.databinding.IncludeReadOnlyMarkBindingImpl;
import com.ralrimex.assetone.databinding.ItemAssetDocumentDetailListBindingImpl;
import com.ralrimex.assetone.databinding.ItemAssetDocumentListBindingImpl;
import com.ralrimex.assetone.databinding.ItemAssetSelectionListBindingImpl;
import com.ralrimex.assetone.databinding.ItemAssetSiteListBindingImpl;
import com.ralrimex.assetone.databinding.ItemAssetTransactionListBindingImpl;
import com.ralrimex.assetone.databinding.ItemCategoryListBindingImpl;
import com.ralrimex.assetone.databinding.ItemCycleCountItemListBindingImpl;
import com.ralrimex.assetone.databinding.ItemCycleCountListBindingImpl;
import com.ralrimex.assetone.databinding.ItemDetailListBindingImpl;
import com.ralrimex.assetone.databinding.ItemDocumentAssetListBindingImpl;
import com.ralrimex.assetone.databinding.ItemFaultReportsListBindingImpl;
import com.ralrimex.assetone.databinding.ItemMasterSelectionListBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The 38 layouts are listed four times: as constants, in INTERNAL_LAYOUT_ID_LOOKUP, as switch
 * cases with tag strings, and in InnerLayoutIdLookup. Adding, renaming or removing a layout means
 * changing all four, or lookups in one direction will stop agreeing with the other.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run densely from 1 to 38, in the order of the layout names. None is 0,
   * because 0 is what INTERNAL_LAYOUT_ID_LOOKUP returns for a resource id it does not hold, and
   * both getDataBinder methods read 0 as "not a layout of this mapper".
   */
  private static final int LAYOUT_ACTIVITYASSETDOCUMENTDETAIL = 1;

  private static final int LAYOUT_ACTIVITYASSETSCAN = 2;

  private static final int LAYOUT_ACTIVITYCREATEFAULTREPORT = 3;

  private static final int LAYOUT_ACTIVITYCYCLECOUNTDETAIL = 4;

  private static final int LAYOUT_ACTIVITYCYCLECOUNTITEMSCAN = 5;

  private static final int LAYOUT_ACTIVITYDOCUMENTASSETSCAN = 6;

  private static final int LAYOUT_ACTIVITYEDITASSET = 7;

  private static final int LAYOUT_ACTIVITYEDITCYCLECOUNTITEM = 8;

  private static final int LAYOUT_ACTIVITYFAULTREPORTDETAILLIST = 9;

  private static final int LAYOUT_ACTIVITYITEMMASTERSELECTION = 10;

  private static final int LAYOUT_ACTIVITYSEARCHANDSELECT = 11;

  /**
   * Numbers 12 to 21 are the fragment_ layouts, 22 to 26 the include_ layouts and 27 to 38 the
   * item_ layouts; 1 to 11 above are the activity_ layouts.
   */
  private static final int LAYOUT_FRAGMENTASSET = 12;

  private static final int LAYOUT_FRAGMENTASSETDOCUMENTDETAIL = 13;

  private static final int LAYOUT_FRAGMENTASSETDOCUMENTITEMLIST = 14;

  private static final int LAYOUT_FRAGMENTASSETDOCUMENTS = 15;

  private static final int LAYOUT_FRAGMENTASSETFAULTREPORTS = 16;

  private static final int LAYOUT_FRAGMENTASSETLIST = 17;

  private static final int LAYOUT_FRAGMENTCATEGORYSELECTION = 18;

  private static final int LAYOUT_FRAGMENTCYCLECOUNTDOCUMENTS = 19;

  private static final int LAYOUT_FRAGMENTDOCUMENTASSETLIST = 20;

  private static final int LAYOUT_FRAGMENTNXOBARCODEREADER = 21;

  private static final int LAYOUT_INCLUDEFORMFIELDTYPENUMBER = 22;

  private static final int LAYOUT_INCLUDEFORMFIELDTYPESELECT = 23;

  private static final int LAYOUT_INCLUDEFORMFIELDTYPETEXT = 24;

  private static final int LAYOUT_INCLUDEFORMFIELDTYPETEXTAREA = 25;

  private static final int LAYOUT_INCLUDEREADONLYMARK = 26;

  private static final int LAYOUT_ITEMASSETDOCUMENTDETAILLIST = 27;

  private static final int LAYOUT_ITEMASSETDOCUMENTLIST = 28;

  private static final int LAYOUT_ITEMASSETSELECTIONLIST = 29;

  private static final int LAYOUT_ITEMASSETSITELIST = 30;

  private static final int LAYOUT_ITEMASSETTRANSACTIONLIST = 31;

  private static final int LAYOUT_ITEMCATEGORYLIST = 32;

  private static final int LAYOUT_ITEMCYCLECOUNTITEMLIST = 33;

  private static final int LAYOUT_ITEMCYCLECOUNTLIST = 34;

  private static final int LAYOUT_ITEMDETAILLIST = 35;

  private static final int LAYOUT_ITEMDOCUMENTASSETLIST = 36;

  private static final int LAYOUT_ITEMFAULTREPORTSLIST = 37;

  private static final int LAYOUT_ITEMMASTERSELECTIONLIST = 38;

  /**
   * Maps a resource id to a local number. A capacity of 38 matches the number of puts, so the
   * array need not grow while it is filled. SparseIntArray.get returns 0 for a missing key, which
   * is why no local constant uses 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(38);

  static {
    // Each R.layout id is paired with its local constant. If an entry were added here without a
    // matching switch case, its number would be above 0 but match no case, and getDataBinder would
    // fall through to return null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrimex.assetone.R.layout.activity_asset_document_detail, LAYOUT_ACTIVITYASSETDOCUMENTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrimex.assetone.R.layout.activity_asset_scan, LAYOUT_ACTIVITYASSETSCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrimex.assetone.R.layout.activity_create_fault_report, LAYOUT_ACTIVITYCREATEFAULTREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrimex.assetone.R.layout.activity_cycle_count_detail, LAYOUT_ACTIVITYCYCLECOUNTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrimex.assetone.R.layout.activity_cycle_count_item_scan, LAYOUT_ACTIVITYCYCLECOUNTITEMSCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrimex.assetone.R.layout.activity_document_asset_scan, LAYOUT_ACTIVITYDOCUMENTASSETSCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrimex.assetone.R.layout.activity_edit_asset, LAYOUT_ACTIVITYEDITASSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrimex.assetone.R.layout.activity_edit_cycle_count_item, LAYOUT_ACTIVITYEDITCYCLECOUNTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrimex.assetone.R.layout.activity_fault_report_detail_list, LAYOUT_ACTIVITYFAULTREPORTDETAILLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrimex.assetone.R.layout.activity_item_master_selection, LAYOUT_ACTIVITYITEMMASTERSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrimex.assetone.R.layout.activity_search_and_select, LAYOUT_ACTIVITYSEARCHANDSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrimex.assetone.R.layout.fragment_asset, LAYOUT_FRAGMENTASSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrimex.assetone.R.layout.fragment_asset_document_detail, LAYOUT_FRAGMENTASSETDOCUMENTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrimex.assetone.R.layout.fragment_asset_document_item_list, LAYOUT_FRAGMENTASSETDOCUMENTITEMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrimex.assetone.R.layout.fragment_asset_documents, LAYOUT_FRAGMENTASSETDOCUMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrimex.assetone.R.layout.fragment_asset_fault_reports, LAYOUT_FRAGMENTASSETFAULTREPORTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrimex.assetone.R.layout.fragment_asset_list, LAYOUT_FRAGMENTASSETLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrimex.assetone.R.layout.fragment_category_selection, LAYOUT_FRAGMENTCATEGORYSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrimex.assetone.R.layout.fragment_cycle_count_documents, LAYOUT_FRAGMENTCYCLECOUNTDOCUMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrimex.assetone.R.layout.fragment_document_asset_list, LAYOUT_FRAGMENTDOCUMENTASSETLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrimex.assetone.R.layout.fragment_nxo_barcode_reader, LAYOUT_FRAGMENTNXOBARCODEREADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrimex.assetone.R.layout.include_form_field_type_number, LAYOUT_INCLUDEFORMFIELDTYPENUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrimex.assetone.R.layout.include_form_field_type_select, LAYOUT_INCLUDEFORMFIELDTYPESELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrimex.assetone.R.layout.include_form_field_type_text, LAYOUT_INCLUDEFORMFIELDTYPETEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrimex.assetone.R.layout.include_form_field_type_textarea, LAYOUT_INCLUDEFORMFIELDTYPETEXTAREA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrimex.assetone.R.layout.include_read_only_mark, LAYOUT_INCLUDEREADONLYMARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrimex.assetone.R.layout.item_asset_document_detail_list, LAYOUT_ITEMASSETDOCUMENTDETAILLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrimex.assetone.R.layout.item_asset_document_list, LAYOUT_ITEMASSETDOCUMENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrimex.assetone.R.layout.item_asset_selection_list, LAYOUT_ITEMASSETSELECTIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrimex.assetone.R.layout.item_asset_site_list, LAYOUT_ITEMASSETSITELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrimex.assetone.R.layout.item_asset_transaction_list, LAYOUT_ITEMASSETTRANSACTIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrimex.assetone.R.layout.item_category_list, LAYOUT_ITEMCATEGORYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrimex.assetone.R.layout.item_cycle_count_item_list, LAYOUT_ITEMCYCLECOUNTITEMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrimex.assetone.R.layout.item_cycle_count_list, LAYOUT_ITEMCYCLECOUNTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrimex.assetone.R.layout.item_detail_list, LAYOUT_ITEMDETAILLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrimex.assetone.R.layout.item_document_asset_list, LAYOUT_ITEMDOCUMENTASSETLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrimex.assetone.R.layout.item_fault_reports_list, LAYOUT_ITEMFAULTREPORTSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrimex.assetone.R.layout.item_master_selection_list, LAYOUT_ITEMMASTERSELECTIONLIST);
  }

  /**
   * Builds the binding for one inflated root view. The result is non-null only when layoutId is
   * one of the 38 layouts here and the root's tag equals that layout's tag string exactly. Any
   * other resource id returns null without the view being touched.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Turns the resource id into the dense number the switch uses. For example,
    // R.layout.activity_edit_asset becomes 7, and any id not put in the static block becomes 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong to this mapper, so views of
      // layouts not listed here are never required to carry a tag.
      final Object tag = view.getTag();
      // For a known layout, a root with no tag cannot be matched against its expected string, so
      // this throws instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the tag "layout/<layout name>_0". For example, layoutId
      // R.layout.fragment_asset maps to 12, and the case compares the tag with
      // "layout/fragment_asset_0". On a match it returns a new FragmentAssetBindingImpl built from
      // component and view; any other tag throws. Each case either returns or throws, so no case
      // falls through into the next.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYASSETDOCUMENTDETAIL: {
          if ("layout/activity_asset_document_detail_0".equals(tag)) {
            return new ActivityAssetDocumentDetailBindingImpl(component, view);
          }
          // A known layout with a tag of any other value ends here. This includes a tag that
          // application code overwrote on the root view. The exception names the layout and
          // repeats the tag it received.
          throw new IllegalArgumentException("The tag for activity_asset_document_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYASSETSCAN: {
          if ("layout/activity_asset_scan_0".equals(tag)) {
            return new ActivityAssetScanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_asset_scan is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCREATEFAULTREPORT: {
          if ("layout/activity_create_fault_report_0".equals(tag)) {
            return new ActivityCreateFaultReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_create_fault_report is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCYCLECOUNTDETAIL: {
          if ("layout/activity_cycle_count_detail_0".equals(tag)) {
            return new ActivityCycleCountDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cycle_count_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCYCLECOUNTITEMSCAN: {
          if ("layout/activity_cycle_count_item_scan_0".equals(tag)) {
            return new ActivityCycleCountItemScanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cycle_count_item_scan is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDOCUMENTASSETSCAN: {
          if ("layout/activity_document_asset_scan_0".equals(tag)) {
            return new ActivityDocumentAssetScanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_document_asset_scan is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITASSET: {
          if ("layout/activity_edit_asset_0".equals(tag)) {
            return new ActivityEditAssetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_asset is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITCYCLECOUNTITEM: {
          if ("layout/activity_edit_cycle_count_item_0".equals(tag)) {
            return new ActivityEditCycleCountItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_cycle_count_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFAULTREPORTDETAILLIST: {
          if ("layout/activity_fault_report_detail_list_0".equals(tag)) {
            return new ActivityFaultReportDetailListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_fault_report_detail_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYITEMMASTERSELECTION: {
          if ("layout/activity_item_master_selection_0".equals(tag)) {
            return new ActivityItemMasterSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_item_master_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHANDSELECT: {
          if ("layout/activity_search_and_select_0".equals(tag)) {
            return new ActivitySearchAndSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_and_select is invalid. Received: " + tag);
        }
        // Cases 12 to 21 handle the fragment layouts in the same way as the activity cases above:
        // an exact tag match, then construction.
        case  LAYOUT_FRAGMENTASSET: {
          if ("layout/fragment_asset_0".equals(tag)) {
            return new FragmentAssetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_asset is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTASSETDOCUMENTDETAIL: {
          if ("layout/fragment_asset_document_detail_0".equals(tag)) {
            return new FragmentAssetDocumentDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_asset_document_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTASSETDOCUMENTITEMLIST: {
          if ("layout/fragment_asset_document_item_list_0".equals(tag)) {
            return new FragmentAssetDocumentItemListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_asset_document_item_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTASSETDOCUMENTS: {
          if ("layout/fragment_asset_documents_0".equals(tag)) {
            return new FragmentAssetDocumentsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_asset_documents is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTASSETFAULTREPORTS: {
          if ("layout/fragment_asset_fault_reports_0".equals(tag)) {
            return new FragmentAssetFaultReportsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_asset_fault_reports is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTASSETLIST: {
          if ("layout/fragment_asset_list_0".equals(tag)) {
            return new FragmentAssetListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_asset_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCATEGORYSELECTION: {
          if ("layout/fragment_category_selection_0".equals(tag)) {
            return new FragmentCategorySelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_category_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCYCLECOUNTDOCUMENTS: {
          if ("layout/fragment_cycle_count_documents_0".equals(tag)) {
            return new FragmentCycleCountDocumentsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cycle_count_documents is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDOCUMENTASSETLIST: {
          if ("layout/fragment_document_asset_list_0".equals(tag)) {
            return new FragmentDocumentAssetListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_document_asset_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNXOBARCODEREADER: {
          if ("layout/fragment_nxo_barcode_reader_0".equals(tag)) {
            return new FragmentNxoBarcodeReaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_nxo_barcode_reader is invalid. Received: " + tag);
        }
        // Cases 22 to 26 cover the include_ layouts. They follow the same tag check, so an
        // included root must keep its own "layout/include_..._0" tag to be bound here.
        case  LAYOUT_INCLUDEFORMFIELDTYPENUMBER: {
          if ("layout/include_form_field_type_number_0".equals(tag)) {
            return new IncludeFormFieldTypeNumberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_form_field_type_number is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEFORMFIELDTYPESELECT: {
          if ("layout/include_form_field_type_select_0".equals(tag)) {
            return new IncludeFormFieldTypeSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_form_field_type_select is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEFORMFIELDTYPETEXT: {
          if ("layout/include_form_field_type_text_0".equals(tag)) {
            return new IncludeFormFieldTypeTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_form_field_type_text is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEFORMFIELDTYPETEXTAREA: {
          if ("layout/include_form_field_type_textarea_0".equals(tag)) {
            return new IncludeFormFieldTypeTextareaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_form_field_type_textarea is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEREADONLYMARK: {
          if ("layout/include_read_only_mark_0".equals(tag)) {
            return new IncludeReadOnlyMarkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_read_only_mark is invalid. Received: " + tag);
        }
        // Cases 27 to 38 cover the item_ layouts with the same exact-match rule.
        case  LAYOUT_ITEMASSETDOCUMENTDETAILLIST: {
          if ("layout/item_asset_document_detail_list_0".equals(tag)) {
            return new ItemAssetDocumentDetailListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_asset_document_detail_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMASSETDOCUMENTLIST: {
          if ("layout/item_asset_document_list_0".equals(tag)) {
            return new ItemAssetDocumentListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_asset_document_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMASSETSELECTIONLIST: {
          if ("layout/item_asset_selection_list_0".equals(tag)) {
            return new ItemAssetSelectionListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_asset_selection_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMASSETSITELIST: {
          if ("layout/item_asset_site_list_0".equals(tag)) {
            return new ItemAssetSiteListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_asset_site_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMASSETTRANSACTIONLIST: {
          if ("layout/item_asset_transaction_list_0".equals(tag)) {
            return new ItemAssetTransactionListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_asset_transaction_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCATEGORYLIST: {
          if ("layout/item_category_list_0".equals(tag)) {
            return new ItemCategoryListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_category_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCYCLECOUNTITEMLIST: {
          if ("layout/item_cycle_count_item_list_0".equals(tag)) {
            return new ItemCycleCountItemListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_cycle_count_item_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCYCLECOUNTLIST: {
          if ("layout/item_cycle_count_list_0".equals(tag)) {
            return new ItemCycleCountListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_cycle_count_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDETAILLIST: {
          if ("layout/item_detail_list_0".equals(tag)) {
            return new ItemDetailListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_detail_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDOCUMENTASSETLIST: {
          if ("layout/item_document_asset_list_0".equals(tag)) {
            return new ItemDocumentAssetListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_document_asset_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFAULTREPORTSLIST: {
          if ("layout/item_fault_reports_list_0".equals(tag)) {
            return new ItemFaultReportsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_fault_reports_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMASTERSELECTIONLIST: {
          if ("layout/item_master_selection_list_0".equals(tag)) {
            return new ItemMasterSelectionListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_master_selection_list is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the local number is 0, that is, when layoutId is absent from
    // INTERNAL_LAYOUT_ID_LOOKUP. The null result tells the caller that this mapper cannot bind
    // that layout.
    return null;
  }

  /**
   * Variant for a layout inflated into several root views. None of the layouts here has a case in
   * this overload, so it never returns a binding. It returns null for a null or empty array, for
   * unknown layouts, and for known layouts whose first view has a tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Guards the views[0] read below; without it an empty array would throw
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root is inspected. A known layout whose first root has no tag still throws,
      // as in the single-view overload.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverses the tag check above by turning a root tag string into the layout's resource id. For
   * example, "layout/item_category_list_0" yields R.layout.item_category_list. A null tag, or any
   * string that is not a key in InnerLayoutIdLookup, yields 0, so 0 means "unknown" here as well.
   */
  @Override
  public int getLayoutId(String tag) {
    // The null check is needed because HashMap.get(null) is legal and would just miss. Returning
    // early keeps the null case explicit and skips initializing InnerLayoutIdLookup.
    if (tag == null) {
      return 0;
    }
    // The first read of InnerLayoutIdLookup.sKeys triggers that nested class's static initializer.
    // The tag map is therefore built only when getLayoutId is first called, not when
    // DataBinderMapperImpl itself loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The value is an Integer, so a missed key has to be checked for null before unboxing.
    // Unboxing null directly would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up a local binding variable id in InnerBrLookup. For example, 21 gives "presenter" and 0
   * gives "_all". An id outside 0 to 33 gives null, because SparseArray.get returns null for a
   * missing key. As with the tag map, the first call initializes the nested table.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * A fresh list and fresh mapper objects are built on every call, and the list keeps the order in
   * which they are added.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A capacity of 3 matches the three add calls below, so the list never resizes.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // The first entry is the base adapters mapper from the data binding library. The other two
    // come from other packages and are added after it.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.github.gcacace.signaturepad.DataBinderMapperImpl());
    result.add(new com.caltetor.core.DataBinderMapperImpl());
    return result;
  }

  /**
   * Maps a local binding variable id to its name, with 34 entries for ids 0 to 33. Id 0 is "_all",
   * and the rest follow in alphabetical order of name. The ids are dense, so any number from 0 to
   * 33 finds a name.
   */
  private static class InnerBrLookup {
    /**
     * A capacity of 34 equals the number of puts in the static block, so the array does not grow
     * while it is filled.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(34);

    static {
      // Entry 0, "_all", is the only name that does not come in alphabetical order with the
      // others; every other key from 1 upward does.
      sKeys.put(0, "_all");
      sKeys.put(1, "callback");
      sKeys.put(2, "enableItemDetails");
      sKeys.put(3, "enableNewItem");
      sKeys.put(4, "hasSubItems");
      sKeys.put(5, "hint");
      sKeys.put(6, "index");
      sKeys.put(7, "isItemsActiveTab");
      sKeys.put(8, "isReadOnly");
      sKeys.put(9, "isReceiveAllPermissionGranted");
      sKeys.put(10, "isRejectionAllowed");
      sKeys.put(11, "isRequired");
      sKeys.put(12, "isScanned");
      sKeys.put(13, "isScanningEnabled");
      sKeys.put(14, "isSelected");
      sKeys.put(15, "isSerialized");
      sKeys.put(16, "isSubItem");
      sKeys.put(17, "item");
      sKeys.put(18, "label");
      sKeys.put(19, "location");
      sKeys.put(20, "position");
      sKeys.put(21, "presenter");
      sKeys.put(22, "project");
      sKeys.put(23, "readOnly");
      sKeys.put(24, "resource");
      sKeys.put(25, "showBarcodeReader");
      sKeys.put(26, "showPopupContent");
      sKeys.put(27, "showSubItems");
      sKeys.put(28, "site");
      sKeys.put(29, "siteId");
      sKeys.put(30, "status");
      sKeys.put(31, "transaction");
      sKeys.put(32, "viewerUrl");
      sKeys.put(33, "visibleFields");
    }
  }

  /**
   * Maps a tag string to a layout resource id. Each of the 38 keys is the exact string tested in
   * the matching switch case of the single-view getDataBinder, and each value is the resource id
   * that INTERNAL_LAYOUT_ID_LOOKUP maps to the same local number. Changing a tag in one place
   * without the other breaks the round trip between getLayoutId and getDataBinder.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds an initial capacity of 38 up to a 64-slot table. With the default load factor
     * of 0.75, its resize threshold is 48, which is above the 38 entries put here, so filling the
     * map never resizes.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(38);

    static {
      // Every key has the form "layout/<resource name>_0", and its value is the R.layout id with
      // that same name. For example, "layout/activity_asset_scan_0" maps to
      // R.layout.activity_asset_scan, which INTERNAL_LAYOUT_ID_LOOKUP turns into local number 2.
      sKeys.put("layout/activity_asset_document_detail_0", com.ralrimex.assetone.R.layout.activity_asset_document_detail);
      sKeys.put("layout/activity_asset_scan_0", com.ralrimex.assetone.R.layout.activity_asset_scan);
      sKeys.put("layout/activity_create_fault_report_0", com.ralrimex.assetone.R.layout.activity_create_fault_report);
      sKeys.put("layout/activity_cycle_count_detail_0", com.ralrimex.assetone.R.layout.activity_cycle_count_detail);
      sKeys.put("layout/activity_cycle_count_item_scan_0", com.ralrimex.assetone.R.layout.activity_cycle_count_item_scan);
      sKeys.put("layout/activity_document_asset_scan_0", com.ralrimex.assetone.R.layout.activity_document_asset_scan);
      sKeys.put("layout/activity_edit_asset_0", com.ralrimex.assetone.R.layout.activity_edit_asset);
      sKeys.put("layout/activity_edit_cycle_count_item_0", com.ralrimex.assetone.R.layout.activity_edit_cycle_count_item);
      sKeys.put("layout/activity_fault_report_detail_list_0", com.ralrimex.assetone.R.layout.activity_fault_report_detail_list);
      sKeys.put("layout/activity_item_master_selection_0", com.ralrimex.assetone.R.layout.activity_item_master_selection);
      sKeys.put("layout/activity_search_and_select_0", com.ralrimex.assetone.R.layout.activity_search_and_select);
      sKeys.put("layout/fragment_asset_0", com.ralrimex.assetone.R.layout.fragment_asset);
      sKeys.put("layout/fragment_asset_document_detail_0", com.ralrimex.assetone.R.layout.fragment_asset_document_detail);
      sKeys.put("layout/fragment_asset_document_item_list_0", com.ralrimex.assetone.R.layout.fragment_asset_document_item_list);
      sKeys.put("layout/fragment_asset_documents_0", com.ralrimex.assetone.R.layout.fragment_asset_documents);
      sKeys.put("layout/fragment_asset_fault_reports_0", com.ralrimex.assetone.R.layout.fragment_asset_fault_reports);
      sKeys.put("layout/fragment_asset_list_0", com.ralrimex.assetone.R.layout.fragment_asset_list);
      sKeys.put("layout/fragment_category_selection_0", com.ralrimex.assetone.R.layout.fragment_category_selection);
      sKeys.put("layout/fragment_cycle_count_documents_0", com.ralrimex.assetone.R.layout.fragment_cycle_count_documents);
      sKeys.put("layout/fragment_document_asset_list_0", com.ralrimex.assetone.R.layout.fragment_document_asset_list);
      sKeys.put("layout/fragment_nxo_barcode_reader_0", com.ralrimex.assetone.R.layout.fragment_nxo_barcode_reader);
      sKeys.put("layout/include_form_field_type_number_0", com.ralrimex.assetone.R.layout.include_form_field_type_number);
      sKeys.put("layout/include_form_field_type_select_0", com.ralrimex.assetone.R.layout.include_form_field_type_select);
      sKeys.put("layout/include_form_field_type_text_0", com.ralrimex.assetone.R.layout.include_form_field_type_text);
      sKeys.put("layout/include_form_field_type_textarea_0", com.ralrimex.assetone.R.layout.include_form_field_type_textarea);
      sKeys.put("layout/include_read_only_mark_0", com.ralrimex.assetone.R.layout.include_read_only_mark);
      sKeys.put("layout/item_asset_document_detail_list_0", com.ralrimex.assetone.R.layout.item_asset_document_detail_list);
      sKeys.put("layout/item_asset_document_list_0", com.ralrimex.assetone.R.layout.item_asset_document_list);
      sKeys.put("layout/item_asset_selection_list_0", com.ralrimex.assetone.R.layout.item_asset_selection_list);
      sKeys.put("layout/item_asset_site_list_0", com.ralrimex.assetone.R.layout.item_asset_site_list);
      sKeys.put("layout/item_asset_transaction_list_0", com.ralrimex.assetone.R.layout.item_asset_transaction_list);
      sKeys.put("layout/item_category_list_0", com.ralrimex.assetone.R.layout.item_category_list);
      sKeys.put("layout/item_cycle_count_item_list_0", com.ralrimex.assetone.R.layout.item_cycle_count_item_list);
      sKeys.put("layout/item_cycle_count_list_0", com.ralrimex.assetone.R.layout.item_cycle_count_list);
      sKeys.put("layout/item_detail_list_0", com.ralrimex.assetone.R.layout.item_detail_list);
      sKeys.put("layout/item_document_asset_list_0", com.ralrimex.assetone.R.layout.item_document_asset_list);
      sKeys.put("layout/item_fault_reports_list_0", com.ralrimex.assetone.R.layout.item_fault_reports_list);
      sKeys.put("layout/item_master_selection_list_0", com.ralrimex.assetone.R.layout.item_master_selection_list);
    }
  }
}
