/*
 * Stand-in for the not-served update library UpdatePlugin (org.lzh.framework.updatepluginlib):
 * only the members this app calls.
 */
package org.lzh.framework.updatepluginlib.base;

import org.lzh.framework.updatepluginlib.model.CheckEntity;

/**
 * Fetches the raw update reply. The library creates it from its class (public no-argument
 * constructor needed) and calls check on a background thread; the reply goes to the UpdateParser.
 */
public abstract class CheckWorker {

    public abstract String check(CheckEntity entity) throws Exception;
}
