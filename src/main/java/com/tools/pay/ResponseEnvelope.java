/*
 * Gson model that maps the JSON "message" field onto a Message object.
 */
package com.tools.pay;

import com.tools.pay.net.Message;

public class ResponseEnvelope  {
   @com.google.gson.annotations.SerializedName("message")
   private Message message;

   public final Message getMessage() { return this.message; }

   public final void setMessage(Message message) { this.message = message; }
}
