/*
 * Exposes, as a pull instance and associator provider, an association that links a registered job
 * to its method result under two reference keys, Job and JobParameters. Nothing is stored here:
 * each request asks JobService for the implementations registered under the requested class name
 * and builds instances from each implementation's job, method result and association class name.
 * enumerateInstances, getInstance and references build association instances through
 * generateInstance, while associators returns the job or method result at the other end.
 * Indication filters and instance create, modify, delete, query and method calls are all rejected
 * with errors.
 */
package com.ws.wbem.provider.jobservice;

import com.ws.wbem.CloseableIteratorImpl;
import com.ws.wbem.GenericOperationErrors;

import java.util.ArrayList;

import javax.cim.CIMArgument;
import javax.cim.CIMDataType;
import javax.cim.CIMInstance;
import javax.cim.CIMObjectPath;
import javax.cim.CIMProperty;
import javax.wbem.CloseableIterator;
import javax.wbem.WBEMException;
import javax.wbem.provider.IndicationProvider;
import javax.wbem.provider.ProviderHandle;
import javax.wbem.provider.PullAssociatorProvider;
import javax.wbem.provider.PullInstanceProvider;

public class JobServiceAsssociatedJobMethodResultProvider implements IndicationProvider, PullInstanceProvider,
		PullAssociatorProvider
{

	/**
	 * Key property holding the reference to the job end of the association; it is used both as an
	 * object path key and as an instance property.
	 */
	private static final String CPN_JOB = "Job";
	/**
	 * Key property holding the reference to the method result end of the association.
	 */
	private static final String CPN_JOBPARAMETERS = "JobParameters";

	public void activateFilter(CIMInstance filter, CIMInstance handler, CIMInstance arg2) throws WBEMException
	{
		// Activate one time filters are not supported
		throw new WBEMException(WBEMException.CIM_ERR_NOT_SUPPORTED);
	}

	/**
	 * Returns the object at the far end of the association from modelPath. The class name of model
	 * selects the registered implementations, and only those whose association class name matches
	 * it ignoring case and that have both a job and a method result are considered. The scan stops
	 * at the first implementation whose job or method result path equals modelPath, so the
	 * iterator holds at most one instance; with no match or no registrations it is empty.
	 */
	public CloseableIterator<CIMInstance> associators(CIMObjectPath model, CIMObjectPath modelPath, String role,
			String associationClassName, String targetRole, String[] propertyList, String resultClassName,
			String namespace, boolean includeClassOrigin) throws WBEMException
	{
		ArrayList<CIMInstance> instances = new ArrayList<CIMInstance>();
		ArrayList<JobImplementation> implementations =
			JobService.getRegisteredImplementations(model.getObjectName());

		if (null != implementations)
		{
			for (JobImplementation implementation : implementations)
			{
				String associatedJobMethodResultClassName =
					implementation.getAssociatedJobMethodResultClassName();

				if (associatedJobMethodResultClassName != null &&
						associatedJobMethodResultClassName.equalsIgnoreCase(model.getObjectName()) &&
						null != implementation.getJob() && null != implementation.getMethodResult())
				{
					CIM_ConcreteJob cimJob = implementation.getJob();
					// The job path is derived with modelPath as its argument so it can be compared
					// against modelPath below.
					CIMObjectPath modelJobPath = cimJob.getCIMObjectPath(modelPath);
					CIM_MethodResult cimMethodResult = implementation.getMethodResult();

					// modelPath is the job, so the method result is the associated object, trimmed
					// to propertyList.
					if (modelPath.equalsModelPath(modelJobPath))
					{
						instances.add(cimMethodResult.getCIMInstance(modelPath).filterProperties(
							propertyList));
						break;
					}
					else
					{
						// Otherwise, if modelPath is the method result, the job is returned
						// instead; an implementation matching neither end is skipped.
						if (modelPath.equalsModelPath(cimMethodResult.getCIMObjectPath(modelPath)))
						{
							instances.add(cimJob.getCIMInstance(modelPath).filterProperties(
								propertyList));
							break;
						}
					}

				}
			}
		}

		return new CloseableIteratorImpl<CIMInstance>(instances.iterator());
	}

	public void authorizeFilter(CIMInstance filter, CIMInstance arg1, CIMInstance arg2) throws WBEMException
	{
		// Authorize fileter for one time filter is not supported
		throw new WBEMException(WBEMException.CIM_ERR_NOT_SUPPORTED);
	}

	public void close() throws WBEMException
	{
		// Nothing to do
	}

	/**
	 * Association instances exist only as derived from registered jobs; creating one is refused
	 * with an error, as are deletion, modification, queries and method calls below.
	 */
	public CIMObjectPath createInstance(CIMInstance modelInstance) throws WBEMException
	{
		CIMObjectPath modelObjectPath = modelInstance.getObjectPath();

		throw GenericOperationErrors.getOperationNotSupportedByProviderException(modelObjectPath,
			"CreateInstance", modelInstance.getClassName());
	}

	public void deActivateFilter(CIMInstance filter, CIMInstance arg1, CIMInstance arg2) throws WBEMException
	{
		throw new WBEMException(WBEMException.CIM_ERR_NOT_SUPPORTED);
	}

	public void deleteInstance(CIMObjectPath modelPath) throws WBEMException
	{
		throw GenericOperationErrors.getOperationNotSupportedByProviderException(modelPath,
			"DeleteInstance", modelPath.getObjectName());
	}

	/**
	 * Builds one association instance for each registered implementation that has both a job and a
	 * method result, skipping the others; each instance takes its class name from the
	 * implementation, not from modelPath. For example, three registrations of which one lacks a
	 * method result yield two instances.
	 */
	public CloseableIterator<CIMInstance> enumerateInstances(CIMObjectPath modelPath, String[] propertyList,
			String query, String lang, boolean deep) throws WBEMException
	{
		ArrayList<JobImplementation> registeredImplementations =
			JobService.getRegisteredImplementations(modelPath.getObjectName());

		ArrayList<CIMInstance> instList = new ArrayList<CIMInstance>();

		if (null != registeredImplementations)
			for (JobImplementation implementation : registeredImplementations)
			{
				CIM_ConcreteJob job = implementation.getJob();

				// A missing job is skipped before getCIMObjectPath could be called on it.
				if (null == job)
					continue;

				CIMObjectPath jobObjectPath =
					job.getCIMObjectPath(modelPath);
				CIM_MethodResult methodResult = implementation.getMethodResult();

				if (null != methodResult)
				{
					CIMInstance inst = generateInstance(implementation
						.getAssociatedJobMethodResultClassName(), modelPath, methodResult
						.getCIMObjectPath(modelPath), jobObjectPath);

					// Callers receive the copy trimmed to propertyList, not the full instance.
					instList.add(inst.filterProperties(propertyList));
				}
			}

		return new CloseableIteratorImpl<CIMInstance>(instList.iterator());
	}

	public CloseableIterator<CIMInstance> execQuery(CIMObjectPath modelPath, String query, String lang)
			throws WBEMException
	{
		throw GenericOperationErrors.getOperationNotSupportedByProviderException(modelPath,
			"ExecuteQuery", modelPath.getObjectName());
	}

	/**
	 * Generates a CIM instance of referencing objects
	 * 
	 * @param className
	 *            the class name of referencing instance
	 * @param model
	 *            model objectpath to generate referencing instance
	 * @param jobParametersObjectPath
	 *            <code>ObjectPath</code> of MethodResult instance
	 * @param jobPath
	 *            <code>ObjectPath</code> of job instance
	 * @return a CIMInstance of referencing objects
	 */
	private CIMInstance generateInstance(String className, CIMObjectPath model,
			CIMObjectPath jobParametersObjectPath, CIMObjectPath jobPath)
	{
		// The path keys and the instance properties are built from the same two reference values,
		// so the instance path and its Job and JobParameters properties agree.
		CIMObjectPath instancePath = generateObjectPath(className, model, jobParametersObjectPath, jobPath);

		// A CIMDataType built from a class name describes a reference to that class.
		CIMProperty jobParamsPathProperty =
			new CIMProperty(CPN_JOBPARAMETERS, new CIMDataType(jobParametersObjectPath.getObjectName()),
				jobParametersObjectPath, true);
		CIMProperty jobPathProperty =
			new CIMProperty(CPN_JOB, new CIMDataType(jobPath.getObjectName()), jobPath, true);

		CIMProperty[] propertys = new CIMProperty[] { jobParamsPathProperty, jobPathProperty };

		return new CIMInstance(instancePath, propertys);
	}

	/**
	 * Copies scheme, host, port and namespace from model, so the association path names the same
	 * server and namespace as the request, and uses the two references as its keys.
	 */
	private CIMObjectPath generateObjectPath(String className, CIMObjectPath model,
			CIMObjectPath jobParametersObjectPath, CIMObjectPath jobPath)
	{
		CIMProperty jobParamsPathProperty =
			new CIMProperty(CPN_JOBPARAMETERS, new CIMDataType(jobParametersObjectPath.getObjectName()),
				jobParametersObjectPath, true);
		CIMProperty jobPathProperty =
			new CIMProperty(CPN_JOB, new CIMDataType(jobPath.getObjectName()), jobPath, true);

		CIMProperty[] propertys = new CIMProperty[] { jobParamsPathProperty, jobPathProperty };

		return new CIMObjectPath(model.getScheme(), model.getHost(), model.getPort(), model.getNamespace(),
			className, propertys);
	}

	/**
	 * Resolves an association path by its two keys. The Job key picks the first registered job at
	 * that path, then the JobParameters key must equal that implementation's method result path.
	 * Any miss, including a null Job key value, no registrations or a mismatched method result,
	 * ends in the not-found error at the end.
	 */
	public CIMInstance getInstance(CIMObjectPath modelPath, String[] propertyList) throws WBEMException
	{
		CIMObjectPath jobPath = (CIMObjectPath) modelPath.getKey(CPN_JOB).getValue();

		if (null != jobPath)
		{
			ArrayList<JobImplementation> implementations =
				JobService.getRegisteredImplementations(modelPath.getObjectName());

			if (null != implementations)
			{
				for (JobImplementation implementation : implementations)
				{
					CIM_ConcreteJob job = implementation.getJob();

					if (null != job && jobPath.equalsModelPath(job.getCIMObjectPath(modelPath)))
					{
						CIM_MethodResult methodResult = implementation.getMethodResult();
						CIMObjectPath modeljobParams =
							(CIMObjectPath) modelPath.getKey(CPN_JOBPARAMETERS).getValue();

						if (null != modeljobParams && null != methodResult &&
								modeljobParams.equalsModelPath(methodResult.getCIMObjectPath(modelPath)))
						{
							// The returned instance is rebuilt from the request keys rather than
							// looked up, then trimmed to propertyList.
							return generateInstance(implementation.getAssociatedJobMethodResultClassName(),
								modelPath, modeljobParams, jobPath).filterProperties(propertyList);
						}

						// Only the first job with a matching path is considered
						break;
					}
				}
			}
		}

		throw GenericOperationErrors.getInstanceNotFoundException(modelPath, "GetInstance", null);
	}

	public void initialize(ProviderHandle providerHandle) throws WBEMException
	{
		// Nothing to do
	}

	/**
	 * Every method name is reported as nonexistent, whatever the arguments.
	 */
	public Object invokeMethod(CIMObjectPath modelPath, String methodName, CIMArgument<?>[] paramInput,
			CIMArgument<?>[] paramOutput) throws WBEMException
	{
		throw GenericOperationErrors.getNoSuchMethodException(modelPath, methodName, "InvokeMethod");
	}

	public void modifyInstance(CIMInstance modifiedModel, String[] propertyList) throws WBEMException
	{
		CIMObjectPath objectPath = modifiedModel.getObjectPath();

		throw GenericOperationErrors.getOperationNotSupportedByProviderException(objectPath,
			"ModifyInstance", modifiedModel.getClassName());
	}

	/**
	 * Returns the association instance that has model at either end. The class name of
	 * resultClassModelPath selects the registered implementations, filtered as in associators.
	 * Both branches below build the same instance from the job and method result paths and differ
	 * only in which end matched. The first match ends the scan, so at most one instance is
	 * returned.
	 */
	public CloseableIterator<CIMInstance> references(CIMObjectPath resultClassModelPath, CIMObjectPath model,
			String role, String[] propertyList, String resultClassName, String namespace,
			boolean includeClassOrigin) throws WBEMException
	{
		ArrayList<CIMInstance> instances = new ArrayList<CIMInstance>();
		ArrayList<JobImplementation> implementations =
			JobService.getRegisteredImplementations(resultClassModelPath.getObjectName());

		if (null != implementations)
		{
			for (JobImplementation implementation : implementations)
			{

				String associatedJobMethodResultClassName =
					implementation.getAssociatedJobMethodResultClassName();

				if (associatedJobMethodResultClassName != null &&
						associatedJobMethodResultClassName.equalsIgnoreCase(resultClassModelPath
							.getObjectName()) && null != implementation.getJob() &&
						null != implementation.getMethodResult())
				{
					// Both end paths are derived with model as the argument so they can be
					// compared to it directly.
					CIMObjectPath jobPath = implementation.getJob().getCIMObjectPath(model);
					CIMObjectPath methodResultPath =
						implementation.getMethodResult().getCIMObjectPath(model);

					if (model.equalsModelPath(jobPath))
					{
						CIMInstance associatedJobMethodResultInst =
							generateInstance(implementation.getAssociatedJobMethodResultClassName(),
								model, methodResultPath, jobPath);
						instances.add(associatedJobMethodResultInst.filterProperties(propertyList));
						break;
					}
					else
					{
						if (model.equalsModelPath(methodResultPath))
						{
							CIMInstance associatedJobMethodResultInst =
								generateInstance(implementation.getAssociatedJobMethodResultClassName(),
									model, methodResultPath, jobPath);

							instances.add(associatedJobMethodResultInst.filterProperties(propertyList));
							break;
						}
					}

				}
			}
		}

		return new CloseableIteratorImpl<CIMInstance>(instances.iterator());
	}

}
