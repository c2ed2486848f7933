package com.syrovio.docs;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.common.collect.ImmutableMap;
import com.google.protobuf.ByteString;
import com.syrovio.core.android.Dimens;
import com.syrovio.core.text.Localization;
import com.syrovio.core.util.Dates;
import com.syrovio.model.Colors;
import com.syrovio.model.DbFolder;
import com.syrovio.model.DbFolderObject;
import com.syrovio.model.DbObject;
import com.syrovio.model.DbObjectWrapper;
import com.syrovio.model.DbThread;
import com.syrovio.model.DbUser;
import com.syrovio.model.Syncer;
import com.syrovio.model.SyncerManager;
import com.syrovio.proto.folders;
import com.syrovio.quip.R;
import com.syrovio.quip.RolloutStateManager;
import com.syrovio.ui.DrawableColorUtil;
import com.syrovio.ui.FolderUtil;
import com.syrovio.view.Views;

import java.util.Collection;

/**
 * Helpers to bind views with folder and thread content.
 */
public class DocumentsListRowBinder {

  public interface Delegate {
    public void onListItemClick(ByteString folderId, int position);
  }

  public static class ViewHolder extends RecyclerView.ViewHolder implements DbObject.Listener {
    private View view;
    private ImageView icon;
    private TextView title;
    private TextView subtitle;
    private ImageView check;
    private ImageView unreadIndicator;
    private TextView unreadCountTextView;
    private DbFolder _folder;
    private DbThread _thread;
    private ImageView device;
    private boolean _allowUnreadIndicator = false;
    private boolean navV3 = RolloutStateManager.rolloutNavV3();

    public ViewHolder(View view) {
      super(view);
      this.view = view;
      icon = (ImageView) view.findViewById(R.id.icon);
      title = (TextView) this.view.findViewById(R.id.title);
      subtitle = (TextView) this.view.findViewById(R.id.subtitle);
      check = (ImageView) this.view.findViewById(R.id.check);
      // Unread indicator for nav V3.
      if (navV3) {
        unreadIndicator = (ImageView) this.view.findViewById(R.id.unread_indicator);
      } else {
        // Unread indicator for nav V2
        unreadCountTextView = (TextView) this.view.findViewById(R.id.unread_count);
      }
      device = (ImageView) this.view.findViewById(R.id.device);
    }

    public void setFolder(DbFolder folder, boolean allowUnreadIndicator) {
      if (_thread != null) {
        _thread.removeObjectListener(this);
        _thread = null;
      }
      if (_folder != null) {
        _folder.removeObjectListener(this);
      }
      _folder = folder;
      _allowUnreadIndicator = allowUnreadIndicator;
      if (allowUnreadIndicator) {
        folder.addObjectListener(this);
        _folder.getObjects().loadAll();
        fillUnreadIndicator();
      } else {
        setUnreadVisibility(false);
      }
    }

    public void setThread(DbThread thread, boolean allowUnreadIndicator) {
      if (_thread != null) {
        _thread.removeObjectListener(this);
      }
      if (_folder != null) {
        _folder.removeObjectListener(this);
        _folder = null;
      }
      _thread = thread;
      _allowUnreadIndicator = allowUnreadIndicator;
      if (allowUnreadIndicator) {
        thread.addObjectListener(this);
        if (_thread.getSelfMember() != null) {
          _thread.getSelfMember().addObjectListener(this);
        }
        fillUnreadIndicator();
      } else {
        setUnreadVisibility(false);
      }
    }

    private void fillUnreadIndicator() {
      if (_allowUnreadIndicator) {
        int unreadCount = calculateUnreadCount();
        if (unreadCount > 0) {
          if (!navV3) {
            unreadCountTextView.setText(Integer.toString(unreadCount));
          }
          setUnreadVisibility(true);
          return;
        }
      }
      setUnreadVisibility(false);
    }

