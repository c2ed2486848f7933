/*
 * Binds one row of a document outline. It sets the section's text and its indent-based start
 * padding, bolds the title when docTitle is set, and shows a dot and an accent text color when the
 * row is highlighted. A click on the row hands the section to a click handler. Setters store a
 * variable, set its dirty bit and request a rebind; executeBindings consumes the bits under the
 * lock and updates only the affected views. Conditional resource choices record the branch taken
 * in the extra bits 0x20 to 0x400 during the pass. No observable fields are registered, so changes
 * inside the passed objects never trigger a rebind by themselves.
 */
package com.syrovio.quip.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.syrovio.docs.editor.OutlineSectionClickHandler;
import com.syrovio.proto.bridge;
import com.syrovio.quip.R;
import com.syrovio.quip.generated.callback.OnClickListener;

public class OutlineSectionBindingImpl extends OutlineSectionBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // The bottom border is found by id into slot 3, while the dot and the title come from their
    // tags into slots 1 and 2.
    sViewsWithIds.put(R.id.bottom_border, 3);
  }

  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  private final View.OnClickListener sectionClickListener;

  public OutlineSectionBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Four slots: the root, the dot, the title and the bottom border.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private OutlineSectionBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero local observable fields, because every variable here is a plain value rather than a
    // LiveData or an Observable.
    super(bindingComponent, root, 0, (android.view.View) bindings[3],
        (android.widget.ImageView) bindings[1],
        (android.widget.TextView) bindings[2]
    );
    this.dot.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.sectionTitle.setTag(null);
    setRootTag(root);
    // listeners
    sectionClickListener = new OnClickListener(this, 1);
    // Queues the first full bind, which installs the row click listener.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Sets only the full-rebind bit 0x10. Each view mask in executeBindings (0x11, 0x14, 0x18
      // and 0x10) contains that bit, so all views refresh.
      mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // A value of the wrong type throws a ClassCastException at its cast instead of making this
    // method return false.
    boolean variableSet = true;
    if (16 == variableId) {
      setHighlighted((java.lang.Boolean) variable);
    } else if (30 == variableId) {
      setOutlineSectionClickHandler((com.syrovio.docs.editor.OutlineSectionClickHandler) variable);
    } else if (2 == variableId) {
      setDocTitle((java.lang.Boolean) variable);
    } else if (29 == variableId) {
      setOutlineSection(
          (com.syrovio.proto.bridge.FromJs.OutlineSectionsDidChange.OutlineSection) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setHighlighted(@Nullable Boolean Highlighted) {
    this.mHighlighted = Highlighted;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(16);
    super.requestRebind();
  }

  public void setOutlineSectionClickHandler(
      @Nullable OutlineSectionClickHandler OutlineSectionClickHandler) {
    // Bit 0x2 gates no view update, because the click callback reads the handler only when a click
    // arrives, so a new handler takes effect at once.
    this.mOutlineSectionClickHandler = OutlineSectionClickHandler;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(30);
    super.requestRebind();
  }

  public void setDocTitle(@Nullable Boolean DocTitle) {
    this.mDocTitle = DocTitle;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  public void setOutlineSection(
      @Nullable bridge.FromJs.OutlineSectionsDidChange.OutlineSection OutlineSection) {
    // Both the text and padding step and the click callback use this section. The callback reads
    // mOutlineSection at click time, so it passes the latest section even while a rebind is still
    // pending.
    this.mOutlineSection = OutlineSection;
    synchronized (this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(29);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always false, because this binding registers no observable fields to report changes.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Taking and clearing the bits under the lock keeps a concurrent setter's bits for the next
      // pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Boolean highlighted = mHighlighted;
    java.lang.Boolean docTitle = mDocTitle;
    bridge.FromJs.OutlineSectionsDidChange.OutlineSection outlineSection = mOutlineSection;
    // Holds the resolved text color for the title: the accent color when highlighted, the black
    // text color otherwise.
    int sectionTitleParentViewDataBindingSafeUnboxHighlightedViewQuipColorQuipTextAccentBlueSectionTitleParentViewDataBindingSafeUnboxHighlightedViewQuipColorQuipTextBlack = 0;
    boolean docTitleViewDataBindingSafeUnbox = false;
    java.lang.String outlineSectionText = null;
    boolean highlightedViewDataBindingSafeUnbox = false;
    boolean outlineSectionIndentEqualTo0 = false;
    boolean outlineSectionIndentEqualTo1 = false;
    int outlineSectionIndent = 0;
    float outlineSectionIndentPadding = 0f;
    float sectionTitlePaddingStart = 0f;

    // Mask 0x11 means highlighted changed or a full rebind is due. safeUnbox turns a null Boolean
    // into false, so a null highlight yields the black text color.
    if ((dirtyFlags & 0x11L) != 0) {

      highlightedViewDataBindingSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(
          highlighted);
      // Records the branch taken, bit 0x40 for true and 0x20 for false, as listed in the flag
      // mapping below.
      if ((dirtyFlags & 0x11L) != 0) {
        if (highlightedViewDataBindingSafeUnbox) {
          dirtyFlags |= 0x40L;
        } else {
          dirtyFlags |= 0x20L;
        }
      }
      if (highlightedViewDataBindingSafeUnbox) {
        // read highlighted ? @color/quip_text_accent_blue : @color/quip_text_black
        sectionTitleParentViewDataBindingSafeUnboxHighlightedViewQuipColorQuipTextAccentBlueSectionTitleParentViewDataBindingSafeUnboxHighlightedViewQuipColorQuipTextBlack = highlightedViewDataBindingSafeUnbox
            ? getColorFromResource(sectionTitle, R.color.quip_text_accent_blue)
            : getColorFromResource(sectionTitle, R.color.quip_text_black);
      } else {
        // read highlighted ? @color/quip_text_accent_blue : @color/quip_text_black
        sectionTitleParentViewDataBindingSafeUnboxHighlightedViewQuipColorQuipTextAccentBlueSectionTitleParentViewDataBindingSafeUnboxHighlightedViewQuipColorQuipTextBlack = highlightedViewDataBindingSafeUnbox
            ? getColorFromResource(sectionTitle, R.color.quip_text_accent_blue)
            : getColorFromResource(sectionTitle, R.color.quip_text_black);
      }
    }
    if ((dirtyFlags & 0x14L) != 0) {

      // A null docTitle unboxes to false, and that false is what bindBoldText receives.
      docTitleViewDataBindingSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(docTitle);
    }
    if ((dirtyFlags & 0x18L) != 0) {


      // With a null section the text stays null and the indent stays 0, so the row gets the
      // no-indent padding.
      if (outlineSection != null) {
        // read outlineSection.text
        outlineSectionText = outlineSection.getText();
        // read outlineSection.indent
        outlineSectionIndent = outlineSection.getIndent();
      }


      // Bit 0x400 marks indent 0 and bit 0x200 marks any other indent. Bit 0x200 gates the next
      // step, so the level dimensions are looked up only when they will be used.
      outlineSectionIndentEqualTo0 = outlineSectionIndent == 0;
      if ((dirtyFlags & 0x18L) != 0) {
        if (outlineSectionIndentEqualTo0) {
          dirtyFlags |= 0x400L;
        } else {
          dirtyFlags |= 0x200L;
        }
      }
    }
    if ((dirtyFlags & 0x200L) != 0) {

      // Example: indent 1 picks outline_text_padding_level_1, while indent 2, any higher indent or
      // a negative one falls to outline_text_padding_level_2.
      outlineSectionIndentEqualTo1 = outlineSectionIndent == 1;
      if ((dirtyFlags & 0x200L) != 0) {
        if (outlineSectionIndentEqualTo1) {
          dirtyFlags |= 0x100L;
        } else {
          dirtyFlags |= 0x80L;
        }
      }
      // read (outlineSection.indent == 1) ? @dimen/outline_text_padding_level_1 : @dimen/outline_text_padding_level_2
      outlineSectionIndentPadding = (outlineSectionIndentEqualTo1) ? sectionTitle.getResources().getDimension(R.dimen.outline_text_padding_level_1) : sectionTitle.getResources().getDimension(R.dimen.outline_text_padding_level_2);
    }
    // This step runs after the 0x200 step, so outlineSectionIndentPadding is already resolved
    // whenever the indent is nonzero. For indent 0 that value stays 0f and is not used, since
    // outline_text_padding_none is chosen instead.
    if ((dirtyFlags & 0x18L) != 0) {

      // read (outlineSection.indent == 0) ? @dimen/outline_text_padding_none : indent padding
      sectionTitlePaddingStart = (outlineSectionIndentEqualTo0) ? sectionTitle.getResources().getDimension(R.dimen.outline_text_padding_none) : outlineSectionIndentPadding;
    }
    if ((dirtyFlags & 0x11L) != 0) {

      // The dot receives the raw Boolean, not the unboxed value, so bindVisibleWhenToVisibility
      // gets null when highlighted is null.
      com.syrovio.ui.BindingKt.bindVisibleWhenToVisibility(this.dot, highlighted);
      this.sectionTitle.setTextColor(
          sectionTitleParentViewDataBindingSafeUnboxHighlightedViewQuipColorQuipTextAccentBlueSectionTitleParentViewDataBindingSafeUnboxHighlightedViewQuipColorQuipTextBlack);
    }
    if ((dirtyFlags & 0x10L) != 0) {

      // The listener never changes, so it is attached only on a full rebind.
      this.rootLayout.setOnClickListener(sectionClickListener);
    }
    if ((dirtyFlags & 0x14L) != 0) {

      com.syrovio.ui.BindingKt.bindBoldText(this.sectionTitle, docTitleViewDataBindingSafeUnbox);
    }
    if ((dirtyFlags & 0x18L) != 0) {

      // getDimension yields a float pixel value, and the padding adapter converts it to a whole
      // pixel size for the start padding.
      androidx.databinding.adapters.ViewBindingAdapter.setPaddingStart(this.sectionTitle,
          sectionTitlePaddingStart);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sectionTitle, outlineSectionText);
    }
  }
  // Listener Stub Implementations
  @Override
  public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
    // outlineSectionClickHandler
    com.syrovio.docs.editor.OutlineSectionClickHandler outlineSectionClickHandler = mOutlineSectionClickHandler;
    // outlineSection
    com.syrovio.proto.bridge.FromJs.OutlineSectionsDidChange.OutlineSection outlineSection = mOutlineSection;
    // outlineSectionClickHandler != null
    boolean outlineSectionClickHandlerJavaLangObjectNull = false;


    outlineSectionClickHandlerJavaLangObjectNull = (outlineSectionClickHandler) != (null);
    // A click with no handler set does nothing; otherwise the current section, which may be null,
    // is passed to onClick.
    if (outlineSectionClickHandlerJavaLangObjectNull) {





      outlineSectionClickHandler.onClick(outlineSection);
    }
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): highlighted
      flag 1 (0x2L): outlineSectionClickHandler
      flag 2 (0x4L): docTitle
      flag 3 (0x8L): outlineSection
      flag 4 (0x10L): full rebind
      flag 5 (0x20L): highlighted ? @color/quip_text_accent_blue : @color/quip_text_black == false
      flag 6 (0x40L): highlighted ? @color/quip_text_accent_blue : @color/quip_text_black == true
      flag 7 (0x80L): outlineSection.indent == 1 == false
      flag 8 (0x100L): outlineSection.indent == 1 == true
      flag 9 (0x200L): outlineSection.indent == 0 == false
      flag 10 (0x400L): outlineSection.indent == 0 == true
  flag mapping end*/
}
