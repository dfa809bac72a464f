/*
 * Holds one public int constant, workerFlag, fixed at 1.
 */
package tv.solrozo.modules.unity.components;

public final class UnityWorkerKt {
    public static final int workerFlag = 1;
}
