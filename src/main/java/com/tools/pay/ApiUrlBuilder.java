/*
 * Appends a request's path and then a suffix to the caller's builder, which is changed in place,
 * and returns the whole text; for example "base/" plus path "pay" plus ".json" gives
 * "base/pay.json".
 */
package com.tools.pay;

import com.tools.pay.net.Request;

public final class ApiUrlBuilder {

   public static String appendAndGet(Request requestEntity, StringBuilder url, String suffix) {
      url.append(requestEntity.getPath()).append(suffix);
      return url.toString();
   }

}
