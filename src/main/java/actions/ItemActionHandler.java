package actions;

/**
 * Marks the screen that the view model hands its item actions to.
 */
public interface ItemActionHandler {
}
