// Stand-in for the Audience Network SDK's error (an ad service, not rebuilt here): a message only; the stand-in
// reports no errors.
package com.facebook.ads;

public class AdError {

    private String errorMessage;

    public String getErrorMessage() {
        return errorMessage;
    }
}
