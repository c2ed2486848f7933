/*
 * Adapts an AsyncListDiffer into a read-only data-binding ObservableList. submitList hands a new
 * list to the differ, which diffs it against the current one. The resulting inserts, moves,
 * removals and changes reach ListUpdateForwarder and are replayed through a ListChangeRegistry to
 * every registered callback. All reads delegate to the differ's current list, so they see the old
 * contents until the differ swaps in the new list.
 */
package app.list;

import androidx.databinding.ListChangeRegistry;
import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.ListUpdateCallback;

import java.util.AbstractList;
import java.util.List;
import java.util.ListIterator;

public class ObservableList<T> extends AbstractList<T> implements androidx.databinding.ObservableList<T> {
    private final AsyncListDiffer listDiffer;
    private final ListChangeRegistry listChangeRegistry = new ListChangeRegistry();

    public ObservableList(AsyncDifferConfig<T> config) {
        this.listDiffer = new AsyncListDiffer<>(new ListUpdateForwarder(), config);
    }

    public void submitList(List<T> list) {
        // The differ may compute the diff in the background; no callback fires until it applies
        // the result.
        this.listDiffer.submitList(list);
    }

    @Override
    public boolean equals(Object other) {
        // Only another ObservableList can be equal; a plain List with the same elements is not,
        // though hashCode matches the element list.
        if (!(other instanceof ObservableList)) {
            return false;
        } else {
            return this.listDiffer.getCurrentList().equals(((ObservableList) other).listDiffer.getCurrentList());
        }
    }

    public T get(int index) {
        return (T) this.listDiffer.getCurrentList().get(index);
    }

    public int hashCode() {
        return this.listDiffer.getCurrentList().hashCode();
    }

    public void addOnListChangedCallback(androidx.databinding.ObservableList.OnListChangedCallback listener) {
        this.listChangeRegistry.add(listener);
    }

    public int indexOf(Object element) {
        return this.listDiffer.getCurrentList().indexOf(element);
    }

    public int lastIndexOf(Object element) {
        return this.listDiffer.getCurrentList().lastIndexOf(element);
    }

    public ListIterator<T> listIterator(int index) {
        return this.listDiffer.getCurrentList().listIterator(index);
    }

    public void removeOnListChangedCallback(androidx.databinding.ObservableList.OnListChangedCallback listener) {
        this.listChangeRegistry.remove(listener);
    }


    public int size() {
        return this.listDiffer.getCurrentList().size();
    }

    public List<T> subList(int fromIndex, int toIndex) {
        return this.listDiffer.getCurrentList().subList(fromIndex, toIndex);
    }

    class ListUpdateForwarder implements ListUpdateCallback {
        ListUpdateForwarder() {
        }

        @Override
        public void onInserted(int position, int count) {
            ObservableList.this.listChangeRegistry.notifyInserted(ObservableList.this, position, count);
        }

        @Override
        public void onMoved(int fromPosition, int toPosition) {
            // Each move is a single item, hence the fixed count of 1.
            ObservableList.this.listChangeRegistry.notifyMoved(ObservableList.this, fromPosition, toPosition, 1);
        }

        @Override
        public void onRemoved(int position, int count) {
            ObservableList.this.listChangeRegistry.notifyRemoved(ObservableList.this, position, count);
        }

        @Override
        public void onChanged(int position, int count, Object payload) {
            // The payload is dropped; callbacks learn only which range changed.
            ObservableList.this.listChangeRegistry.notifyChanged(ObservableList.this, position, count);
        }
    }
}
