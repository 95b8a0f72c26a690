package purchase;

/**
 * Why a purchase flow could not start.
 */
public final class BillingErrors {

  /**
   * One reason for each way the flow can fail to start.
   */
  public enum BillingFailure {
    CLIENT_NOT_READY,
    PRODUCT_NOT_FOUND,
    HAS_NO_OFFER_DETAILS
  }

  /**
   * Holds only the enum and is never instantiated.
   */
  private BillingErrors() {
  }
}