    private int calculateUnreadCount() {
      int unreadCount = 0;
      if (_thread != null && !_thread.isLoading()) {
        unreadCount = _thread.getUnreadCount();
      } else if (_folder != null
          && !_folder.isLoading()) {
        // For a folder, count the threads that have unread messages.
        for (DbFolderObject folderObject : _folder.getObjects()) {
          DbThread thread = folderObject.getThread();
          if (thread != null && !thread.isLoading()) {
            unreadCount += thread.getUnreadCount() > 0 ? 1 : 0;
          }
        }
      }
      return unreadCount;
    }

    private void setUnreadVisibility(boolean hasUnread) {
      if (device != null) {
        device.setVisibility(hasUnread ? View.GONE : View.VISIBLE);
      }
      if (navV3 && unreadIndicator != null) {
        unreadIndicator.setVisibility(hasUnread ? View.VISIBLE : View.GONE);
      } else if (unreadCountTextView != null) {
        unreadCountTextView.setVisibility(hasUnread ? View.VISIBLE : View.GONE);
      }
    }

    @Override
    public void objectChanged(ByteString objectId) {
      if (_thread != null && !_thread.isLoading() && (
          objectId.equals(_thread.getId()) || objectId.equals(_thread.getMemberId()))) {
        fillUnreadIndicator();
      }
    }
  }

  public static View createViewAndBind(ViewGroup parent, int position, DbFolder folder,
      Delegate delegate, boolean overrideListItemPadding, boolean allowUnreadIndicator) {
    ViewHolder viewHolder = createView(parent);
    bindFolderView(viewHolder, position, folder, null, delegate,
        overrideListItemPadding, allowUnreadIndicator);
    return viewHolder.view;
  }

  /**
   * Create a row for a list. The view is not bound to any data.
   */
  public static ViewHolder createView(ViewGroup parent) {
    return new ViewHolder(
        LayoutInflater.from(parent.getContext())
            .inflate(
                RolloutStateManager.rolloutNavV3() ? R.layout.nav_v3_documents_list_item
                    : R.layout.documents_list_item,
                parent,
                false));
  }

