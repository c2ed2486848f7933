/*
 * Adapts a Kotlin Function1 to a LiveData Observer by passing each changed value to the function.
 * Equality and hash code follow the wrapped function, so two wrappers around the same function are
 * equal.
 */
package sfdc.picker;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

final class ObserverWrapper implements Observer, FunctionAdapter {
   private final Function1 function;

   ObserverWrapper(Function1 function) {
      Intrinsics.checkNotNullParameter(function, "function");
      this.function = function;
   }

   @Override
   public final Function getFunctionDelegate() {
      return this.function;
   }

   @Override
   public final void onChanged(Object value) {
      this.function.invoke(value);
   }

   public final boolean equals(Object other) {
      boolean same;
      // Any Observer that is also a FunctionAdapter compares equal when its delegate equals this
      // one's, even if it is another class.
      if (other instanceof Observer && other instanceof FunctionAdapter) {
         same = Intrinsics.areEqual(this.getFunctionDelegate(), ((FunctionAdapter)other).getFunctionDelegate());
      } else {
         same = false;
      }

      return same;
   }

   public final int hashCode() {
      // Hashes the delegate, which matches equals.
      return this.getFunctionDelegate().hashCode();
   }
}
