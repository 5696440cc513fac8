/*
 * Maps Android layout resources to view-binding objects and back, for the AndroidX data-binding
 * runtime. A static table turns each of 39 layout resource ids into a local constant from 1 to 39,
 * and the single-view getDataBinder switches on that constant, checks the root view's tag string
 * and builds the matching binding. getLayoutId does the reverse, from a tag string to a layout
 * resource id, through a separate string map. convertBrIdToString turns numeric binding-variable
 * ids into their names, and collectDependencies hands the runtime three more mappers to consult
 * for layouts this one does not know. Both lookup tables are filled once, in static initializers,
 * and are only read afterwards.
 */
package com.ralrimex.form;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralrimex.form.databinding.ActivityFormAutoCompleteBindingImpl;
import com.ralrimex.form.databinding.ActivityFormFieldSiteDocsBindingImpl;
import com.ralrimex.form.databinding.ActivityFormSubmissionBindingImpl;
import com.ralrimex.form.databinding.ActivityLookupTableFieldBindingImpl;
import com.ralrimex.form.databinding.ActivityStandaloneFormBindingImpl;
import com.ralrimex.form.databinding.FragmentFormBindingImpl;
import com.ralrimex.form.databinding.FragmentFormDraftsBindingImpl;
import com.ralrimex.form.databinding.FragmentFormGroupBindingImpl;
import com.ralrimex.form.databinding.FragmentFormListBindingImpl;
import com.ralrimex.form.databinding.FragmentItemDetailBindingImpl;
import com.ralrimex.form.databinding.FragmentLookupTableDataBindingImpl;
import com.ralrimex.form.databinding.FragmentLookupTableFilterBindingImpl;
import com.ralrimex.form.databinding.FragmentLookupTableFormBindingImpl;
import com.ralrimex.form.databinding.FragmentSearchSelectBindingImpl;
import com.ralrimex.form.databinding.IncludesReadOnlyMarkBindingImpl;
import com.ralrimex.form.databinding.ItemAutocompleteListBindingImpl;
import com.ralrimex.form.databinding.ItemFormDraftListBindingImpl;
import com.ralrimex.form.databinding.ItemFormFieldAttachmentBindingImpl;
import com.ralrimex.form.databinding.ItemFormFieldAttachmentMultipleBindingImpl;
import com.ralrimex.form.databinding.ItemFormFieldDateBindingImpl;
import com.ralrimex.form.databinding.ItemFormFieldDateTimeBindingImpl;
import com.ralrimex.form.databinding.ItemFormFieldGroupHeaderBindingImpl;
import com.ralrimex.form.databinding.ItemFormFieldImageListBindingImpl;
import com.ralrimex.form.databinding.ItemFormFieldLookupSelectBindingImpl;
import com.ralrimex.form.databinding.ItemFormFieldLookupTableBindingImpl;
import com.ralrimex.form.databinding.ItemFormFieldMultiSelectBindingImpl;
import com.ralrimex.form.databinding.ItemFormFieldNumberBindingImpl;
import com.ralrimex.form.databinding.ItemFormFieldPrequalTextBindingImpl;
import com.ralrimex.form.databinding.ItemFormFieldQrCodeBindingImpl;
import com.ralrimex.form.databinding.ItemFormFieldSelectBindingImpl;
import com.ralrimex.form.databinding.ItemFormFieldSiteDocListBindingImpl;
import com.ralrimex.form.databinding.ItemFormFieldSubmitBindingImpl;
import com.ralrimex.form.databinding.ItemFormFieldTextBindingImpl;
import com.ralrimex.form.databinding.ItemFormFieldTextareaBindingImpl;
import com.ralrimex.form.databinding.ItemFormListBindingImpl;
import com.ralrimex.form.databinding.ItemLookupTableFilterFieldSelectBindingImpl;
import com.ralrimex.form.databinding.ItemLookupTableFilterFieldTextBindingImpl;
import com.ralrimex.form.databinding.ItemMultiValueListBindingImpl;
import com.ralrimex.form.databinding.ItemSelectListBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The data-binding runtime holds an instance of this mapper and calls it when a layout is inflated
 * or a view is bound. For a given layout, four places must agree: a LAYOUT_ constant, an
 * INTERNAL_LAYOUT_ID_LOOKUP entry, a switch case in getDataBinder, and a tag key in
 * InnerLayoutIdLookup. If one is missing, lookups for that layout return null or 0, or the tag
 * check throws.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local layout constants run without gaps from 1 to 39, and none is 0. SparseIntArray.get
   * gives 0 for a key it lacks, so 0 has to stay free to mean "layout not handled here". A new
   * constant must take the next free positive value and needs its own switch case.
   */
  private static final int LAYOUT_ACTIVITYFORMAUTOCOMPLETE = 1;

  private static final int LAYOUT_ACTIVITYFORMFIELDSITEDOCS = 2;

  private static final int LAYOUT_ACTIVITYFORMSUBMISSION = 3;

  private static final int LAYOUT_ACTIVITYLOOKUPTABLEFIELD = 4;

  private static final int LAYOUT_ACTIVITYSTANDALONEFORM = 5;

  private static final int LAYOUT_FRAGMENTFORM = 6;

  private static final int LAYOUT_FRAGMENTFORMDRAFTS = 7;

  private static final int LAYOUT_FRAGMENTFORMGROUP = 8;

  private static final int LAYOUT_FRAGMENTFORMLIST = 9;

  private static final int LAYOUT_FRAGMENTITEMDETAIL = 10;

  private static final int LAYOUT_FRAGMENTLOOKUPTABLEDATA = 11;

  private static final int LAYOUT_FRAGMENTLOOKUPTABLEFILTER = 12;

  private static final int LAYOUT_FRAGMENTLOOKUPTABLEFORM = 13;

  private static final int LAYOUT_FRAGMENTSEARCHSELECT = 14;

  private static final int LAYOUT_INCLUDESREADONLYMARK = 15;

  private static final int LAYOUT_ITEMAUTOCOMPLETELIST = 16;

  private static final int LAYOUT_ITEMFORMDRAFTLIST = 17;

  private static final int LAYOUT_ITEMFORMFIELDATTACHMENT = 18;

  private static final int LAYOUT_ITEMFORMFIELDATTACHMENTMULTIPLE = 19;

  private static final int LAYOUT_ITEMFORMFIELDDATE = 20;

  private static final int LAYOUT_ITEMFORMFIELDDATETIME = 21;

  private static final int LAYOUT_ITEMFORMFIELDGROUPHEADER = 22;

  private static final int LAYOUT_ITEMFORMFIELDIMAGELIST = 23;

  private static final int LAYOUT_ITEMFORMFIELDLOOKUPSELECT = 24;

  private static final int LAYOUT_ITEMFORMFIELDLOOKUPTABLE = 25;

  private static final int LAYOUT_ITEMFORMFIELDMULTISELECT = 26;

  private static final int LAYOUT_ITEMFORMFIELDNUMBER = 27;

  private static final int LAYOUT_ITEMFORMFIELDPREQUALTEXT = 28;

  private static final int LAYOUT_ITEMFORMFIELDQRCODE = 29;

  private static final int LAYOUT_ITEMFORMFIELDSELECT = 30;

  private static final int LAYOUT_ITEMFORMFIELDSITEDOCLIST = 31;

  private static final int LAYOUT_ITEMFORMFIELDSUBMIT = 32;

  private static final int LAYOUT_ITEMFORMFIELDTEXT = 33;

  private static final int LAYOUT_ITEMFORMFIELDTEXTAREA = 34;

  private static final int LAYOUT_ITEMFORMLIST = 35;

  private static final int LAYOUT_ITEMLOOKUPTABLEFILTERFIELDSELECT = 36;

  private static final int LAYOUT_ITEMLOOKUPTABLEFILTERFIELDTEXT = 37;

  private static final int LAYOUT_ITEMMULTIVALUELIST = 38;

  private static final int LAYOUT_ITEMSELECTLIST = 39;

  /**
   * Maps an app layout resource id (R.layout.*) to one of the local constants above. The initial
   * capacity of 39 equals the number of entries put in the static block below. Ids not in the
   * table read back as 0, which getDataBinder treats as "not mine".
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(39);

  static {
    // Each put pairs a resource id with the constant whose switch case builds the binding class
    // for that layout. Pairing a resource with the wrong constant makes getDataBinder compare the
    // tag against another layout's string, and every inflation of that layout then throws
    // IllegalArgumentException.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_form_auto_complete, LAYOUT_ACTIVITYFORMAUTOCOMPLETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_form_field_site_docs, LAYOUT_ACTIVITYFORMFIELDSITEDOCS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_form_submission, LAYOUT_ACTIVITYFORMSUBMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lookup_table_field, LAYOUT_ACTIVITYLOOKUPTABLEFIELD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_standalone_form, LAYOUT_ACTIVITYSTANDALONEFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_form, LAYOUT_FRAGMENTFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_form_drafts, LAYOUT_FRAGMENTFORMDRAFTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_form_group, LAYOUT_FRAGMENTFORMGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_form_list, LAYOUT_FRAGMENTFORMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_item_detail, LAYOUT_FRAGMENTITEMDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lookup_table_data, LAYOUT_FRAGMENTLOOKUPTABLEDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lookup_table_filter, LAYOUT_FRAGMENTLOOKUPTABLEFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lookup_table_form, LAYOUT_FRAGMENTLOOKUPTABLEFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_select, LAYOUT_FRAGMENTSEARCHSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.includes_read_only_mark, LAYOUT_INCLUDESREADONLYMARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_autocomplete_list, LAYOUT_ITEMAUTOCOMPLETELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_form_draft_list, LAYOUT_ITEMFORMDRAFTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_form_field_attachment, LAYOUT_ITEMFORMFIELDATTACHMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_form_field_attachment_multiple, LAYOUT_ITEMFORMFIELDATTACHMENTMULTIPLE);
    // The date and date-time field layouts are separate resources with separate constants (20 and
    // 21) and separate binding classes, so each is matched on its own.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_form_field_date, LAYOUT_ITEMFORMFIELDDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_form_field_date_time, LAYOUT_ITEMFORMFIELDDATETIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_form_field_group_header, LAYOUT_ITEMFORMFIELDGROUPHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_form_field_image_list, LAYOUT_ITEMFORMFIELDIMAGELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_form_field_lookup_select, LAYOUT_ITEMFORMFIELDLOOKUPSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_form_field_lookup_table, LAYOUT_ITEMFORMFIELDLOOKUPTABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_form_field_multi_select, LAYOUT_ITEMFORMFIELDMULTISELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_form_field_number, LAYOUT_ITEMFORMFIELDNUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_form_field_prequal_text, LAYOUT_ITEMFORMFIELDPREQUALTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_form_field_qr_code, LAYOUT_ITEMFORMFIELDQRCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_form_field_select, LAYOUT_ITEMFORMFIELDSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_form_field_site_doc_list, LAYOUT_ITEMFORMFIELDSITEDOCLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_form_field_submit, LAYOUT_ITEMFORMFIELDSUBMIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_form_field_text, LAYOUT_ITEMFORMFIELDTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_form_field_textarea, LAYOUT_ITEMFORMFIELDTEXTAREA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_form_list, LAYOUT_ITEMFORMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_lookup_table_filter_field_select, LAYOUT_ITEMLOOKUPTABLEFILTERFIELDSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_lookup_table_filter_field_text, LAYOUT_ITEMLOOKUPTABLEFILTERFIELDTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_multi_value_list, LAYOUT_ITEMMULTIVALUELIST);
    // This last entry fills the table to the 39 entries that the capacity above was sized for.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_list, LAYOUT_ITEMSELECTLIST);
  }

  /**
   * Builds the binding for one inflated root view. The layout id is translated to a local
   * constant, the view's tag must be present and equal to that layout's tag string, and the
   * binding class for that layout is then built from the component and the view. It returns null
   * for layouts this mapper does not know, and it throws for a known layout whose view has no tag
   * or a different tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: for R.layout.fragment_form the table gives 6 (LAYOUT_FRAGMENTFORM), which leads to
    // the case that expects the tag "layout/fragment_form_0". An unknown id gives 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The tag is only read and checked for layouts found in the table. Any other layout skips
    // straight to the final return null, without touching the view.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root view has no tag fails here with a RuntimeException before any
      // case runs. No binding is built from an untagged view.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows the same pattern: compare the tag with the one string accepted for that
      // layout, build the binding on a match, and throw otherwise. No case falls through to the
      // next.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYFORMAUTOCOMPLETE: {
          // The equals call is made on the string literal, so a tag of any type is accepted as an
          // argument. A tag that is not a String, or a String with a different suffix, fails the
          // comparison and reaches the throw below.
          if ("layout/activity_form_auto_complete_0".equals(tag)) {
            return new ActivityFormAutoCompleteBindingImpl(component, view);
          }
          // The message includes the tag that was received, so a mismatch between a view and the
          // layout it was claimed to come from shows up in the exception text.
          throw new IllegalArgumentException("The tag for activity_form_auto_complete is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORMFIELDSITEDOCS: {
          if ("layout/activity_form_field_site_docs_0".equals(tag)) {
            return new ActivityFormFieldSiteDocsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_form_field_site_docs is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORMSUBMISSION: {
          if ("layout/activity_form_submission_0".equals(tag)) {
            return new ActivityFormSubmissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_form_submission is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOOKUPTABLEFIELD: {
          if ("layout/activity_lookup_table_field_0".equals(tag)) {
            return new ActivityLookupTableFieldBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_lookup_table_field is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTANDALONEFORM: {
          if ("layout/activity_standalone_form_0".equals(tag)) {
            return new ActivityStandaloneFormBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_standalone_form is invalid. Received: " + tag);
        }
        // Worked case: a view tagged "layout/fragment_form_0" with layoutId R.layout.fragment_form
        // returns a new FragmentFormBindingImpl. The same layout with the tag
        // "layout/fragment_form_list_0" throws IllegalArgumentException here, even though that tag
        // is valid for another layout.
        case  LAYOUT_FRAGMENTFORM: {
          if ("layout/fragment_form_0".equals(tag)) {
            return new FragmentFormBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_form is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFORMDRAFTS: {
          if ("layout/fragment_form_drafts_0".equals(tag)) {
            return new FragmentFormDraftsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_form_drafts is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFORMGROUP: {
          if ("layout/fragment_form_group_0".equals(tag)) {
            return new FragmentFormGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_form_group is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFORMLIST: {
          if ("layout/fragment_form_list_0".equals(tag)) {
            return new FragmentFormListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_form_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTITEMDETAIL: {
          if ("layout/fragment_item_detail_0".equals(tag)) {
            return new FragmentItemDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_item_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOOKUPTABLEDATA: {
          if ("layout/fragment_lookup_table_data_0".equals(tag)) {
            return new FragmentLookupTableDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_lookup_table_data is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOOKUPTABLEFILTER: {
          if ("layout/fragment_lookup_table_filter_0".equals(tag)) {
            return new FragmentLookupTableFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_lookup_table_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOOKUPTABLEFORM: {
          if ("layout/fragment_lookup_table_form_0".equals(tag)) {
            return new FragmentLookupTableFormBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_lookup_table_form is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHSELECT: {
          if ("layout/fragment_search_select_0".equals(tag)) {
            return new FragmentSearchSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_select is invalid. Received: " + tag);
        }
        // This layout also has its own constant (15), its own tag string and its own binding
        // class, and is checked exactly like the activity and fragment layouts above.
        case  LAYOUT_INCLUDESREADONLYMARK: {
          if ("layout/includes_read_only_mark_0".equals(tag)) {
            return new IncludesReadOnlyMarkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for includes_read_only_mark is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAUTOCOMPLETELIST: {
          if ("layout/item_autocomplete_list_0".equals(tag)) {
            return new ItemAutocompleteListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_autocomplete_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFORMDRAFTLIST: {
          if ("layout/item_form_draft_list_0".equals(tag)) {
            return new ItemFormDraftListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_form_draft_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFORMFIELDATTACHMENT: {
          if ("layout/item_form_field_attachment_0".equals(tag)) {
            return new ItemFormFieldAttachmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_form_field_attachment is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFORMFIELDATTACHMENTMULTIPLE: {
          if ("layout/item_form_field_attachment_multiple_0".equals(tag)) {
            return new ItemFormFieldAttachmentMultipleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_form_field_attachment_multiple is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFORMFIELDDATE: {
          if ("layout/item_form_field_date_0".equals(tag)) {
            return new ItemFormFieldDateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_form_field_date is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFORMFIELDDATETIME: {
          if ("layout/item_form_field_date_time_0".equals(tag)) {
            return new ItemFormFieldDateTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_form_field_date_time is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFORMFIELDGROUPHEADER: {
          if ("layout/item_form_field_group_header_0".equals(tag)) {
            return new ItemFormFieldGroupHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_form_field_group_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFORMFIELDIMAGELIST: {
          if ("layout/item_form_field_image_list_0".equals(tag)) {
            return new ItemFormFieldImageListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_form_field_image_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFORMFIELDLOOKUPSELECT: {
          if ("layout/item_form_field_lookup_select_0".equals(tag)) {
            return new ItemFormFieldLookupSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_form_field_lookup_select is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFORMFIELDLOOKUPTABLE: {
          if ("layout/item_form_field_lookup_table_0".equals(tag)) {
            return new ItemFormFieldLookupTableBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_form_field_lookup_table is invalid. Received: " + tag);
        }
        // The multi-select field layout is matched on its own constant (26) and tag string. It
        // shares nothing with the single-select case further down, so each resource keeps its own
        // binding class.
        case  LAYOUT_ITEMFORMFIELDMULTISELECT: {
          if ("layout/item_form_field_multi_select_0".equals(tag)) {
            return new ItemFormFieldMultiSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_form_field_multi_select is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFORMFIELDNUMBER: {
          if ("layout/item_form_field_number_0".equals(tag)) {
            return new ItemFormFieldNumberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_form_field_number is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFORMFIELDPREQUALTEXT: {
          if ("layout/item_form_field_prequal_text_0".equals(tag)) {
            return new ItemFormFieldPrequalTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_form_field_prequal_text is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFORMFIELDQRCODE: {
          if ("layout/item_form_field_qr_code_0".equals(tag)) {
            return new ItemFormFieldQrCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_form_field_qr_code is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFORMFIELDSELECT: {
          if ("layout/item_form_field_select_0".equals(tag)) {
            return new ItemFormFieldSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_form_field_select is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFORMFIELDSITEDOCLIST: {
          if ("layout/item_form_field_site_doc_list_0".equals(tag)) {
            return new ItemFormFieldSiteDocListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_form_field_site_doc_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFORMFIELDSUBMIT: {
          if ("layout/item_form_field_submit_0".equals(tag)) {
            return new ItemFormFieldSubmitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_form_field_submit is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFORMFIELDTEXT: {
          if ("layout/item_form_field_text_0".equals(tag)) {
            return new ItemFormFieldTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_form_field_text is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFORMFIELDTEXTAREA: {
          if ("layout/item_form_field_textarea_0".equals(tag)) {
            return new ItemFormFieldTextareaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_form_field_textarea is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFORMLIST: {
          if ("layout/item_form_list_0".equals(tag)) {
            return new ItemFormListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_form_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLOOKUPTABLEFILTERFIELDSELECT: {
          if ("layout/item_lookup_table_filter_field_select_0".equals(tag)) {
            return new ItemLookupTableFilterFieldSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_lookup_table_filter_field_select is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLOOKUPTABLEFILTERFIELDTEXT: {
          if ("layout/item_lookup_table_filter_field_text_0".equals(tag)) {
            return new ItemLookupTableFilterFieldTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_lookup_table_filter_field_text is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMULTIVALUELIST: {
          if ("layout/item_multi_value_list_0".equals(tag)) {
            return new ItemMultiValueListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_multi_value_list is invalid. Received: " + tag);
        }
        // This is the last case. Together with the cases above it covers every value from 1 to 39
        // that the lookup table can produce, so every case either returns a binding or throws.
        case  LAYOUT_ITEMSELECTLIST: {
          if ("layout/item_select_list_0".equals(tag)) {
            return new ItemSelectListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_select_list is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in the table, since each case for values 1 to 39
    // returns or throws. A null result lets the runtime try another mapper for that layout.
    return null;
  }

  /**
   * Handles layouts inflated into several root views. Null or empty input returns null, and for a
   * known layout only the first view's tag is checked for presence. No layout here builds a
   * binding from an array, so every call that does not throw ends in null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checking for null or empty before views[0] is read keeps the index access below from failing
    // on an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected: a missing tag on it throws, while the tags of the other views
      // are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Null is returned both for known layouts whose first view has a tag and for unknown layouts,
    // so callers cannot tell these two cases apart from the result.
    return null;
  }

  /**
   * Turns a root-view tag string into an app layout resource id through InnerLayoutIdLookup. A
   * null or unknown tag gives 0, and 0 is never a value in that map.
   */
  @Override
  public int getLayoutId(String tag) {
    // The null check returns 0 before the map is touched.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // HashMap.get returns null for a tag it does not hold, which is turned into 0 here before
    // auto-unboxing. Example: "layout/item_select_list_0" gives R.layout.item_select_list, while
    // "layout/item_select_list_1" gives 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a local binding-variable id into its name through InnerBrLookup. Ids 0 to 27 give names,
   * for example 15 gives "item" and 20 gives "readOnly". SparseArray.get returns null for any
   * other id, and that null is passed on unchanged.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers the runtime should also ask, for layouts and ids not covered here. A
   * new list with three new mapper instances is built on each call, and nothing is cached in this
   * class.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 matches the three mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // The AndroidX base-adapters mapper comes first, then the two mappers from other packages.
    // Each instance is created fresh for this call.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.github.gcacace.signaturepad.DataBinderMapperImpl());
    result.add(new com.caltetor.core.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the binding-variable names, keyed by local id. As a nested static class it is
   * initialized on first access to its table, which happens in convertBrIdToString, and not when
   * the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 28 matches the ids 0 to 27 that are put below, with no gaps.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(28);

    static {
      // Id 0 maps to "_all". Every other id maps to the name of one binding variable, and the
      // names are listed in alphabetical order.
      sKeys.put(0, "_all");
      sKeys.put(1, "callback");
      sKeys.put(2, "editTitle");
      sKeys.put(3, "editValue");
      sKeys.put(4, "enableItemDetails");
      sKeys.put(5, "enableNewItem");
      sKeys.put(6, "formDetail");
      sKeys.put(7, "formFieldTypeName");
      sKeys.put(8, "hint");
      sKeys.put(9, "isEditing");
      sKeys.put(10, "isLookupTableColumnFilterOptionsShowing");
      sKeys.put(11, "isLookupTableFilterShowing");
      sKeys.put(12, "isLookupTableShowing");
      sKeys.put(13, "isSelected");
      sKeys.put(14, "isShowingDetail");
      sKeys.put(15, "item");
      sKeys.put(16, "pageText");
      sKeys.put(17, "position");
      sKeys.put(18, "presenter");
      sKeys.put(19, "project");
      sKeys.put(20, "readOnly");
      sKeys.put(21, "resource");
      sKeys.put(22, "selected");
      sKeys.put(23, "selectedItem");
      sKeys.put(24, "selectionText");
      sKeys.put(25, "site");
      sKeys.put(26, "status");
      sKeys.put(27, "viewerUrl");
    }
  }

  /**
   * The reverse of the tag checks in getDataBinder: each tag string maps to the layout resource it
   * stands for. Like InnerBrLookup, it is initialized on first access, here from getLayoutId.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The capacity of 39 equals the number of tag keys put below, one for each layout in
     * INTERNAL_LAYOUT_ID_LOOKUP.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(39);

    static {
      // Each key is "layout/" followed by the resource name and the suffix "_0", the same string
      // the matching switch case accepts. Changing one without the other makes getLayoutId and
      // getDataBinder disagree about that layout.
      sKeys.put("layout/activity_form_auto_complete_0", R.layout.activity_form_auto_complete);
      sKeys.put("layout/activity_form_field_site_docs_0", R.layout.activity_form_field_site_docs);
      sKeys.put("layout/activity_form_submission_0", R.layout.activity_form_submission);
      sKeys.put("layout/activity_lookup_table_field_0", R.layout.activity_lookup_table_field);
      sKeys.put("layout/activity_standalone_form_0", R.layout.activity_standalone_form);
      sKeys.put("layout/fragment_form_0", R.layout.fragment_form);
      sKeys.put("layout/fragment_form_drafts_0", R.layout.fragment_form_drafts);
      sKeys.put("layout/fragment_form_group_0", R.layout.fragment_form_group);
      sKeys.put("layout/fragment_form_list_0", R.layout.fragment_form_list);
      sKeys.put("layout/fragment_item_detail_0", R.layout.fragment_item_detail);
      sKeys.put("layout/fragment_lookup_table_data_0", R.layout.fragment_lookup_table_data);
      sKeys.put("layout/fragment_lookup_table_filter_0", R.layout.fragment_lookup_table_filter);
      sKeys.put("layout/fragment_lookup_table_form_0", R.layout.fragment_lookup_table_form);
      sKeys.put("layout/fragment_search_select_0", R.layout.fragment_search_select);
      sKeys.put("layout/includes_read_only_mark_0", R.layout.includes_read_only_mark);
      sKeys.put("layout/item_autocomplete_list_0", R.layout.item_autocomplete_list);
      sKeys.put("layout/item_form_draft_list_0", R.layout.item_form_draft_list);
      sKeys.put("layout/item_form_field_attachment_0", R.layout.item_form_field_attachment);
      sKeys.put("layout/item_form_field_attachment_multiple_0", R.layout.item_form_field_attachment_multiple);
      sKeys.put("layout/item_form_field_date_0", R.layout.item_form_field_date);
      sKeys.put("layout/item_form_field_date_time_0", R.layout.item_form_field_date_time);
      sKeys.put("layout/item_form_field_group_header_0", R.layout.item_form_field_group_header);
      sKeys.put("layout/item_form_field_image_list_0", R.layout.item_form_field_image_list);
      sKeys.put("layout/item_form_field_lookup_select_0", R.layout.item_form_field_lookup_select);
      sKeys.put("layout/item_form_field_lookup_table_0", R.layout.item_form_field_lookup_table);
      sKeys.put("layout/item_form_field_multi_select_0", R.layout.item_form_field_multi_select);
      sKeys.put("layout/item_form_field_number_0", R.layout.item_form_field_number);
      sKeys.put("layout/item_form_field_prequal_text_0", R.layout.item_form_field_prequal_text);
      sKeys.put("layout/item_form_field_qr_code_0", R.layout.item_form_field_qr_code);
      sKeys.put("layout/item_form_field_select_0", R.layout.item_form_field_select);
      sKeys.put("layout/item_form_field_site_doc_list_0", R.layout.item_form_field_site_doc_list);
      sKeys.put("layout/item_form_field_submit_0", R.layout.item_form_field_submit);
      sKeys.put("layout/item_form_field_text_0", R.layout.item_form_field_text);
      sKeys.put("layout/item_form_field_textarea_0", R.layout.item_form_field_textarea);
      sKeys.put("layout/item_form_list_0", R.layout.item_form_list);
      sKeys.put("layout/item_lookup_table_filter_field_select_0", R.layout.item_lookup_table_filter_field_select);
      sKeys.put("layout/item_lookup_table_filter_field_text_0", R.layout.item_lookup_table_filter_field_text);
      sKeys.put("layout/item_multi_value_list_0", R.layout.item_multi_value_list);
      // This last key completes the 39 tag strings, one for each case in getDataBinder.
      sKeys.put("layout/item_select_list_0", R.layout.item_select_list);
    }
  }
}
