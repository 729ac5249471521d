/*
 * Stand-in for com.google.android.gms.wallet.PaymentsClient (play-services-wallet), which Maven Central
 * does not serve. There is no Google Pay on this host, so by default the client answers that the user
 * is not ready to pay and a payment sheet cannot be shown. A test that plays a device with Google Pay
 * says so through setDeviceAnswers (ready to pay, and the PaymentData JSON the sheet would return).
 */
package com.google.android.gms.wallet;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class PaymentsClient {

    private static boolean readyToPay = false;
    private static String paymentDataJson = null;

    /** What the device answers: readiness, and the PaymentData JSON the sheet returns (null: no sheet). */
    public static void setDeviceAnswers(boolean ready, String paymentData) {
        readyToPay = ready;
        paymentDataJson = paymentData;
    }

    PaymentsClient() {
    }

    /**
     * The request is ignored in this stub, and the answer is only the flag from setDeviceAnswers,
     * unlike play-services-wallet, which checks the request's payment methods.
     */
    public Task<Boolean> isReadyToPay(IsReadyToPayRequest request) {
        return Tasks.forResult(readyToPay);
    }

    public Task<PaymentData> loadPaymentData(PaymentDataRequest request) {
        if (!readyToPay || paymentDataJson == null) {
            return Tasks.forException(new ApiException(
                    new Status(CommonStatusCodes.API_NOT_CONNECTED, "Google Pay is not available on this device")));
        }
        return Tasks.forResult(PaymentData.fromJson(paymentDataJson));
    }
}
