/*
 * An unchecked exception type that declares no members of its own.
 */
package com.solvivo.chaoshihotel.http;

public class NetworkDisconnectException extends RuntimeException {
}
