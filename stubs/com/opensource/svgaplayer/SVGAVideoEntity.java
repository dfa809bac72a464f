// Stand-in for SVGAPlayer-Android (com.github.yyued:SVGAPlayer-Android, JitPack only): a decoded
// animation. The stand-in parser never produces one, so it carries nothing.
package com.opensource.svgaplayer;

public class SVGAVideoEntity {
}
