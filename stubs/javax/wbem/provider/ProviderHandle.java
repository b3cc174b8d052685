/*
 * Stand-in for the JSR-48 API, which no package registry serves here: the
 * handle that the CIMOM (the host program that loads providers) hands to each
 * provider, with the members that the job service calls. The host implements it.
 */
package javax.wbem.provider;

import javax.cim.CIMInstance;
import javax.cim.CIMObjectPath;
import javax.wbem.WBEMException;

/**
 * The CIMOM as the providers see it
 */
public interface ProviderHandle
{
	/**
	 * Gets an instance that another provider of the CIMOM serves
	 * 
	 * @param path
	 * @param propertyList the properties to return; null for all
	 * @return the instance
	 * @throws WBEMException CIM_ERR_NOT_FOUND when there is none
	 */
	public CIMInstance getInstance(CIMObjectPath path, String[] propertyList) throws WBEMException;

	/**
	 * Delivers an indication to the CIMOM's subscribers
	 * 
	 * @param indication
	 * @param namespace the namespace of the indication; null for the indication's own
	 * @throws WBEMException
	 */
	public void deliverEvent(CIMInstance indication, String namespace) throws WBEMException;
}
