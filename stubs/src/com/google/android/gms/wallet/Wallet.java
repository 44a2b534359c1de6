package com.google.android.gms.wallet;

import android.app.Activity;

/**
 * Stand-in for Google Pay (play-services-wallet is not served). Google Pay is billing: this wallet
 * is never ready to pay and never returns a payment. Only a test may put another Backend here.
 */
public final class Wallet {
    /** Answers a payments client gives. */
    public interface Backend {
        boolean isReadyToPay(String requestJson);

        /** The payment data JSON, or null when no payment is made. */
        String loadPaymentData(String requestJson);
    }

    public static final Backend UNPAID = new Backend() {
        @Override
        public boolean isReadyToPay(String requestJson) {
            return false;
        }

        @Override
        public String loadPaymentData(String requestJson) {
            return null;
        }
    };

    public static Backend backend = UNPAID;

    private Wallet() {
    }

    public static PaymentsClient getPaymentsClient(Activity activity, WalletOptions options) {
        return new PaymentsClient(backend);
    }

    public static final class WalletOptions {
        final int environment;

        private WalletOptions(int environment) {
            this.environment = environment;
        }

        public static final class Builder {
            private int environment = WalletConstants.ENVIRONMENT_PRODUCTION;

            public Builder setEnvironment(int environment) {
                this.environment = environment;
                return this;
            }

            public WalletOptions build() {
                return new WalletOptions(environment);
            }
        }
    }
}
