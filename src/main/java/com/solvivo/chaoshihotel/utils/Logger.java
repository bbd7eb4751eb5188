/*
 * Routes all output to android.util.Log under one fixed tag, but only while the static DEBUG flag
 * is true. Each message is prefixed with the file and method name of the code that called the
 * Logger.
 */
package com.solvivo.chaoshihotel.utils;

import android.util.Log;

public class Logger {

    protected static final String TAG = "TLint";

	/**
	 * Read on every call. Because it defaults to false, nothing is logged until some code sets it
	 * to true.
	 */
	public static boolean DEBUG = false;

    private Logger() {}
    
    public static void v(String message){
    	if (DEBUG) {
            Log.v(TAG, buildMessage(message));
		}
    }

    public static void v(String message, Throwable exception){
    	if (DEBUG) {
            Log.v(TAG, buildMessage(message), exception);
		}
    }

    public static void d(String message){
    	if (DEBUG) {
            Log.d(TAG, buildMessage(message));
		}
    }

    public static void d(String message, Throwable exception){
    	if (DEBUG) {
            Log.d(TAG, buildMessage(message), exception);
		}
    }

    public static void i(String message){
    	if (DEBUG) {
            Log.i(TAG, buildMessage(message));
		}
    }

    public static void i(String message, Throwable exception){
    	if (DEBUG) {
            Log.i(TAG, buildMessage(message), exception);
		}
    }
    
    public static void e(String message){
    	if (DEBUG) {
            Log.e(TAG, buildMessage(message));
		}
    }



    public static void w(String message){
    	if (DEBUG) {
            Log.w(TAG, buildMessage(message));
		}
    }

    public static void w(String message, Throwable exception){
    	if (DEBUG) {
            Log.w(TAG, buildMessage(message), exception);
		}
    }

    /**
     * Passes an empty message, so the log line is just the caller prefix followed by the
     * exception's stack trace.
     */
    public static void w(Throwable exception){
    	if (DEBUG) {
            Log.w(TAG, buildMessage(""), exception);
		}
    }

    public static void e(String message, Throwable exception){
    	if (DEBUG) {
            Log.e(TAG, buildMessage(message), exception);
		}
    }
    
    protected static String buildMessage(String message){
        // Frame 0 is buildMessage, frame 1 is the Logger method (v, d, i, w or e), and frame 2 is
        // that method's caller. A call routed through any extra helper would report the helper
        // instead.
        StackTraceElement caller = new Throwable().fillInStackTrace().getStackTrace()[2];
        // Example: message "loaded" logged from onCreate in MainActivity.java yields
        // "MainActivity.java.onCreate(): loaded".
        return new StringBuilder().append(caller.getFileName())
				  .append(".").append(caller.getMethodName())
				  .append("(): ").append(message).toString();
    }
}
