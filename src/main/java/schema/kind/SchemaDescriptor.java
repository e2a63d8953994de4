/*
 * Describes a serializable type: its serial name, kind, flags and annotations, plus per-element
 * data indexed from 0 up to getElementsCount() minus one. getElementIndex maps an element name
 * back to that index.
 */
package schema.kind;

import java.util.List;

import serial.LineDividersKt;

public interface SchemaDescriptor {

    List getAnnotations();

    List getElementAnnotations(int i);

    SchemaDescriptor getElementDescriptor(int i);

    int getElementIndex(String str);

    String getElementName(int i);

    int getElementsCount();

    LineDividersKt getKind();

    String getSerialName();

    boolean isElementOptional(int i);

    boolean isInline();

    boolean isNullable();

}
