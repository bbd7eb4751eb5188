/*
 * An empty generic class whose type parameter is bounded by the class itself.
 */
package com.solvivo.chaoshihotel.http;

public class BaseBodyRequest<R extends BaseBodyRequest> {
}
