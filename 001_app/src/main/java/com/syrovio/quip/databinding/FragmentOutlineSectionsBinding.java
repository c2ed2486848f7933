/*
 * Abstract binding for the outline-sections screen that holds the back arrow and the sections
 * RecyclerView. It declares setters for the section list, its per-item binding and the back
 * handler, which a subclass implements. Callers get an instance from inflate and then hand it the
 * three variables through those setters.
 */
package com.syrovio.quip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.syrovio.docs.editor.OutlineBackClickHandler;
import com.syrovio.proto.bridge;
import com.syrovio.quip.R;

import java.util.List;

import me.tatarka.bindingcollectionadapter2.OnItemBind;

/**
 * Base binding for fragment_outline_sections, written from FragmentOutlineSectionsBindingImpl and
 * OutlineSectionsFragment: the back arrow and the sections list are kept as fields.
 */
public abstract class FragmentOutlineSectionsBinding extends ViewDataBinding {
  public final ImageView outlineSectionsBack;

  public final RecyclerView outlineSectionsRecyclerView;

  /**
   * Per-item callback from the binding-collection-adapter library that picks the layout and
   * variable for each section row drawn from mOutlineSections.
   */
  protected OnItemBind<bridge.FromJs.OutlineSectionsDidChange.OutlineSection> mOutlineSectionItemBinding;

  protected LiveData<List<bridge.FromJs.OutlineSectionsDidChange.OutlineSection>> mOutlineSections;

  protected OutlineBackClickHandler mOnBack;

  /**
   * The parameter order must match the casts from the bindings array in the Impl constructor.
   */
  protected FragmentOutlineSectionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView outlineSectionsBack, TextView outlineSectionsHeader, View outlineSectionsPanel,
      RecyclerView outlineSectionsRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.outlineSectionsBack = outlineSectionsBack;
    this.outlineSectionsRecyclerView = outlineSectionsRecyclerView;
  }

  public abstract void setOutlineSectionItemBinding(
      OnItemBind<bridge.FromJs.OutlineSectionsDidChange.OutlineSection> outlineSectionItemBinding);

  /**
   * Takes a MutableLiveData even though the stored field is a read-only LiveData, so callers must
   * pass the mutable holder itself.
   */
  public abstract void setOutlineSections(
      MutableLiveData<List<bridge.FromJs.OutlineSectionsDidChange.OutlineSection>> outlineSections);

  public abstract void setOnBack(OutlineBackClickHandler onBack);

  /**
   * Inflates with no parent and attachToParent false, so the root is not added anywhere and the
   * caller must place getRoot() in its own hierarchy.
   */
  public static FragmentOutlineSectionsBinding inflate(LayoutInflater inflater) {
    return ViewDataBinding.<FragmentOutlineSectionsBinding>inflateInternal(inflater, R.layout.fragment_outline_sections, null, false, DataBindingUtil.getDefaultComponent());
  }
}
