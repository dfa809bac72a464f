/*
 * Converts a reflective Type into its descriptive name string.
 */
package typenames;

import java.lang.reflect.Type;

public final class TypeNames {
    public static String typeNameOf(final Type type) {
        // A null type throws NullPointerException here.
        return type.getTypeName();
    }
}
