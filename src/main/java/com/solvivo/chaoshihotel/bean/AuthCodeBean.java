/*
 * Empty bean that declares nothing and only inherits the BaseBean string helpers.
 */
package com.solvivo.chaoshihotel.bean;

public class AuthCodeBean extends BaseBean {
}
