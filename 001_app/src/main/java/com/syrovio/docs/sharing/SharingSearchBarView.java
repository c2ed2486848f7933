/*
 * Renders a member search bar that mirrors the activity-scoped SharingSelectionViewModel: typed
 * text goes into its query, selected users appear as a horizontal list of rows, and backspace acts
 * on the row selection. Inflation runs onViewAdded, which binds the input, chip scroll and list.
 * initView then attaches the text and key listeners, and observeViewModel subscribes to the view
 * model's live values. Those observers update the list, hint, role icon, action button and enabled
 * state, while a completed value turns the whole bar into one click target.
 */
package com.syrovio.docs.sharing;

import app.config.DrawableIds;
import app.config.IdResources;
import app.config.ResourceIds;
import app.proto.Role;
import app.sharing.SharingSelectionViewModel;
import app.text3.LocalizedStrings;
import app.ui.util.KeyboardUtils;

import com.syrovio.model.ModelItem;

import androidx.core.content.res.ResourcesCompat;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.KeyListener;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;

import java.util.List;

public class SharingSearchBarView extends RelativeLayout implements TextWatcher {
  private SharingSelectionViewModel viewModel;
  private TextInputEditText searchInput;
  private ImageView accessIcon;
  private RecyclerView resultsList;
  private HorizontalScrollView chipScroll;

