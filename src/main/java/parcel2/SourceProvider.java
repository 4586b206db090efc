/*
 * Single-method interface through which an implementer returns a source object.
 */
package parcel2;


public interface SourceProvider {

    Object getSource();
}
