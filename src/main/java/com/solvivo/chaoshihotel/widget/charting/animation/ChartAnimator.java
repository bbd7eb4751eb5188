package com.solvivo.chaoshihotel.widget.charting.animation;

/**
 * The chart's animation state, handed to renderers. The app starts no animations, so it has no
 * members and renderers always draw the full data.
 */
public class ChartAnimator {
}
