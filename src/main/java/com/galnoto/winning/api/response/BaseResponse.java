/*
 * Serializable response holder with one public integer field, code.
 */
package com.galnoto.winning.api.response;

import java.io.Serializable;

public class BaseResponse implements Serializable {
    public int code;
}
