/*
 * Stand-in for the not-served update library UpdatePlugin (org.lzh.framework.updatepluginlib):
 * only the members this app calls.
 */
package org.lzh.framework.updatepluginlib.base;

import org.lzh.framework.updatepluginlib.model.Update;

/**
 * Decides whether the parsed Update is to be offered; false ends the run. Called on the
 * background thread, right after the parser.
 */
public interface UpdateChecker {

    boolean check(Update update) throws Exception;
}
