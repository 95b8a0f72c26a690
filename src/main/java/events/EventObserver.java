package events;

import androidx.lifecycle.Observer;

import viewmodel.UrlEvent;

/**
 * Observes one-shot events and passes on each content once.
 */
public abstract class EventObserver<T> implements Observer<UrlEvent<T>> {

  @Override
  public void onChanged(UrlEvent<T> event) {
    // A null event, or one already read by another observer, passes nothing on.
    T content = event == null ? null : event.getContentIfNotHandled();
    if (content != null) {
      onEvent(content);
    }
  }

  public abstract void onEvent(T content);
}
