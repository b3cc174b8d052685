/*
 * Stand-in for the JSR-48 API, which no package registry serves here: the
 * members of javax.cim.CIMObjectPath that the job service and its example call.
 */
package javax.cim;

import java.util.Objects;

/**
 * The path of a CIM class or instance: where it lives, its class and its keys
 */
public class CIMObjectPath
{
	private final String mScheme;
	private final String mHost;
	private final String mPort;
	private final String mNamespace;
	private final String mObjectName;
	private final CIMProperty<?>[] mKeys;
	private final String mXmlSchemaName;

	/**
	 * Creates a path with no XML schema name
	 */
	public CIMObjectPath(String scheme, String host, String port, String namespace, String objectName,
			CIMProperty<?>[] keys)
	{
		this(scheme, host, port, namespace, objectName, keys, null);
	}

	/**
	 * Creates a path; keys may be null for a class path
	 */
	public CIMObjectPath(String scheme, String host, String port, String namespace, String objectName,
			CIMProperty<?>[] keys, String xmlSchemaName)
	{
		mScheme = scheme;
		mHost = host;
		mPort = port;
		mNamespace = namespace;
		mObjectName = objectName;
		mKeys = (null == keys) ? new CIMProperty<?>[0] : keys.clone();
		mXmlSchemaName = xmlSchemaName;
	}

	/** @return the scheme */
	public String getScheme()
	{
		return mScheme;
	}

	/** @return the host */
	public String getHost()
	{
		return mHost;
	}

	/** @return the port */
	public String getPort()
	{
		return mPort;
	}

	/** @return the namespace */
	public String getNamespace()
	{
		return mNamespace;
	}

	/** @return the class name */
	public String getObjectName()
	{
		return mObjectName;
	}

	/** @return the XML schema name, or null */
	public String getXmlSchemaName()
	{
		return mXmlSchemaName;
	}

	/** @return the keys, never null */
	public CIMProperty<?>[] getKeys()
	{
		return mKeys.clone();
	}

	/**
	 * @param name key name, case ignored
	 * @return the key of that name, or null
	 */
	public CIMProperty<?> getKey(String name)
	{
		for (CIMProperty<?> key : mKeys)
		{
			if (key.getName().equalsIgnoreCase(name))
			{
				return key;
			}
		}

		return null;
	}

	/**
	 * Compares the model part of two paths: the class name, case ignored, and
	 * the keys; reference keys are compared as model paths too
	 * 
	 * @param other
	 * @return true when both name the same instance
	 */
	public boolean equalsModelPath(CIMObjectPath other)
	{
		if ((null == other) || !mObjectName.equalsIgnoreCase(other.mObjectName)
				|| (mKeys.length != other.mKeys.length))
		{
			return false;
		}

		for (CIMProperty<?> key : mKeys)
		{
			CIMProperty<?> otherKey = other.getKey(key.getName());
			Object value = key.getValue();

			if ((null == otherKey) || ((value instanceof CIMObjectPath)
					? !((CIMObjectPath) value).equalsModelPath((CIMObjectPath) otherKey.getValue())
					: !Objects.equals(value, otherKey.getValue())))
			{
				return false;
			}
		}

		return true;
	}

	/**
	 * @return namespace:ClassName.Key="value",...
	 */
	@Override
	public String toString()
	{
		StringBuilder sb = new StringBuilder();
		sb.append(mNamespace).append(':').append(mObjectName);

		for (int i = 0; i < mKeys.length; i++)
		{
			sb.append((0 == i) ? '.' : ',');
			sb.append(mKeys[i].getName()).append("=\"").append(mKeys[i].getValue()).append('"');
		}

		return sb.toString();
	}
}
