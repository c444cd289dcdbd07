/* Stand-in for the AppMetrica analytics SDK's revenue report. */
package com.yandex.metrica;

import java.util.Currency;

public class Revenue {

    public long priceMicros;
    public Currency currency;
    public String productID;
    public int quantity;
    public Receipt receipt;
    public String payload;

    public static Builder newBuilderWithMicros(long priceMicros, Currency currency) {
        Builder builder = new Builder();
        builder.revenue.priceMicros = priceMicros;
        builder.revenue.currency = currency;
        return builder;
    }

    public static class Builder {
        final Revenue revenue = new Revenue();

        public Builder withProductID(String id) {
            revenue.productID = id;
            return this;
        }

        public Builder withQuantity(int quantity) {
            revenue.quantity = quantity;
            return this;
        }

        public Builder withReceipt(Receipt receipt) {
            revenue.receipt = receipt;
            return this;
        }

        public Builder withPayload(String payload) {
            revenue.payload = payload;
            return this;
        }

        public Revenue build() {
            return revenue;
        }
    }

    public static class Receipt {
        public String data;
        public String signature;

        public static ReceiptBuilder newBuilder() {
            return new ReceiptBuilder();
        }
    }

    public static class ReceiptBuilder {
        final Receipt receipt = new Receipt();

        public ReceiptBuilder withData(String data) {
            receipt.data = data;
            return this;
        }

        public ReceiptBuilder withSignature(String signature) {
            receipt.signature = signature;
            return this;
        }

        public Receipt build() {
            return receipt;
        }
    }
}
