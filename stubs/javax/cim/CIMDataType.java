/*
 * Stand-in for the JSR-48 API, which no package registry serves here: the
 * members of javax.cim.CIMDataType that the job service calls.
 */
package javax.cim;

/**
 * The CIM type of a property
 */
public class CIMDataType
{
	/** string */
	public static final CIMDataType STRING_T = new CIMDataType();
	/** boolean */
	public static final CIMDataType BOOLEAN_T = new CIMDataType();
	/** sint8 */
	public static final CIMDataType SINT8_T = new CIMDataType();
	/** uint8 */
	public static final CIMDataType UINT8_T = new CIMDataType();
	/** uint16 */
	public static final CIMDataType UINT16_T = new CIMDataType();
	/** uint32 */
	public static final CIMDataType UINT32_T = new CIMDataType();
	/** datetime */
	public static final CIMDataType DATETIME_T = new CIMDataType();
	/** an embedded instance */
	public static final CIMDataType OBJECT_T = new CIMDataType();
	/** uint16[] */
	public static final CIMDataType UINT16_ARRAY_T = new CIMDataType();
	/** string[] */
	public static final CIMDataType STRING_ARRAY_T = new CIMDataType();

	private CIMDataType()
	{
	}

	/**
	 * Creates the type of a reference to the given class; this stand-in keeps
	 * the type's identity only
	 * 
	 * @param refClassName
	 */
	public CIMDataType(String refClassName)
	{
	}
}
