/*
 * Holds the receipt preview source that a full-screen receipt view reads.
 */
package co.meltato.feature.operation.autofill;

import co.meltato.feature.operation.ReceiptPreviewSource;

public class ReceiptFullScreenViewModel {

    public ReceiptPreviewSource receipt;

    public ReceiptFullScreenViewModel(ReceiptPreviewSource receipt) {
        this.receipt = receipt;
    }

}
