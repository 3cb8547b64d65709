package com.lzy.okgo.model;

/**
 * Stand-in for OkGo's Progress (see com.lzy.okgo.OkGo): the share of the download done, 0 to 1.
 */
public class Progress {
    /**
     * OkGo's Progress also carries sizes, speed and status.
     */
    public float fraction;
}
