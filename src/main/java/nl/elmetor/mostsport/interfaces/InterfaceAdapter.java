/*
 * Declares an empty interface with no methods or constants to implement.
 */
package nl.elmetor.mostsport.interfaces;

public interface InterfaceAdapter {
}
