/*
 * Memberless final class whose instances carry no data.
 */
package tv.solrozo.components.ui.h5;

public final class H5PopupViewDismissEvent {
}
