/*
 * Carries one decoded pay-server reply: the outcome message and the typed result. Both are fixed
 * at construction.
 */
package com.tools.pay.net;

/** The pay server's envelope: {message: {code, messageInfo}, result}. */
public class BaseResponse<T> {
    private Message message;
    private T result;

    public BaseResponse(Message message, T result) {
        this.message = message;
        this.result = result;
    }

    public Message getMessage() {
        return message;
    }

    public T getResult() {
        return result;
    }

    /**
     * False when message is null, so a reply without its message counts as failed whatever result
     * holds.
     */
    public boolean isSuccess() {
        return message != null && message.isSuccess();
    }
}
