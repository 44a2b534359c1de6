package com.google.android.gms.wallet;

/** Stand-in for Google Pay's payment result. */
public class PaymentData {
    private final String json;

    PaymentData(String json) {
        this.json = json;
    }

    public String toJson() {
        return json;
    }
}
