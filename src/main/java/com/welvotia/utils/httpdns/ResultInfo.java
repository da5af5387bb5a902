/*
 * A server answer; data holds its JSON text, as the tests build it.
 */
package com.welvotia.utils.httpdns;

public class ResultInfo {
    public String data;
}
