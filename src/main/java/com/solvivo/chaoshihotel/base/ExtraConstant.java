/*
 * Shared key strings, each value equal to its own field name.
 */
package com.solvivo.chaoshihotel.base;

public final class ExtraConstant {
    public static final String Url = "Url";
    public static final String CityName = "CityName";
}
