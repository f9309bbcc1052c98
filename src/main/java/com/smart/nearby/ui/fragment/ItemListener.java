/*
 * Declares no methods; ImageAdapter takes an instance in its constructor.
 */
package com.smart.nearby.ui.fragment;

public interface ItemListener {
}
