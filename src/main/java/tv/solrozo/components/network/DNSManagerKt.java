/*
 * Holds three public string constants for the HTTP DNS service. They are compile-time constants,
 * so the compiler inlines them into each class that reads them.
 */
package tv.solrozo.components.network;

import org.jetbrains.annotations.NotNull;

// Credentials for the HTTP DNS service
public final class DNSManagerKt {

    @NotNull
    public static final String dnsServerCode = "DNS_ID_PLACEHOLDER";

    @NotNull
    public static final String dnsAuthKey = "DNS_KEY_PLACEHOLDER";

    @NotNull
    public static final String dnsAuthSecret = "DNS_SECRET_PLACEHOLDER";
}
