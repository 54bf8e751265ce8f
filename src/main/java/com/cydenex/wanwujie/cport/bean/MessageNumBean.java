/*
 * Holds two int counters, which stay zero when their key is absent.
 */
package com.cydenex.wanwujie.cport.bean;

public class MessageNumBean {
    /**
     * sysUnreadNum : 2
     * commentNum : 0
     */

    public int sysUnreadNum;
    public int commentNum;

}
