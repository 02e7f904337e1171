package com.galnoto.winning.api.response;

/**
 * The envelope of every backend answer: status 1 carries data, any other status a message.
 */
public class HttpResponse<T> extends BaseResponse {

    private int status;
    private String message;
    private T data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Only filled when status is 1; for any other status read getMessage.
     */
    public T getData() {
        return data;
    }
}
