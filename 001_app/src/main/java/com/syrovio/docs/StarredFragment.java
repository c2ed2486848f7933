/*
 * Lazily creates one starred documents controller, passing the fragment as both index and object
 * listener.
 */
package com.syrovio.docs;

public class StarredFragment extends DocumentsFragment {
  private DocumentsController _starredController;

  @Override
  public DocumentsController getDocumentController() {
    if (_starredController == null) {
      _starredController = new StarredDocumentsController(getActivity(), this, this);
    }
    return _starredController;
  }
}
