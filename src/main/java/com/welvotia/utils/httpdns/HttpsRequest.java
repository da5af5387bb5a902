/*
 * Holds only the callback type that receives a server answer as ResultInfo.
 */
package com.welvotia.utils.httpdns;

public class HttpsRequest {
    public interface ResultInfoCallBack {
        void onFinish(ResultInfo resultInfo);
    }
}
