/*
 * Declares a single no-argument callback, scroll(), whose behaviour implementers supply.
 */
package com.fr.citymod.Utils;

public interface Scroll {
    void scroll();
}