  public SharingSearchBarView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView(context, attrs, 0);
  }

  private void initView(Context context, AttributeSet attrs, int defStyle) {
    // The cast requires a FragmentActivity context, and scoping the provider to that activity
    // shares this view model with other views of the same activity.
    viewModel =
        new ViewModelProvider((FragmentActivity) context).get(SharingSelectionViewModel.class);
    // Inflation must come first: onViewAdded assigns searchInput and the list during it, and the
    // listener and observer setup below dereference them.
    View.inflate(context, IdResources.sharingSearchBarLayout, this);
    searchInput.addTextChangedListener(this);
    // This key listener replaces the field's default one; onKeyDown and onKeyOther consume
    // nothing, and only delete key-ups are handled.
    searchInput.setKeyListener(
        new KeyListener() {
          @Override
          public int getInputType() {
            return InputType.TYPE_CLASS_TEXT;
          }

          @Override
          public boolean onKeyDown(View view, Editable editable, int i, KeyEvent keyEvent) {
            return false;
          }

          @Override
          public boolean onKeyUp(View view, Editable editable, int keycode, KeyEvent keyEvent) {
            // With no selected row, backspace calls selectLast; with one selected, it calls
            // removeSelected. Either way the key is consumed.
            if (keycode == KeyEvent.KEYCODE_DEL) {
              if (getViewModel().getSelection().getValue() == null) {
                getViewModel().selectLast();
              } else {
                getViewModel().removeSelected();
              }
              return true;
            }
            return false;
          }

          @Override
          public boolean onKeyOther(View view, Editable editable, KeyEvent keyEvent) {
            return false;
          }

          @Override
          public void clearMetaKeyState(View view, Editable editable, int i) {}
        });
    observeViewModel(context);
  }

  private void observeViewModel(Context context) {
    // Observers are tied to the activity lifecycle, not to this view's attachment.
    FragmentActivity activity = (FragmentActivity) context;
    getViewModel()
        .getSelectedUsers()
        .observe(
            activity,
            new Observer() {
              @Override
              public void onChanged(Object o) {
                // Changes to selected or added users rebind all rows, update the hint, and request
                // a redraw for onDraw's scroll.
                resultsList.getAdapter().notifyDataSetChanged();
                updateHint();
                invalidate();
              }
            });
    getViewModel()
        .getAddedUsers()
        .observe(
            activity,
            new Observer() {
              @Override
              public void onChanged(Object o) {
                resultsList.getAdapter().notifyDataSetChanged();
                updateHint();
                invalidate();
              }
            });

    getViewModel()
        .getSelection()
        .observe(
            activity,
            new Observer<ModelItem.Titled>() {
              @Override
              public void onChanged(ModelItem.Titled selected) {
                // A selected row hides the cursor and keeps the keyboard up so a further backspace
                // can reach the key listener; clearing the selection restores focus and the cursor
                // for typing.
                if (selected != null) {
                  searchInput.setCursorVisible(false);
                  searchInput.setSelection(0);
                  KeyboardUtils.showKeyboard(searchInput);
                } else {
                  searchInput.setFocusable(true);
                  searchInput.requestFocus();
                  searchInput.setCursorVisible(true);
                }
              }
            });
    getViewModel()
        .getAccessLevel()
        .observe(
            activity,
            new Observer<Role>() {
              @Override
              public void onChanged(Role role) {
                ImageView accessIndicator = findViewById(ResourceIds.searchAccessIcon);
                Resources res = getContext().getResources();
                // A null role hides the icon; a role other than the four checked below leaves the
                // previous drawable in place while the icon is visible.
                if (role == null) {
                  accessIndicator.setVisibility(View.GONE);
                } else {
                  accessIndicator.setVisibility(View.VISIBLE);
                }

                if (role == Role.OWN) {
                  accessIndicator.setImageDrawable(
                      ResourcesCompat.getDrawable(res, DrawableIds.ownerIcon, null));
                } else if (role == Role.EDIT) {
                  accessIndicator.setImageDrawable(
                      ResourcesCompat.getDrawable(res, DrawableIds.editIcon, null));
                } else if (role == Role.COMMENT) {
                  accessIndicator.setImageDrawable(
                      ResourcesCompat.getDrawable(res, DrawableIds.commentIcon, null));
                } else if (role == Role.VIEW) {
                  accessIndicator.setImageDrawable(
                      ResourcesCompat.getDrawable(res, DrawableIds.viewIcon, null));
                }
              }
            });
    getViewModel()
        .getOutcome()
        .observe(
            activity,
            new Observer<View.OnClickListener>() {
              @Override
              public void onChanged(View.OnClickListener action) {
                // The action button's listener follows the latest value, and a null value clears
                // it.
                findViewById(ResourceIds.searchActionButton).setOnClickListener(action);
              }
            });
    getViewModel()
        .getCompleted()
        .observe(
            activity,
            new Observer<View.OnClickListener>() {
              @Override
              public void onChanged(View.OnClickListener completed) {
                // While a completed listener is set, the input is disabled and taps on the bar go
                // to that listener; null restores typing.
                setOnClickListener(completed);
                if (completed != null) {
                  searchInput.setEnabled(false);
                } else {
                  searchInput.setEnabled(true);
                }
              }
            });

    getViewModel()
        .getQuery()
        .observe(
            activity,
            new Observer<String>() {
              @Override
              public void onChanged(String query) {
                // Ensure we don't overwrite the user's query with the model equivalent.
                if (!query.contentEquals(searchInput.getText().toString())) {
                  // setText fires onTextChanged, which writes the same text back into the query;
                  // the comparison then finds them equal and stops the loop.
                  searchInput.setText(query);
                }
              }
            });
  }

  private List<ModelItem.Titled> getSelectedEntities() {
    // Raw cast of the live value; size() and get() are called on it directly, so the value must
    // already be set when the list or hint updates.
    return (List) getViewModel().getSelectedUsers().getValue();
  }

  private SharingSelectionViewModel getViewModel() {
    return viewModel;
  }

  private void updateHint() {
    // Shows the localized Search hint only when no users are selected and clears it once any are,
    // requesting a redraw on each change.
    int numSelected = getSelectedEntities().size();
    if (numSelected == 0 && searchInput.getHint() == "") {
      searchInput.setHint(LocalizedStrings.localize("Search"));
      invalidate();
    } else if (numSelected > 0 && searchInput.getHint() != "") {
      searchInput.setHint("");
      invalidate();
    }
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    // While the input has focus, the row list is scrolled to its right end so the end of the list
    // stays in view.
    if (searchInput.hasFocus()) {
      chipScroll.fullScroll(View.FOCUS_RIGHT);
    }
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    // Returning true while completed routes every touch to this view, so children such as the
    // input receive none and the bar's click listener handles the tap.
    return getViewModel().getCompleted().getValue() != null ? true : super.onInterceptTouchEvent(ev);
  }

  @Override
  public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {}

  @Override
  public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    // Each text change pushes the full current text into the query.
    getViewModel().getQuery().setValue(charSequence.toString());
  }

  @Override
  public void afterTextChanged(Editable editable) {}

  @Override
  public void onViewAdded(View child) {
    super.onViewAdded(child);

    searchInput = findViewById(ResourceIds.searchInput);
    chipScroll = findViewById(ResourceIds.searchChipScroll);
    searchInput.setOnClickListener(
        new OnClickListener() {
          @Override
          public void onClick(View view) {
            // Tapping the input clears the row selection, which the selection observer turns back
            // into typing mode.
            getViewModel().getSelection().setValue(null);
          }
        });
    accessIcon = findViewById(ResourceIds.searchAccessIcon);

    LinearLayoutManager layoutManager =
        new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);

    resultsList = findViewById(ResourceIds.selectedMembersList);
    resultsList.setLayoutManager(layoutManager);
    // Nested scrolling is off so the horizontal list does not take part in a parent's nested
    // scroll.
    resultsList.setNestedScrollingEnabled(false);
    resultsList.setAdapter(
        new RecyclerView.Adapter<MemberListBinder.MemberViewHolder>() {
          @Override
          public MemberListBinder.MemberViewHolder onCreateViewHolder(
              ViewGroup viewGroup, int viewType) {
            return MemberListBinder.createMemberViewHolder(viewGroup);
          }

          @Override
          public void onBindViewHolder(
              MemberListBinder.MemberViewHolder holder, int position) {
            // Rows are bound from the selected users by position, and getItemCount reads the same
            // list, so changes to it must be followed by notifyDataSetChanged as the observers do.
            MemberListBinder.bindMemberRow(
                holder,
                getSelectedEntities().get(position),
                getViewModel(),
                (FragmentActivity) getContext());
          }

          @Override
          public int getItemCount() {
            return getSelectedEntities().size();
          }
        });
  }
}
