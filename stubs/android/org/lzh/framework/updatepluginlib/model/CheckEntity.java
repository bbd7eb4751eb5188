/*
 * Stand-in for the not-served update library UpdatePlugin (org.lzh.framework.updatepluginlib):
 * only the members this app calls.
 */
package org.lzh.framework.updatepluginlib.model;

/**
 * What a CheckWorker is asked to fetch: the URL set with UpdateConfig.setUrl.
 */
public class CheckEntity {

    private final String url;

    public CheckEntity(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
