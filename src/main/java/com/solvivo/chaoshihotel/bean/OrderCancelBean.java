/*
 * An empty type with no fields or methods; it does not extend BaseBean.
 */
package com.solvivo.chaoshihotel.bean;

public class OrderCancelBean {
}
