/*
 * Stand-in for the JSR-48 API, which no package registry serves here: the
 * calls the CIMOM makes of an association provider, as the providers implement them.
 */
package javax.wbem.provider;

import javax.cim.CIMInstance;
import javax.cim.CIMObjectPath;
import javax.wbem.CloseableIterator;
import javax.wbem.WBEMException;

/**
 * A provider of association instances
 */
public interface PullAssociatorProvider
{
	/**
	 * @param associationClass the association class's path
	 * @param objectPath the object the navigation starts from
	 * @return the objects associated with it through the association class
	 */
	public CloseableIterator<CIMInstance> associators(CIMObjectPath associationClass, CIMObjectPath objectPath,
			String resultClass, String role, String resultRole, String[] propertyList, String query,
			String queryLanguage, boolean includeClassOrigin) throws WBEMException;

	/**
	 * @param associationClass the association class's path
	 * @param objectPath the object the navigation starts from
	 * @return the association instances that refer to it
	 */
	public CloseableIterator<CIMInstance> references(CIMObjectPath associationClass, CIMObjectPath objectPath,
			String role, String[] propertyList, String query, String queryLanguage, boolean includeClassOrigin)
			throws WBEMException;
}
