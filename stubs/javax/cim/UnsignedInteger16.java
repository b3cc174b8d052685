/*
 * Stand-in for the JSR-48 API, which no package registry serves here: the
 * members of javax.cim.UnsignedInteger16 that the job service and its example call.
 */
package javax.cim;

/**
 * A CIM uint16 value
 */
public class UnsignedInteger16
{
	private final int mValue;

	/**
	 * @param value
	 */
	public UnsignedInteger16(int value)
	{
		mValue = value;
	}

	/** @return true for an UnsignedInteger16 of the same value */
	@Override
	public boolean equals(Object other)
	{
		return (other instanceof UnsignedInteger16) && (((UnsignedInteger16) other).mValue == mValue);
	}

	/** @return the value */
	@Override
	public int hashCode()
	{
		return mValue;
	}

	/** @return the value in decimal */
	@Override
	public String toString()
	{
		return Integer.toString(mValue);
	}
}
