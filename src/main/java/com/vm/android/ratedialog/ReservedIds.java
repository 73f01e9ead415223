/*
 * A public final class with no fields or methods.
 */
package com.vm.android.ratedialog;

public final class ReservedIds {
}
