/*
 * Runtime exception that carries a server error code along with its message; MyBaseObserver reads
 * it through isTokenExpried.
 */
package com.elrovia.jingtiku.network.callback;

public class ApiException extends RuntimeException {
    private String mErrorCode;

    public ApiException(String errorCode, String errorMsg) {
        super(errorMsg);
        this.mErrorCode = errorCode;
    }

    public boolean isTokenExpried(){
        return  mErrorCode.equals("OK");
    }
}
