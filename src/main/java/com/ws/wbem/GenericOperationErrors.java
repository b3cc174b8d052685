package com.ws.wbem;

import javax.cim.CIMObjectPath;
import javax.wbem.WBEMException;

/**
 * The CIM errors that providers answer with for the operations they can't serve
 */
public class GenericOperationErrors
{
	/**
	 * @param path the path the operation was asked for
	 * @param operation the operation's name
	 * @param className the class the operation was asked for
	 * @return a CIM_ERR_NOT_SUPPORTED error
	 */
	public static WBEMException getOperationNotSupportedByProviderException(CIMObjectPath path,
			String operation, String className)
	{
		return new WBEMException(WBEMException.CIM_ERR_NOT_SUPPORTED, operation
			+ " is not supported by the provider of " + className);
	}

	/**
	 * @param path the path of the instance that was asked for
	 * @param operation the operation's name
	 * @param reason more about the error, or null
	 * @return a CIM_ERR_NOT_FOUND error
	 */
	public static WBEMException getInstanceNotFoundException(CIMObjectPath path, String operation,
			String reason)
	{
		return new WBEMException(WBEMException.CIM_ERR_NOT_FOUND, operation + ": no instance " + path
			+ ((null == reason) ? "" : ": " + reason));
	}

	/**
	 * @param path the path the method was invoked on
	 * @param methodName the method's name
	 * @param operation the operation's name
	 * @return a CIM_ERR_METHOD_NOT_AVAILABLE error
	 */
	public static WBEMException getMethodNotSupportedException(CIMObjectPath path, String methodName,
			String operation)
	{
		return new WBEMException(WBEMException.CIM_ERR_METHOD_NOT_AVAILABLE, operation + ": method "
			+ methodName + " of " + path.getObjectName() + " is not supported");
	}

	/**
	 * @param path the path the method was invoked on
	 * @param methodName the method's name
	 * @param operation the operation's name
	 * @return a CIM_ERR_METHOD_NOT_FOUND error
	 */
	public static WBEMException getNoSuchMethodException(CIMObjectPath path, String methodName,
			String operation)
	{
		return new WBEMException(WBEMException.CIM_ERR_METHOD_NOT_FOUND, operation + ": "
			+ path.getObjectName() + " has no method " + methodName);
	}
}
