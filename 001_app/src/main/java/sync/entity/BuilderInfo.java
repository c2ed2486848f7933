package sync.entity;

import kotlin.jvm.functions.Function2;
import kotlin.reflect.KClass;

/**
 * How a SyncItemType builds a message of its type: the message class, its builder class and the
 * function that sets the id bytes on a builder.
 */
public final class BuilderInfo {
    private final KClass messageClass;
    private final KClass builderClass;
    private final Function2 idSetter;

    public BuilderInfo(KClass messageClass, KClass builderClass, Function2 idSetter) {
        this.messageClass = messageClass;
        this.builderClass = builderClass;
        this.idSetter = idSetter;
    }
}
