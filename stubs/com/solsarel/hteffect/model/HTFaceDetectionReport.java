// Stand-in for the HTEffect beauty/face-effect SDK (com.solsarel.hteffect, native, not on Maven
// Central); its Java front (HTEffect, HTNet, ...) is in src/main/java.
package com.solsarel.hteffect.model;

public class HTFaceDetectionReport {
}
