/*
 * Wraps a source LiveData in a MediatorLiveData. The result starts at a given initial value and
 * afterwards holds mapper(value) for each value the source emits. transform only forwards to
 * mediate.
 */
package sfdc.picker;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public abstract class LiveDataTransformsKt {
   public static final LiveData transform(LiveData source, Object initialValue, Function1 mapper) {
      return mediate(source, initialValue, mapper);
   }

   private static final LiveData mediate(LiveData source, Object initialValue, Function1 mapper) {
      MediatorLiveData result = new MediatorLiveData();
      // A null initial value throws NullPointerException here, so callers must always supply one.
      Intrinsics.checkNotNull(initialValue);
      // LiveData.setValue must run on the main thread, so transform has to be called on the main
      // thread.
      result.setValue(initialValue);
      // Republishes every source value after passing it through the mapper
      final class SourceCallback extends Lambda implements Function1 {
         SourceCallback() {
            super(1);
         }

         public final void publish(Object value) {
            result.setValue(mapper.invoke(value));
         }

         @Override
         public Object invoke(Object value) {
            this.publish(value);
            return Unit.INSTANCE;
         }
      }
      SourceCallback callback = new SourceCallback();
      // MediatorLiveData observes the source only while the result itself has active observers.
      // Values emitted while it is inactive are not mapped until it becomes active again.
      result.addSource(source, new ObserverWrapper(callback));
      return (LiveData)result;
   }
}
