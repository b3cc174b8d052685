/*
 * Stand-in for the JSR-48 API, which no package registry serves here: the
 * calls the CIMOM makes of a provider for indication subscriptions.
 */
package javax.wbem.provider;

import javax.cim.CIMInstance;
import javax.wbem.WBEMException;

/**
 * A provider of indications
 */
public interface IndicationProvider
{
	/**
	 * Accepts or refuses a subscription's filter
	 * 
	 * @param filter the CIM_IndicationFilter instance; its Query property holds the query
	 * @param handler the CIM_ListenerDestination instance
	 * @param subscription the CIM_IndicationSubscription instance
	 * @throws WBEMException when the filter is refused
	 */
	public void authorizeFilter(CIMInstance filter, CIMInstance handler, CIMInstance subscription)
			throws WBEMException;

	/**
	 * Starts delivering the indications that an authorized filter selects
	 * 
	 * @see #authorizeFilter(CIMInstance, CIMInstance, CIMInstance)
	 */
	public void activateFilter(CIMInstance filter, CIMInstance handler, CIMInstance subscription)
			throws WBEMException;

	/**
	 * Ends one activation of a filter
	 * 
	 * @see #authorizeFilter(CIMInstance, CIMInstance, CIMInstance)
	 */
	public void deActivateFilter(CIMInstance filter, CIMInstance handler, CIMInstance subscription)
			throws WBEMException;
}
