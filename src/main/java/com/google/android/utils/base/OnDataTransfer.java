/*
 * Declares a generic type parameter T but no methods.
 */
package com.google.android.utils.base;

public interface OnDataTransfer<T> {
}
