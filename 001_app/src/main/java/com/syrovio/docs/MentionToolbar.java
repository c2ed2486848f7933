package com.syrovio.docs;

import app.config.DrawableIds;
import app.config.IdResources;
import app.config.ResourceIds;
import app.proto.SearchResultProto.EntityType;
import app.text3.LocalizedStrings;
import app.ui.util.ViewUtils;
import com.syrovio.quip.R;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A horizontal strip of mention suggestions. It shows either the result list or a placeholder,
 * never both.
 */
public class MentionToolbar extends LinearLayout {
  public interface MentionClickListener {
    public void onMentionClick(EntityType type, String id);
  }

  /** Told which autocomplete result was picked: its type and id. */
  public interface OnMentionClickListener {
    public void onResultClick(com.syrovio.proto.autocomplete.Type type, String id);
  }

  private MentionClickListener mentionClickListener;
  private final LinearLayout emptyContainer;
  private final ImageView emptyIcon;
  private final TextView emptyText;
  private final RecyclerView resultList;
  private final MentionAdapter resultAdapter;
  private final List results = new ArrayList();
  private boolean showingPlaceholder;
  private OnMentionClickListener onMentionClickListener;
  private final List<MentionItem> mentions = new ArrayList<MentionItem>();

  public MentionToolbar(Context context) {
    this(context, null);
  }

  static RecyclerView getResultList(MentionToolbar toolbar) {
    return toolbar.resultList;
  }

  public MentionToolbar(Context context, AttributeSet attrs) {
    super(context, attrs);
    LayoutInflater inflater =
        (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    inflater.inflate(IdResources.MENTION_TOOLBAR_LAYOUT, this, true);

    this.emptyContainer = (LinearLayout) findViewById(ResourceIds.EMPTY_CONTAINER);
    this.emptyIcon = this.emptyContainer.findViewById(ResourceIds.EMPTY_ICON);
    this.emptyText = this.emptyContainer.findViewById(ResourceIds.EMPTY_TEXT);
    this.resultAdapter = new MentionAdapter(this.results, getContext().getApplicationContext());
    // mentionClickListener is still null at this point. The real listener is passed later through
    // setOnMentionClickListener.
    this.resultAdapter.setListener(this.mentionClickListener);
    this.resultList = (RecyclerView) findViewById(ResourceIds.RESULT_LIST);
    this.resultList.addOnScrollListener(
        new RecyclerView.OnScrollListener() {
          @Override
          public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            // Once a drag starts, the parent is asked not to intercept, so it cannot take over the
            // gesture while the strip scrolls.
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
              getResultList(MentionToolbar.this).getParent().requestDisallowInterceptTouchEvent(true);
            }
          }
        });
    LinearLayoutManager llm = new LinearLayoutManager(context);
    llm.setOrientation(LinearLayoutManager.HORIZONTAL);
    this.resultList.setLayoutManager(llm);
    this.resultList.setAdapter(this.resultAdapter);
    this.resultList.addItemDecoration(new DividerItemDecoration(context));
    this.resultList.setItemAnimator(new DefaultItemAnimator());
  }

  /**
   * A placeholder can appear only when text is empty. All-people entries, including an empty entry
   * list, show the someone prompt. Otherwise, all thread-like entries show the search prompt.
   * Non-empty text always shows the list, even when it is empty.
   */
  public void updateResults(List entries, String text) {
    boolean isAllPeople = false;
    boolean isAllSearch = false;
    if (TextUtils.isEmpty(text)) {
      isAllPeople = true;
      for (Object item : entries) {
        AutocompleteEntry entry = (AutocompleteEntry) item;
        if (!entry.isContact() && !entry.isCurrentUser() && !entry.isCompanyMember()) {
          isAllPeople = false;
          break;
        }
      }
      if (!isAllPeople) {
        isAllSearch = true;
        for (Object item : entries) {
          AutocompleteEntry entry = (AutocompleteEntry) item;
          if (!entry.isThreadLike()) {
            isAllSearch = false;
            break;
          }
        }
        if (isAllSearch) {
          showSearchPrompt();
        }
      } else {
        showSomeonePrompt();
      }
    }
    // This recomputes the flag, clearing any placeholder that showEmptyState set earlier.
    this.showingPlaceholder = isAllPeople || isAllSearch;
    this.results.clear();
    // The list is refilled in place, because the adapter was built with this same instance.
    this.results.addAll(entries);
    this.resultAdapter.notifyDataSetChanged();
    this.resultList.scrollToPosition(0);
    this.emptyContainer.setVisibility(ViewUtils.toVisibility(this.showingPlaceholder));
    this.resultList.setVisibility(ViewUtils.toVisibility(!this.showingPlaceholder));
  }

  public void showSearchPrompt() {
    showEmptyState(
        LocalizedStrings.localize("Search for a document..."), DrawableIds.SEARCH_DOC_ICON);
  }

  /**
   * Hides the result list until the next updateResults call decides again.
   */
  public void showEmptyState(String text, int iconResourceId) {
    this.showingPlaceholder = true;
    this.emptyIcon.setImageResource(iconResourceId);
    this.emptyText.setText(text);
    this.emptyContainer.setVisibility(ViewUtils.toVisibility(this.showingPlaceholder));
    this.resultList.setVisibility(ViewUtils.toVisibility(!this.showingPlaceholder));
  }

  public void showSomeonePrompt() {
    showEmptyState(
        LocalizedStrings.localize("Search for someone..."), DrawableIds.SEARCH_PEOPLE_ICON);
  }

  public AutocompleteEntry getDefaultResult() {
    // Returns null while the placeholder shows or when there are no results.
    if (!this.showingPlaceholder && !this.results.isEmpty()) {
      return (AutocompleteEntry) this.results.get(0);
    }
    return null;
  }

  public void setOnMentionClickListener(MentionClickListener listener) {
    this.mentionClickListener = listener;
    if (this.resultAdapter != null) {
      this.resultAdapter.setListener(listener);
    }
  }

  /** The older toolbars' rows (MentionItem), shown through MentionsAdapter in the same list. */
  public void setMentions(List<MentionItem> items, String query) {
    this.mentions.clear();
    this.mentions.addAll(items);
    MentionsAdapter adapter = new MentionsAdapter(this.mentions, getContext().getApplicationContext());
    adapter.setMentionsClickListener(this.onMentionClickListener);
    this.resultList.setAdapter(adapter);
    this.resultList.scrollToPosition(0);
    this.showingPlaceholder = false;
    this.emptyContainer.setVisibility(ViewUtils.toVisibility(this.showingPlaceholder));
    this.resultList.setVisibility(ViewUtils.toVisibility(!this.showingPlaceholder));
  }

  public void setOnMentionClickListener(OnMentionClickListener listener) {
    this.onMentionClickListener = listener;
    if (this.resultList.getAdapter() instanceof MentionsAdapter) {
      ((MentionsAdapter) this.resultList.getAdapter()).setMentionsClickListener(listener);
    }
  }

  public void showPeopleMentionsPlaceholder() {
    showEmptyState(LocalizedStrings.localize("Search for someone..."), R.drawable.icon_typeahead_person);
  }

  public void showFolderMentionsPlaceholder() {
    showEmptyState(LocalizedStrings.localize("Type a folder name..."), R.drawable.icon_folder);
  }

  /** The first MentionItem row, or null while the placeholder shows or there is none. */
  public MentionItem getDefaultMention() {
    return this.showingPlaceholder || this.mentions.isEmpty() ? null : this.mentions.get(0);
  }

}
