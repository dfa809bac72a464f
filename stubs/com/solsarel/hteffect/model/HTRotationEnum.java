// Stand-in for the HTEffect beauty/face-effect SDK (com.solsarel.hteffect, native, not on Maven
// Central); its Java front (HTEffect, HTNet, ...) is in src/main/java.
package com.solsarel.hteffect.model;

public enum HTRotationEnum {
    HTRotationClockwise0(0), HTRotationClockwise90(90), HTRotationClockwise180(180), HTRotationClockwise270(270);

    private final int value;

    HTRotationEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
