/*
 * Extends Android's Animatable with a 250 duration and a frame tick of 16, from 1000 / 60 in
 * integer division.
 */
package com.solvivo.chaoshihotel.widget;

public interface Animatable extends android.graphics.drawable.Animatable {

    int ANIMATION_DURATION = 250;

    // Animation Tick
    int FRAME_DURATION = 1000 / 60;
}
