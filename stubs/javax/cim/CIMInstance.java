/*
 * Stand-in for the JSR-48 API, which no package registry serves here: the
 * members of javax.cim.CIMInstance that the job service and its example call.
 */
package javax.cim;

import java.util.ArrayList;

/**
 * An instance of a CIM class: its path and its properties
 */
public class CIMInstance
{
	private final CIMObjectPath mObjectPath;
	private final CIMProperty<?>[] mProperties;

	/**
	 * Creates an instance
	 * 
	 * @param objectPath
	 * @param properties
	 */
	public CIMInstance(CIMObjectPath objectPath, CIMProperty<?>[] properties)
	{
		mObjectPath = objectPath;
		mProperties = properties.clone();
	}

	/** @return the path */
	public CIMObjectPath getObjectPath()
	{
		return mObjectPath;
	}

	/** @return the class name of the path */
	public String getClassName()
	{
		return mObjectPath.getObjectName();
	}

	/**
	 * @param name property name, case ignored
	 * @return the value of that property, or null
	 */
	public Object getPropertyValue(String name)
	{
		for (CIMProperty<?> property : mProperties)
		{
			if (property.getName().equalsIgnoreCase(name))
			{
				return property.getValue();
			}
		}

		return null;
	}

	/**
	 * @param propertyList the names to keep, case ignored; null keeps all
	 * @return an instance with the same path and only the named properties
	 */
	public CIMInstance filterProperties(String[] propertyList)
	{
		if (null == propertyList)
		{
			return this;
		}

		ArrayList<CIMProperty<?>> kept = new ArrayList<CIMProperty<?>>();

		for (CIMProperty<?> property : mProperties)
		{
			for (String name : propertyList)
			{
				if (property.getName().equalsIgnoreCase(name))
				{
					kept.add(property);
				}
			}
		}

		return new CIMInstance(mObjectPath, kept.toArray(new CIMProperty<?>[0]));
	}

	/**
	 * @return the path of the instance
	 */
	@Override
	public String toString()
	{
		return String.valueOf(mObjectPath);
	}
}
