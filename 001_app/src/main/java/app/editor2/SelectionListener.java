/*
 * Callback that receives the outline Entry chosen in a list.
 */
package app.editor2;

import app.proto.ExportProto.Envelope.EntryList.Entry;

public interface SelectionListener
{
   void onSelected(Entry data);
}
