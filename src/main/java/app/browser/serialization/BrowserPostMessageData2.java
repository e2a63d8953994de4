/*
 * Holds the one type field of a post-message payload and builds it from a field-presence bitmask,
 * refusing to build when that field is absent. Companion returns BrowserPostMessageDataSerializer
 * and $childSerializers holds the type's own serializer. equals, hashCode and toString all work
 * off type alone.
 */
package app.browser.serialization;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import com.norrivia.lotto.feature.browser.postmessage.model.BrowserPostMessageType;
import org.jetbrains.annotations.NotNull;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final /* data */ class BrowserPostMessageData2 {

    @NotNull
    public static final BrowserPostMessageDataCompanion Companion = new BrowserPostMessageDataCompanion();
    public static final KSerializer[] $childSerializers = {BrowserPostMessageType.Companion.serializer()};
    public final BrowserPostMessageType type;

    /**
     * Bit 0 of i records whether type was supplied. With i=1 or i=3 the check passes, since 3&1=1.
     * With i=0 or i=2 it fails, and the missing-field exception is raised with the serializer's
     * descriptor. If that helper ever returned, throw null would still stop the constructor before
     * type is set.
     */
    public BrowserPostMessageData2(int i, BrowserPostMessageType browserPostMessageType) {
        if (1 != (i & 1)) {
            PluginExceptionsKt.throwMissingFieldException(i, 1, BrowserPostMessageDataSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.type = browserPostMessageType;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BrowserPostMessageData2)) {
            return false;
        }
        BrowserPostMessageData2 browserPostMessageData2 = (BrowserPostMessageData2) other;
        // This is an identity comparison, so two instances are equal only when they hold the very
        // same type object.
        return this.type == browserPostMessageData2.type;
    }

    @Override
    public final int hashCode() {
        BrowserPostMessageType browserPostMessageType = this.type;
        if (browserPostMessageType == null) {
            return 0;
        }
        return browserPostMessageType.hashCode();
    }

    @Override
    public final String toString() {
        return "BrowserPostMessageData(type=" + this.type + ")";
    }
}
