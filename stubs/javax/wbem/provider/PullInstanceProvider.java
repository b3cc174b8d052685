/*
 * Stand-in for the JSR-48 API, which no package registry serves here: the
 * calls the CIMOM makes of an instance provider, as the providers implement them.
 */
package javax.wbem.provider;

import javax.cim.CIMArgument;
import javax.cim.CIMInstance;
import javax.cim.CIMObjectPath;
import javax.wbem.CloseableIterator;
import javax.wbem.WBEMException;

/**
 * A provider of instances
 */
public interface PullInstanceProvider
{
	/**
	 * Called once, after loading, with the CIMOM's handle
	 */
	public void initialize(ProviderHandle handle) throws WBEMException;

	/**
	 * Called once, before unloading
	 */
	public void close() throws WBEMException;

	/**
	 * @param path the class's path
	 * @return the instances of the class
	 */
	public CloseableIterator<CIMInstance> enumerateInstances(CIMObjectPath path, String[] propertyList,
			String query, String queryLanguage, boolean deep) throws WBEMException;

	/**
	 * @return the instance of that path
	 * @throws WBEMException CIM_ERR_NOT_FOUND when there is none
	 */
	public CIMInstance getInstance(CIMObjectPath path, String[] propertyList) throws WBEMException;

	/**
	 * @return the path of the created instance
	 */
	public CIMObjectPath createInstance(CIMInstance instance) throws WBEMException;

	/**
	 * Replaces the listed properties of an instance
	 */
	public void modifyInstance(CIMInstance instance, String[] propertyList) throws WBEMException;

	/**
	 * Deletes an instance
	 */
	public void deleteInstance(CIMObjectPath path) throws WBEMException;

	/**
	 * @return the instances that the query selects
	 */
	public CloseableIterator<CIMInstance> execQuery(CIMObjectPath path, String query, String queryLanguage)
			throws WBEMException;

	/**
	 * Invokes an extrinsic method
	 * 
	 * @return the method's return value
	 */
	public Object invokeMethod(CIMObjectPath path, String methodName, CIMArgument<?>[] inArgs,
			CIMArgument<?>[] outArgs) throws WBEMException;
}