  /**
   * Bind an row view to a folder.
   */
  public static void bindFolderView(ViewHolder holder, final int position,
      final DbFolder folder, Collection<ByteString> selected, final Delegate delegate,
      boolean overrideListItemPadding, boolean allowUnreadIndicator) {
    holder.setFolder(folder, allowUnreadIndicator);
    setListItemFolderUI(holder, folder);

    if (RolloutStateManager.rolloutNavV3() && folder.isLoading()) {
      SyncerManager.get(holder.itemView.getContext()).updateObject(folder.getId(),
          new Syncer.UpdateObjectCallback() {
            @Override
            public void onSuccess(String objectId) {
              setListItemFolderUI(holder, folder);
            }
          });
    }
    holder.check.setVisibility(Views
        .visible(selected != null && selected.contains(folder.getId())));

    // For a list item inside a folder, pad it so that is hierarchically placed according to the
    // depth of the folder.
    if (overrideListItemPadding && folder.getLevel() > 0) {
      Resources res = holder.view.getContext().getResources();
      int listItemPadding = Dimens.size(R.dimen.list_item_no_accessory_left_padding);
      int folderLevelPadding = Dimens.size(R.dimen.folder_level_padding);

      holder.view.setPadding(
          listItemPadding + (folder.getLevel() * folderLevelPadding),
          holder.view.getPaddingTop(),
          holder.view.getPaddingRight(),
          holder.view.getPaddingBottom());
    }

    holder.view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        delegate.onListItemClick(folder.getId(), position);
      }
    });

    holder.view.setLongClickable(true);
  }

  private static void setListItemFolderUI(ViewHolder holder, DbFolder folder) {
    Context context = holder.icon.getContext();
    String title = folder.getTitle();

    String subtitle = null;
    if (!folder.isLoading()) {
      if (RolloutStateManager.rolloutNavV3()) {
        if (RolloutStateManager.rolloutRestrictedFolderListItemRedesign()
            && !folder.canAccess()) {
          title = updateViewToRestrictedFolderUI(context, holder);
        } else {
          subtitle = folder.getGeneralSummary();
        }
      } else {
        subtitle = Dates.label(Dates.dateWithUsec(folder.getProto().getUpdatedUsec()),
            Dates.TimeLabelStyle.Relative);
      }
    }

    Bitmap icon = FolderUtil.getFolderBitmap(folder, context);
    holder.icon.setImageBitmap(icon);
    String folderTypeString = FolderUtil.getFolderTypeString(folder, context);
    holder.icon.setContentDescription(folderTypeString);

    holder.title.setText(title);
    holder.title.setVisibility(Views.visible(!TextUtils.isEmpty(title)));
    holder.subtitle.setText(subtitle);
    holder.subtitle.setVisibility(Views.visible(!TextUtils.isEmpty(subtitle)));
  }

  /**
   * Helper method to keep {#setListItemFolderUI} small enough. Styles the title for a folder the
   * user cannot access.
   *
   * @return Title for the restricted folder
   */
  private static String updateViewToRestrictedFolderUI(Context context, ViewHolder holder) {
    Resources res = context.getResources();
    String title = res.getString(R.string.restricted_folder);
    holder.title.setTextColor(res.getColor(R.color.list_item_restricted_folder_text_color));
    holder.title
        .setTextSize(TypedValue.COMPLEX_UNIT_PX, res
            .getDimension(R.dimen.list_item_restricted_folder_text_size));
    return title;
  }

  public static void bindThreadView(ViewHolder holder, final int position,
      final DbThread thread, Collection<ByteString> selected, final Delegate delegate,
      boolean allowUnreadIndicator) {
    holder.setThread(thread, allowUnreadIndicator);
    setListItemThreadUI(holder, thread);

    if (RolloutStateManager.rolloutNavV3() && thread.isLoading()) {
      SyncerManager.get(holder.itemView.getContext()).updateObject(thread.getId(),
          new Syncer.UpdateObjectCallback() {
            @Override
            public void onSuccess(String objectId) {
              setListItemThreadUI(holder, thread);
            }

            @Override
            public void onRequestAccess(String objectId) {
              setListItemThreadUI(holder, thread);
            }
          });
    }
    holder.check.setVisibility(Views.visible(selected.contains(thread.getId())));
    holder.view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        delegate.onListItemClick(thread.getId(), position);
      }
    });

    holder.view.setLongClickable(true);
  }

  private static void setListItemThreadUI(ViewHolder holder, DbThread thread) {

    boolean isNavV3 = RolloutStateManager.rolloutNavV3();
    boolean isLoading = thread.isLoading();

    if (!isLoading) {
      // Update the DocumentSubtitle with the updated date label.
      String updatedDate = Dates.label(Dates
          .dateWithUsec(thread.getProto().getUpdatedUsec()), Dates.TimeLabelStyle.Relative);
      if (DbUser.rolloutAndroidFolderRedesign()) {
        String updatedLabel = Localization.format(Localization.__("Updated %(updatedDate)s"),
            ImmutableMap.of("updatedDate", updatedDate));
        holder.subtitle.setText(isNavV3 ? updatedLabel : updatedDate);
      } else if (isNavV3 && !thread.isChat()) {
        thread.getMembers().addLoadListener(new Runnable() {
          @Override
          public void run() {
            showThreadMemberCount(holder, thread.getMembers().count());
          }
        });
      } else {
        holder.subtitle.setText(
            updatedDate != null ? updatedDate : null
        );
      }
    }

    // Unless we populate it explicitly below, graphics rely on default icon.
    int documentIconId = isNavV3 ? R.drawable.ic_nav_v3_document : R.drawable.document_34;
    Context context = holder.icon.getContext();
    String contentDescription = context.getString(R.string.document);

    if (!thread.isLoading()) {
      if (thread.isTemplate()) {
        documentIconId = R.drawable.ic_document_template;
        contentDescription = context.getString(R.string.template);
      } else if (thread.isChat()) {
        documentIconId = isNavV3 ? R.drawable.ic_nav_v3_chat_room : R.drawable.chat_34;
        contentDescription = context.getString(R.string.chat);
      } else if (thread.isSpreadsheet()) {
        documentIconId =
            isNavV3 ? R.drawable.ic_nav_v3_spreadsheet : R.drawable.spreadsheet_34;
        contentDescription = context.getString(R.string.spreadsheet);
      } else if (thread.isPresentation() && isNavV3) {
        documentIconId = R.drawable.ic_nav_v3_slides;
        contentDescription = context.getString(R.string.slides);
      }
    }

    // Set icon + content description, then title.
    holder.icon.setImageResource(documentIconId);
    holder.icon.setContentDescription(contentDescription);
    holder.title.setText(thread.getEffectiveTitle());
    holder.title.setVisibility(Views
        .visible(!TextUtils.isEmpty(thread.getEffectiveTitle())));

    holder.subtitle.setVisibility(Views.visible(!isLoading));
  }

  /**
   * Helper method to display the number of members on the "subtitle" of the single thread row
   * of document list item in Nav V3.
   *
   * @param holder Representation of a document.
   * @param memberCount Number of members. To be updated when the member list finishes loading.
   */
  private static void showThreadMemberCount(ViewHolder holder, final int memberCount) {
    int formattedMemberCount = memberCount;
    String memberCountLabel = App.get()
        .getResources()
        .getQuantityString(
            R.plurals.thread_member_count,
            formattedMemberCount,
            formattedMemberCount);
    holder.subtitle.setText(memberCountLabel);
  }


  /**
   * Bind a row view to arbitrary DbObjectWrapper instance.
   */
  public static void bindDbObjectWrapperView(ViewHolder holder, final int position,
      final DbObjectWrapper wrapper, Collection<ByteString> selected, final Delegate delegate,
      boolean shouldShowBadge) {
    final ByteString id = wrapper.getId();
    holder.setThread(null, false);

    boolean isNavV3 = RolloutStateManager.rolloutNavV3();

    Context context = holder.icon.getContext();

    String contentDescription = context.getString(R.string.folder);
    int overlayId = isNavV3 ? R.drawable.ic_nav_v3_folder_overlay : R.drawable.folder_overlay_34;

    if (wrapper.getWrapperClass() == DbObjectWrapper.WrapperClass.SHARED) {
      overlayId =
          isNavV3 ? R.drawable.ic_nav_v3_folder_overlay_shared
              : R.drawable.folder_overlay_shared_34;
      contentDescription = context.getString(R.string.shared_folder);
    } else if (wrapper.getWrapperClass() == DbObjectWrapper.WrapperClass.PRIVATE) {
      overlayId =
          isNavV3 ? R.drawable.ic_nav_v3_folder_overlay_private
              : R.drawable.folder_overlay_private_34;
      contentDescription = context.getString(R.string.private_folder);
    }

    Bitmap icon =
        DrawableColorUtil.getBitmap(context,
            isNavV3 ? R.drawable.ic_nav_v3_folder_base : R.drawable.folder_base_34,
            overlayId, Colors.folderColor(folders.FolderEnum.Color.MANILA));
    holder.icon.setImageBitmap(icon);
    holder.icon.setContentDescription(contentDescription);

    holder.title.setText(wrapper.getTitle());
    holder.subtitle.setVisibility(View.GONE);
    holder.check.setVisibility(
        Views.visible(selected.contains(id) && wrapper.isCheckable()));
    holder.view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        delegate.onListItemClick(id, position);
      }
    });

    holder.view.setLongClickable(true);
  }
}
