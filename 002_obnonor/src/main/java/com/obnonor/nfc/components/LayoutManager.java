/*
 * An empty interface: it declares no methods or constants at all.
 */
package com.obnonor.nfc.components;

public interface LayoutManager
{
}
