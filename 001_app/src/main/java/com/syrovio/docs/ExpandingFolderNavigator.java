package com.syrovio.docs;

import com.google.protobuf.ByteString;
import app.ui.FolderItem;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;

/**
 * Data structure that keeps track of the folder navigation tree state
 *
 * Navigator keeps a deque of Nodes, where each node represents a single
 * view on the traverse, and thus contains the items shown for that view.
 *
 */
public class ExpandingFolderNavigator {

  /**
   * Nodes run from the root (first) to the current view (last). The root is never removed, so
   * peekLast never returns null.
   */
  private final Deque<Node> _deque;
  private final ByteString _id;

  /**
   * Instantiates a deque and pushes the initial Node onto it
   *
   * @param items Items to be pushed onto the adapter
   * @param id ID of the folder from where the items originated
   */
  public ExpandingFolderNavigator(List items, ByteString id) {
    _deque = new ArrayDeque<>();
    // No click created the root node, so its click position is -1.
    _deque.add(new Node(items, id, -1));
    // Kept to recognize the root node, which addNode never pops.
    _id = id;
  }

  /**
   * Returns the live deque, so changes made through it alter navigation state.
   */
  public Deque<Node> getDeque() {
    return _deque;
  }

  /**
   * Navigates to another tree node. If the node is a sibling folder that already exists in the
   * tree, then replace it (and its children) with the new one
   *
   * @param items Items in the new node
   * @param id Id of the new Node. If the ID matches a folder in the last node's items, the new
   *           node is added as its child; otherwise nodes are removed from the end until one
   *           contains it, stopping at the root node
   * @param clickPosition Position of the file or folder that created the new node
   */
  public void addNode(List<FolderItem> items, ByteString id, int clickPosition) {
    // If the id is one of the current node's items, the new node becomes its child.
    for (FolderItem item : _deque.peekLast().getFolderItems()) {
      if (id.equals(item.getId())) {
        _deque.add(new Node(items, id, clickPosition));
        return;
      }
    }
    // At the root with no match, nothing is added.
    if (!_deque.peekLast().getId().equals(_id)) {
      // recursively search for a sibling node starting from the parent
      int updatedCickPosition = _deque.peekLast().getClickPosition() < clickPosition ? clickPosition - _deque.peekLast().getFolderItems().size() : clickPosition;
      _deque.removeLast();
      // Recursion depth is bounded by the number of nodes above the root.
      addNode(items, id, updatedCickPosition);
    }
  }

  /**
   * A single node which represents the most granular view from the navigator
   *
   */
  public static class Node {
    private final List<FolderItem> _items;
    private final ByteString _id;
    private final int _clickPosition;

    /**
     * Instantiate a new node
     *
     * @param items Items within the node
     * @param id Id of the file or folder which created this node
     * @param clickPosition Position of the file or folder that created this node
     */
    public Node(List<FolderItem> items, ByteString id, int clickPosition) {
      _items = items;
      _id = id;
      _clickPosition = clickPosition;
    }

    public List<FolderItem> getFolderItems() {
      return _items;
    }

    public ByteString getId() {
      return _id;
    }

    public int getClickPosition() {
      return _clickPosition;
    }
  }
}
