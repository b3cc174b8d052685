/*
 * Serves CIM_ConcreteJob-style instances and their indication filters by delegating to the static
 * JobService registry. Enumeration and lookup take the lowercased class name from the request
 * path, fetch the registered JobImplementation list, and turn each current job into an instance.
 * The three filter callbacks hand the filter's query string to JobService. Create, delete, modify
 * and query operations always throw a not-supported error. The handle saved by initialize is the
 * one later passed on by authorizeFilter, so initialize must run before filters are authorized.
 */
package com.ws.wbem.provider.jobservice;

import com.ws.wbem.CloseableIteratorImpl;
import com.ws.wbem.GenericOperationErrors;

import java.util.ArrayList;

import javax.cim.CIMArgument;
import javax.cim.CIMInstance;
import javax.cim.CIMObjectPath;
import javax.wbem.CloseableIterator;
import javax.wbem.WBEMException;
import javax.wbem.provider.IndicationProvider;
import javax.wbem.provider.ProviderHandle;
import javax.wbem.provider.PullInstanceProvider;

public class JobServiceConcreteJobProvider implements IndicationProvider, PullInstanceProvider
{
	/**
	 * The method-name constants are matched against the requested name ignoring case.
	 */
	private static final String CMN_GETERROR = "GetError";

	private static final String CMN_REQUESTSTATECHANGE = "RequestStateChange";

	// Handle to interact with listener and other providers
	private ProviderHandle mHandle = null;

	/**
	 * Only the filter's query property is used; the handler and third argument are ignored. The
	 * cast fails with a ClassCastException if that property holds anything but a String.
	 */
	public void activateFilter(CIMInstance filter, CIMInstance handler, CIMInstance arg2) throws WBEMException
	{
		JobService.activateFilter((String) filter.getPropertyValue(IndicationManager.QUERY));
	}

	public void authorizeFilter(CIMInstance filter, CIMInstance arg1, CIMInstance arg2) throws WBEMException
	{
		// mHandle stays null until initialize has stored the provider handle.
		JobService.authorizeFilter(mHandle, (String) filter.getPropertyValue(IndicationManager.QUERY));
	}

	public void close() throws WBEMException
	{
		// Nothing to do
	}

	public CIMObjectPath createInstance(CIMInstance modelInstance) throws WBEMException
	{
		// The path is fetched only to build the error; this method always throws.
		CIMObjectPath modelObjectPath = modelInstance.getObjectPath();

		throw GenericOperationErrors.getOperationNotSupportedByProviderException(modelObjectPath,
			"CreateInstance", modelInstance.getClassName());
	}

	public void deActivateFilter(CIMInstance filter, CIMInstance arg1, CIMInstance arg2) throws WBEMException
	{
		JobService.deActivateFilter((String) filter.getPropertyValue(IndicationManager.QUERY));
	}

	public void deleteInstance(CIMObjectPath modelPath) throws WBEMException
	{
		throw GenericOperationErrors.getOperationNotSupportedByProviderException(modelPath,
			"DeleteInstance", modelPath.getObjectName());
	}

	public CloseableIterator<CIMInstance> enumerateInstances(CIMObjectPath modelPath, String[] propertyList,
			String query, String lang, boolean deep) throws WBEMException
	{
		// The registry key is the lowercased class name, so "CIM_ConcreteJob" and
		// "cim_concretejob" reach the same list. A null list means nothing is registered and
		// yields an empty iterator.
		ArrayList<JobImplementation> registeredImplementations =
			JobService.getRegisteredImplementations(modelPath.getObjectName().toLowerCase());

		ArrayList<CIMInstance> instList = new ArrayList<CIMInstance>();

		if (null != registeredImplementations)
			for (JobImplementation implementation : registeredImplementations)
			{
				// Implementations that currently have no job are skipped rather than producing an
				// instance.
				CIM_ConcreteJob concreteJob = implementation.getJob();

				if (null != concreteJob)
					instList.add(concreteJob.getCIMInstance(modelPath));
			}

		// The property list, query, language and deep flag are not applied, so every job is
		// returned with all the properties getCIMInstance builds.
		return new CloseableIteratorImpl<CIMInstance>(instList.iterator());
	}

	public CloseableIterator<CIMInstance> execQuery(CIMObjectPath modelPath, String query, String lang)
			throws WBEMException
	{
		throw GenericOperationErrors.getOperationNotSupportedByProviderException(modelPath,
			"ExecuteQuery", modelPath.getObjectName());
	}

	public CIMInstance getInstance(CIMObjectPath modelPath, String[] propertyList) throws WBEMException
	{
		ArrayList<JobImplementation> registeredImplementations =
			JobService.getRegisteredImplementations(modelPath.getObjectName().toLowerCase());

		if (null != registeredImplementations)
			for (JobImplementation implementation : registeredImplementations)
			{
				CIM_ConcreteJob concreteJob = implementation.getJob();

				// The null check comes first, so a job-less implementation cannot raise a
				// NullPointerException. Each job builds its path from the request path and
				// compares it, and the first match wins. If nothing matches, including when the
				// registry list is null, the loop ends in the not-found error below.
				if (null != concreteJob && concreteJob.getCIMObjectPath(modelPath).equalsModelPath(modelPath))
					return concreteJob.getCIMInstance(modelPath);
			}

		throw GenericOperationErrors.getInstanceNotFoundException(modelPath, "GetInstance", null);
	}

	public void initialize(ProviderHandle providerHandle) throws WBEMException
	{
		// Keeps the handle for later calls to JobService.authorizeFilter.
		this.mHandle = providerHandle;
	}

	public Object invokeMethod(CIMObjectPath modelPath, String methodName, CIMArgument<?>[] paramInput,
			CIMArgument<?>[] paramOutput) throws WBEMException
	{
		if (CMN_GETERROR.equalsIgnoreCase(methodName))
		{

		}

		if (CMN_REQUESTSTATECHANGE.equalsIgnoreCase(methodName))
		{

		}

		throw GenericOperationErrors.getMethodNotSupportedException(modelPath, methodName, "InvokeMethod");
	}

	public void modifyInstance(CIMInstance modifiedModel, String[] propertyList) throws WBEMException
	{
		CIMObjectPath objectPath = modifiedModel.getObjectPath();

		throw GenericOperationErrors.getOperationNotSupportedByProviderException(objectPath,
			"ModifyInstance", modifiedModel.getClassName());
	}
}
