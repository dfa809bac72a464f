/*
 * Lets a type turn itself into a non-null User.
 */
package tv.solrozo.components.user;

import org.jetbrains.annotations.NotNull;

public interface UserConvertible {
    @NotNull
    User toUser();
}
