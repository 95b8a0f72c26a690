package viewmodel;

/**
 * A value handed once through LiveData: the first read takes it, later reads get null.
 */
public class UrlEvent<T> {

  private final T content;
  private boolean hasBeenHandled = false;

  public UrlEvent(T content) {
    this.content = content;
  }

  public T getContentIfNotHandled() {
    if (hasBeenHandled) {
      return null;
    }
    // Marked before returning, so null content also counts as handled.
    hasBeenHandled = true;
    return content;
  }

  /**
   * The same one-shot read as getContentIfNotHandled, for events that carry a string resource id.
   */
  public T getMessageResId() {
    return getContentIfNotHandled();
  }

  /**
   * Reads the flag without using up the content.
   */
  public boolean hasBeenHandled() {
    return hasBeenHandled;
  }
}
