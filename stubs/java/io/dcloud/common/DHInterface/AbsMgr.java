/*
 * Stand-in for the DCloud (HTML5+) runtime, a host program that is not rebuilt here: the runtime's
 * manager that it hands to each JS feature's init. Nothing of it is called.
 */
package io.dcloud.common.DHInterface;

public abstract class AbsMgr {
}
