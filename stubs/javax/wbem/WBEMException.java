/*
 * Stand-in for the JSR-48 API, which no package registry serves here: the
 * members of javax.wbem.WBEMException that the job service and its example call.
 */
package javax.wbem;

/**
 * A CIM error: one of the status codes of DSP0200 and a description
 */
public class WBEMException extends Exception
{
	private static final long serialVersionUID = 1L;

	/** A general error */
	public static final int CIM_ERR_FAILED = 1;
	/** A parameter is missing, duplicated or invalid */
	public static final int CIM_ERR_INVALID_PARAMETER = 4;
	/** The object does not exist */
	public static final int CIM_ERR_NOT_FOUND = 6;
	/** The operation is not supported */
	public static final int CIM_ERR_NOT_SUPPORTED = 7;
	/** The method exists but is not available */
	public static final int CIM_ERR_METHOD_NOT_AVAILABLE = 16;
	/** The method does not exist */
	public static final int CIM_ERR_METHOD_NOT_FOUND = 17;

	private final int mID;

	/**
	 * @param id CIM status code
	 */
	public WBEMException(int id)
	{
		this(id, null);
	}

	/**
	 * A CIM_ERR_FAILED error
	 * 
	 * @param reason
	 */
	public WBEMException(String reason)
	{
		this(CIM_ERR_FAILED, reason);
	}

	/**
	 * @param id CIM status code
	 * @param reason description, or null
	 */
	public WBEMException(int id, String reason)
	{
		super(statusName(id) + ((null == reason) ? "" : " (" + reason + ")"));
		mID = id;
	}

	/** @return the CIM status code */
	public int getID()
	{
		return mID;
	}

	private static String statusName(int id)
	{
		switch (id)
		{
			case CIM_ERR_FAILED:
				return "CIM_ERR_FAILED";
			case CIM_ERR_INVALID_PARAMETER:
				return "CIM_ERR_INVALID_PARAMETER";
			case CIM_ERR_NOT_FOUND:
				return "CIM_ERR_NOT_FOUND";
			case CIM_ERR_NOT_SUPPORTED:
				return "CIM_ERR_NOT_SUPPORTED";
			case CIM_ERR_METHOD_NOT_AVAILABLE:
				return "CIM_ERR_METHOD_NOT_AVAILABLE";
			case CIM_ERR_METHOD_NOT_FOUND:
				return "CIM_ERR_METHOD_NOT_FOUND";
			default:
				return "CIM status " + id;
		}
	}
}
