/*
 * Stand-in for the Getui push SDK (com.igexin.sdk): only the members this app calls. No push
 * server is contacted; messages reach the app only through PushManager.deliverTransmitMessage.
 */
package com.igexin.sdk.message;

/**
 * Result of an SDK command. The stand-in runs no commands, so it never sends one.
 */
public class GTCmdMessage {
}
