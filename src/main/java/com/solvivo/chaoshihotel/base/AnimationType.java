/*
 * Lists five animation kinds: alpha, scale, and slides from the bottom, left or right.
 */
package com.solvivo.chaoshihotel.base;

public enum AnimationType {
    ALPHA, SCALE, SLIDE_FROM_BOTTOM, SLIDE_FROM_LEFT, SLIDE_FROM_RIGHT
}
