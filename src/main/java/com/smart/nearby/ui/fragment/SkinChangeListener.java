/*
 * Declares no methods; SkinAdapter keeps the instance it is given.
 */
package com.smart.nearby.ui.fragment;

public interface SkinChangeListener {
}
