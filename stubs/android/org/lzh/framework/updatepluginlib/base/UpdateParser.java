/*
 * Stand-in for the not-served update library UpdatePlugin (org.lzh.framework.updatepluginlib):
 * only the members this app calls.
 */
package org.lzh.framework.updatepluginlib.base;

import org.lzh.framework.updatepluginlib.model.Update;

/**
 * Turns the CheckWorker's reply into an Update. Called on the background thread.
 */
public interface UpdateParser {

    Update parse(String response) throws Exception;
}
