/*
 * Maps datatransport Priority values to fixed int codes and back: DEFAULT 0, VERY_LOW 1, HIGHEST
 * 2. The static block fills the EnumMap first and builds the SparseArray reverse map from it, so
 * both directions always agree.
 */
package priority;

import android.util.SparseArray;

import com.google.android.datatransport.Priority;

import java.util.EnumMap;
import java.util.Iterator;

public abstract class PriorityMapping {
	private static SparseArray valueToPriority = new SparseArray();
	private static EnumMap priorityToValue = new EnumMap(Priority.class);
	static {
		priorityToValue.put(Priority.DEFAULT, Integer.valueOf(0));
		priorityToValue.put(Priority.VERY_LOW, Integer.valueOf(1));
		priorityToValue.put(Priority.HIGHEST, Integer.valueOf(2));
		Iterator keys = priorityToValue.keySet().iterator();
		while (keys.hasNext()) {
			Priority priority = (Priority) keys.next();
			valueToPriority.append(((Integer) priorityToValue.get(priority)).intValue(), priority);
		}
	}
	public static int toValue (Priority priority) {
		Integer value = (Integer) priorityToValue.get(priority);
		// Reached for a Priority not put in the static block.
		if (value == null) {
			throw new IllegalStateException("PriorityMapping is missing known Priority value " + priority);
		} else {
			return value.intValue();
		}
	}
	public static Priority fromValue (int value) {
		Priority priority = (Priority) valueToPriority.get(value);
		// Any int other than 0, 1 or 2, e.g. 3, ends here.
		if (priority == null) {
			throw new IllegalArgumentException("Unknown Priority for value " + value);
		} else {
			return priority;
		}
	}
}
