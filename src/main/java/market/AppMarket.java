package market;

/**
 * The app stores the app is published in.
 */
public enum AppMarket {
  /**
   * Declaration order fixes ordinal() and values(), so reordering changes both.
   */
  SAMSUNG,
  HUAWEI,
  GOOGLE,
  AMAZON
}
