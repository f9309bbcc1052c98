/*
 * Declares one no-argument refresh operation for implementing classes to supply.
 */
package app.ui.adapter;

public interface Refreshable {
    void refresh();
}
