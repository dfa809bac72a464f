/*
 * Provides a static method, a(), that does nothing when called.
 */
package io.agora.rtc2.extensions;

public final class e
{
    public static void a()
    {

    }
}
