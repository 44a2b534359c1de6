/*
 * Answers from the Wallet backend in already-completed tasks, where the real client asks Google
 * Pay asynchronously.
 */
package com.google.android.gms.wallet;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** Stand-in for Google Pay's payments client: asks its Wallet.Backend. */
public class PaymentsClient {
    private final Wallet.Backend backend;

    PaymentsClient(Wallet.Backend backend) {
        this.backend = backend;
    }

    public Task<Boolean> isReadyToPay(IsReadyToPayRequest request) {
        return Tasks.forResult(backend.isReadyToPay(request.json));
    }

    public Task<PaymentData> loadPaymentData(PaymentDataRequest request) {
        String payment = backend.loadPaymentData(request.json);
        if (payment == null) {
            return Tasks.forException(new IllegalStateException("Google Pay made no payment"));
        }
        return Tasks.forResult(new PaymentData(payment));
    }
}
