/*
 * Holds the code and error text of one pay-server outcome, both fixed at construction.
 */
package com.tools.pay.net;

/** Outcome of a pay server call: code 200 is success, messageInfo names the error (e.g. "H4041"). */
public class Message {
    private int code;
    private String messageInfo;

    public Message(int code, String messageInfo) {
        this.code = code;
        this.messageInfo = messageInfo;
    }

    public int getCode() {
        return code;
    }

    public String getMessageInfo() {
        return messageInfo;
    }

    /**
     * Only exactly 200 succeeds; codes such as 201 or 0 count as failures.
     */
    public boolean isSuccess() {
        return code == 200;
    }
}
