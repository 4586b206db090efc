package parcel2;

import b4.m_2;

/**
 * Implemented by objects that can hand out their source when asked.
 */
public interface SourceProvider {

    m_2 getSource();
}
