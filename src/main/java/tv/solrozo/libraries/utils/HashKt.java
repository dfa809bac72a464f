/*
 * Two buffer-size constants, 10240 and 102400, written as multiples of 1024.
 */
package tv.solrozo.libraries.utils;

final public class HashKt {

    final static public int smallBufferSize = 10 * 1024;
    final static public int largeBufferSize = 100 * 1024;
}
