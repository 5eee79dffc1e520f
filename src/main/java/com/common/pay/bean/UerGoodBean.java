/*
 * Immutable holder of three int resource ids for one member benefit. They are set once in the
 * constructor and returned unchanged by the getters.
 */
package com.common.pay.bean;

/** One member benefit of the VIP page's banner: its picture, name and message (resource ids). */
public final class UerGoodBean {
    private final int header;
    private final int name;
    private final int msg;

    public UerGoodBean(int header, int name, int msg) {
        this.header = header;
        this.name = name;
        this.msg = msg;
    }

    public int getHeader() {
        return header;
    }

    public int getName() {
        return name;
    }

    public int getMsg() {
        return msg;
    }
}
