/*
 * Maps layout resource ids to binding classes for the data binding library. A static table turns
 * each of eighteen layout ids into a local number from 1 to 18, and getDataBinder switches on that
 * number, checks the root view's tag against the expected "layout/<name>_0" string, and constructs
 * the matching binding. Layouts not in the table yield null, and collectDependencies hands back
 * four library mappers alongside this one. A second static table turns binding property ids 0–47
 * back into their names for convertBrIdToString. Both tables are filled once in static
 * initializers and only read afterwards.
 */
package com.syrovio.quip;

import app.config.IdResources;

import app.ui.binding.EditFieldBindingImpl;
import app.ui.binding.ImageTextBindingImpl;
import app.ui.binding.ImageTextItemBindingImpl;
import app.ui.binding.RecordSearchBindingImpl;
import app.ui.binding.DetailScreenContentBinding;
import app.ui.binding.ItemDetailBindingImpl;
import app.ui.binding.ListBindingImpl;
import app.ui.binding.ListPanelBinding;
import app.ui.binding.MainScreenContentBinding;
import com.syrovio.quip.databinding.AcSfdcMentionChooseFieldBindingImpl;
import com.syrovio.quip.databinding.OutlineSectionBindingImpl;
import app.ui.binding.ProfileScreenContentBinding;
import app.ui.binding.RecordListBindingImpl;
import com.syrovio.quip.databinding.SfdcRecordViewFieldBindingImpl;
import com.syrovio.quip.databinding.SalesforceRecordBindingImpl;
import com.syrovio.quip.databinding.SfdcLoadingRecordBindingImpl;
import app.ui.binding.TextInputBindingImpl;
import app.ui.binding.TitleSubtitleBindingImpl;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no instance state; both lookup tables are static and shared by every instance.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps layout resource id to local case number; a missing key reads as 0, which getDataBinder
   * treats as unknown. Capacity 18 matches the entries put below.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(18);

  static {
    // Numbers start at 1 so that 0 can mean absent; each number must match a case in the
    // single-view getDataBinder switch.
    layoutIds.put(IdResources.ac_sfdc_mention_choose_field, 1);
    layoutIds.put(IdResources.ac_sfdc_mention_choose_record, 2);
    layoutIds.put(IdResources.autocomplete_result, 3);
    layoutIds.put(IdResources.favorites_edit_view_item, 4);
    layoutIds.put(IdResources.fragment_autocomplete, 5);
    layoutIds.put(IdResources.fragment_choose_object_type, 6);
    layoutIds.put(IdResources.fragment_favorites_edit, 7);
    layoutIds.put(IdResources.fragment_outline_sections, 8);
    layoutIds.put(IdResources.fragment_sfdc_edit_record, 9);
    layoutIds.put(IdResources.fragment_sfdc_record, 10);
    layoutIds.put(IdResources.outline_section, 11);
    layoutIds.put(IdResources.salesforce_record, 12);
    layoutIds.put(IdResources.sfdc_loading_record, 13);
    layoutIds.put(IdResources.sfdc_object_type, 14);
    layoutIds.put(IdResources.sfdc_record_edit_field_readonly, 15);
    layoutIds.put(IdResources.sfdc_record_edit_field_string, 16);
    layoutIds.put(IdResources.sfdc_record_view_field, 17);
    layoutIds.put(IdResources.sfdc_search_text_box, 18);
  }

  /**
   * Returns a fresh four-element list on each call, holding the mappers for the base adapters and
   * binding-collection-adapter libraries, so the data binding framework can also resolve the
   * layouts and property ids those libraries declare.
   */
  @Override
  public List<DataBinderMapper> collectDependencies(
  ) {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.ktx.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for one inflated root view. Example: layoutId outline_section maps to 11,
   * the view's tag must be "layout/outline_section_0", and an OutlineSectionBindingImpl wrapping
   * component and view is returned.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get gives 0 for an id not put in the static block, so layouts unknown here
    // skip straight to the null return.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root carries no tag cannot be checked, so this fails with
      // RuntimeException rather than returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the "_0" tag of its own layout; any other tag, such as another
      // layout's, throws IllegalArgumentException quoting the received tag. The switch has no
      // default, but every value stored in layoutIds has a case.
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/ac_sfdc_mention_choose_field_0".equals(tag)) {
            return new AcSfdcMentionChooseFieldBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_sfdc_mention_choose_field is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/ac_sfdc_mention_choose_record_0".equals(tag)) {
            return new RecordListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_sfdc_mention_choose_record is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/autocomplete_result_0".equals(tag)) {
            return new ImageTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for autocomplete_result is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/favorites_edit_view_item_0".equals(tag)) {
            return new ItemDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for favorites_edit_view_item is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/fragment_autocomplete_0".equals(tag)) {
            return new ListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_autocomplete is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/fragment_choose_object_type_0".equals(tag)) {
            return new RecordSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_choose_object_type is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/fragment_favorites_edit_0".equals(tag)) {
            return new ListPanelBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_favorites_edit is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/fragment_outline_sections_0".equals(tag)) {
            return new MainScreenContentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_outline_sections is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/fragment_sfdc_edit_record_0".equals(tag)) {
            return new DetailScreenContentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sfdc_edit_record is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/fragment_sfdc_record_0".equals(tag)) {
            return new ProfileScreenContentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sfdc_record is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/outline_section_0".equals(tag)) {
            return new OutlineSectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for outline_section is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/salesforce_record_0".equals(tag)) {
            return new SalesforceRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for salesforce_record is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/sfdc_loading_record_0".equals(tag)) {
            return new SfdcLoadingRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sfdc_loading_record is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/sfdc_object_type_0".equals(tag)) {
            return new ImageTextItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sfdc_object_type is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/sfdc_record_edit_field_readonly_0".equals(tag)) {
            return new TitleSubtitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sfdc_record_edit_field_readonly is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/sfdc_record_edit_field_string_0".equals(tag)) {
            return new EditFieldBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sfdc_record_edit_field_string is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/sfdc_record_view_field_0".equals(tag)) {
            return new SfdcRecordViewFieldBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sfdc_record_view_field is invalid. Received: " + tag);
        }
        case  18: {
          if ("layout/sfdc_search_text_box_0".equals(tag)) {
            return new TextInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sfdc_search_text_box is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layouts absent from layoutIds; null signals that this mapper does not
    // handle the layout.
    return null;
  }

  /**
   * Overload for layouts inflated as several root views. A null or empty array returns null; for a
   * known layout only the first view's tag is checked and a missing tag throws, otherwise the
   * result is null for every layout id.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view overload: 0 means the layout is not one of the eighteen in
    // the table.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Turns a binding property id into its name via PropertyNames; for example 19 gives "isLoading",
   * and an id outside 0–47 gives null because SparseArray.get returns null for missing keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return PropertyNames.keyNames.get(localId);
  }

  /**
   * Holder for the property name table; being a nested class, its static block runs only when
   * convertBrIdToString first touches keyNames, and as an abstract class it cannot be instantiated
   * directly.
   */
  private abstract static class PropertyNames {
    /**
     * Indexed densely from 0 to 47; capacity 48 equals the entry count, so the array need not grow
     * while the static block fills it.
     */
    static final SparseArray<String> keyNames = new SparseArray<String>(48);

    static {
      // Id 0 is the library's "_all" entry used when every property changes at once; the remaining
      // names are alphabetical and numbered consecutively from 1.
      keyNames.put(0, "_all");
      keyNames.put(1, "clear");
      keyNames.put(2, "docTitle");
      keyNames.put(3, "edited");
      keyNames.put(4, "error");
      keyNames.put(5, "field");
      keyNames.put(6, "fieldBinder");
      keyNames.put(7, "fieldClickHandler");
      keyNames.put(8, "fieldData");
      keyNames.put(9, "fieldInfo");
      keyNames.put(10, "fieldInfoItemBinding");
      keyNames.put(11, "fieldInfos");
      keyNames.put(12, "fieldItemBinding");
      keyNames.put(13, "fieldSearchString");
      keyNames.put(14, "globalErrorMessage");
      keyNames.put(15, "hasEdits");
      keyNames.put(16, "highlighted");
      keyNames.put(17, "hintText");
      keyNames.put(18, "interactions");
      keyNames.put(19, "isLoading");
      keyNames.put(20, "isProgressBarLoading");
      keyNames.put(21, "mentionClickListener");
      keyNames.put(22, "mentionItem");
      keyNames.put(23, "mentionItemBinding");
      keyNames.put(24, "mentionItemDiff");
      keyNames.put(25, "mentionItems");
      keyNames.put(26, "objectItemBinding");
      keyNames.put(27, "objectTypes");
      keyNames.put(28, "onBack");
      keyNames.put(29, "outlineSection");
      keyNames.put(30, "outlineSectionClickHandler");
      keyNames.put(31, "outlineSectionItemBinding");
      keyNames.put(32, "outlineSections");
      keyNames.put(33, "recordClickListener");
      keyNames.put(34, "recordData");
      keyNames.put(35, "recordSearchString");
      keyNames.put(36, "salesforceObjectTypeInfo");
      keyNames.put(37, "salesforceRecord");
      keyNames.put(38, "searchString");
      keyNames.put(39, "selectedField");
      keyNames.put(40, "sfdcObjectTypeClickHandler");
      keyNames.put(41, "sfdcObjectTypeDiff");
      keyNames.put(42, "sfdcObjectTypeFilterString");
      keyNames.put(43, "sfdcRecordDiff");
      keyNames.put(44, "sfdcRecords");
      keyNames.put(45, "state");
      keyNames.put(46, "stringValue");
      keyNames.put(47, "working");
    }
  }
}
