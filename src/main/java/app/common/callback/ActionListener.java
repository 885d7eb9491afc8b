/*
 * Callback carrying a single argument-free click notification.
 */
package app.common.callback;

public interface ActionListener {
  void onClick();
}
