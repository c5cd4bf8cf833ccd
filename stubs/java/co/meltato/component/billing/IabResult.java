// Stands in for the Google Play billing helper (the Play Store can't be had here); it answers unpaid.
package co.meltato.component.billing;

/**
 * The outcome of a billing operation: a response code, where
 * {@link IabHelper#BILLING_RESPONSE_RESULT_OK} is success, and a message.
 */
public class IabResult {
    int mResponse;
    String mMessage;

    public IabResult(int response, String message) {
        mResponse = response;
        mMessage = message;
    }

    public String getMessage() { return mMessage; }
    public boolean isSuccess() { return mResponse == IabHelper.BILLING_RESPONSE_RESULT_OK; }
    public boolean isFailure() { return !isSuccess(); }
}
