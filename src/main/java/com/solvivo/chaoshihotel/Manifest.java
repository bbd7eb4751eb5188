/*
 * Exposes the app's custom push-service permission name as a string constant.
 */
package com.solvivo.chaoshihotel;

public final class Manifest {
  public static final class permission {
    public static final String chaoshihotel = "getui.permission.GetuiService.com.solvivo.chaoshihotel";
  }
}
