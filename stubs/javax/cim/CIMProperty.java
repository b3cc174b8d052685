/*
 * Stand-in for the JSR-48 API, which no package registry serves here: the
 * members of javax.cim.CIMProperty that the job service and its example call.
 */
package javax.cim;

/**
 * A named, typed value of a CIM instance or key of a path
 * 
 * @param <E> the type of the value
 */
public class CIMProperty<E>
{
	private final String mName;
	private final E mValue;

	/**
	 * Creates a property that is not a key
	 */
	public CIMProperty(String name, CIMDataType dataType, E value)
	{
		this(name, dataType, value, false);
	}

	/**
	 * Creates a property; this stand-in keeps its name and value only
	 * 
	 * @param key true for a key property
	 */
	public CIMProperty(String name, CIMDataType dataType, E value, boolean key)
	{
		mName = name;
		mValue = value;
	}

	/** @return the name */
	public String getName()
	{
		return mName;
	}

	/** @return the value, or null */
	public E getValue()
	{
		return mValue;
	}
}
