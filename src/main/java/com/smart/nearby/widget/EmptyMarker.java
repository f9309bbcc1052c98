/*
 * Declares no members; the type serves only as a marker.
 */
package com.smart.nearby.widget;

public interface EmptyMarker {

}
