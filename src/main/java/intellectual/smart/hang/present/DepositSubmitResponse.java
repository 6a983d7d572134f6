package intellectual.smart.hang.present;

import trade.deposit.model.result.DepositResultBean;

/**
 * Response of a deposit submit: the payment data the deposit goes on with.
 */
public class DepositSubmitResponse {

    public DepositResultBean.Data paymentData;

    public DepositResultBean.Data getPaymentData() {
        return paymentData;
    }
}
