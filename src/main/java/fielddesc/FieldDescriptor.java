package fielddesc;

import java.util.Collections;
import java.util.Map;

/**
 * Describes a field by name and properties.
 */
public final class FieldDescriptor {

	public final String name;

	/**
	 * Compared in equals, so equal names with different properties are unequal.
	 */
	public final Map properties;

	public FieldDescriptor(final String name, final Map properties) {
		this.name = name;
		this.properties = properties;
	}

	/**
	 * Wraps the given string in a binding of kind 13.
	 */
	public static StringTag ofStringTag(final String value) {
		return new StringTag(
			13, value);
	}

	/**
	 * Create an instance of a FieldDescriptor object with the given name and no
	 * properties.
	 *
	 * @param name
	 *            field name.
	 * @return The corresponding FieldDescriptor.
	 */
	public static FieldDescriptor of(final String name) {
		// Collections.emptyMap is immutable, so this descriptor's properties cannot be added to.
		return new FieldDescriptor(name, Collections.emptyMap());
	}

	@Override
	public final boolean equals(final Object object) {
		if (this == object) {
			return true;
		}
		if (!(object instanceof FieldDescriptor)) {
			return false;
		}
		FieldDescriptor other = (FieldDescriptor) object;
		return name.equals(other.name) && properties.equals(other.properties);
	}

	@Override
	public final int hashCode() {
		// name and properties must be non-null, or equals and hashCode throw.
		return (name.hashCode() * 31) + properties.hashCode();
	}

	@Override
	public final String toString() {
		// Only property values are printed, not their keys.
		return "FieldDescriptor{" + "name=" + name + ", properties="
			+ properties.values() + "}";
	}

}
