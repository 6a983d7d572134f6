package trade.deposit.model.result;

/** A deposit order as the payment service returns it. */
public class DepositResultBean implements java.io.Serializable {

  public Data data;

  public static class Data implements java.io.Serializable {
    private String payUrl;
    private String merchantId;
    private String encryptedText;
    private String signedText;

    public String getPayUrl() {
      return payUrl;
    }

    public String getMerchantId() {
      return merchantId;
    }

    public String getEncryptedText() {
      return encryptedText;
    }

    public String getSignedText() {
      return signedText;
    }

    /** 1 for a crypto payment, whose order number is cryptoData. */
    private int payType;
    private String cryptoData;

    public int getPayType() {
      return payType;
    }

    public String getCryptoData() {
      return cryptoData;
    }
  }
}
