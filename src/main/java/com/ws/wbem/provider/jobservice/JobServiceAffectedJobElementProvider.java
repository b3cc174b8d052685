/*
 * Serves an association linking jobs to the elements they affect, building association instances
 * on demand from the implementations registered with JobService instead of storing them. Each
 * operation fetches the implementations registered under the requested class name and asks each
 * one for its job and affected-element paths. It pairs them so that AffectingElement is the job's
 * path and AffectedElement is one affected element. associators and references compare the given
 * reference with those paths to tell which side it is, and getInstance resolves both keys the same
 * way. Every indication, create, delete, modify, query and method call throws.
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

/**
 * Jobs associated Provider
 * 
 * @see CIM_Job
 * 
 */
public class JobServiceAffectedJobElementProvider implements
    IndicationProvider, PullInstanceProvider, PullAssociatorProvider
{
	protected static final String CIM_AFFECTED_JOB_ELEMENT =
	    "CIM_AffectedJobElement";

	private static final String CPN_AFFECTED_ELEMENT = "AffectedElement";
	private static final String CPN_AFFECTING_ELEMENT = "AffectingElement";

	/**
	 * Set in initialize; associators uses it to fetch full instances of affected elements, so
	 * initialize must run first.
	 */
	private ProviderHandle mHandle;

	/**
	 * Indication filters are not supported by this provider
	 */
	@Override
	public void activateFilter(CIMInstance arg0, CIMInstance arg1,
	    CIMInstance arg2) throws WBEMException
	{
		throw new WBEMException(WBEMException.CIM_ERR_NOT_SUPPORTED);
	}

	/**
	 * Associators to objects
	 */
	@Override
	public CloseableIterator<CIMInstance> associators(CIMObjectPath bindings,
	    CIMObjectPath reference, String resultClass, String role,
	    String resultRole, String[] propertyList, String PropertyName,
	    String query, boolean arg8) throws WBEMException
	{
		ArrayList<CIMInstance> accumulatedInstances =
		    new ArrayList<CIMInstance>();

		// The lookup uses the source object's class, so only implementations registered under that
		// class are considered.
		ArrayList<JobImplementation> jobImpls =
		    JobService.getRegisteredImplementations(
		        bindings.getObjectName());

		CIMObjectPath modelPath;

		if (null != jobImpls)
		{

			for (JobImplementation impl : jobImpls)
			{

				// this iteration avoid useless calculation of the piece part
				//of the iteration
				if (true == isImplMatch(bindings.getObjectName(),
				    impl.getAffectedJobElementClassName()) && null != impl.getJob())
				{

					CIM_ConcreteJob job = impl.getJob();
					modelPath = job.getCIMObjectPath(reference);
					CIMObjectPath objectPath[] = impl.getAffectedElements();

					// When the reference is this job, all of its affected elements are returned,
					// and no further implementation is examined.
					if (reference.equalsModelPath(modelPath))
					{

						if (null != objectPath)
						{
							for (CIMObjectPath path : objectPath)
							{
								// The instances are fetched with a null property list, so
								// propertyList is not applied on this side.
								accumulatedInstances.add(
								    mHandle.getInstance(path, null));
							}
						}

						break; // we can safely exit
					}
					else if (null != objectPath)
					{
						// Otherwise the reference is checked against each affected element. A
						// match adds the filtered job instance and ends only this inner loop, so
						// other implementations can still add their jobs.
						for (CIMObjectPath objPath : objectPath)
						{
							if (reference.equalsModelPath(objPath))
							{

								accumulatedInstances.add(job
								    .getCIMInstance(reference)
								    .filterProperties(propertyList));

								// we can exit as we found what we searching for
								break;
							}
						}
					}
				}
			}
		}

		//Return the element
		return (new CloseableIteratorImpl<CIMInstance>(
		    accumulatedInstances.iterator()));
	}

	@Override
	public void authorizeFilter(CIMInstance arg0, CIMInstance arg1,
	    CIMInstance arg2) throws WBEMException
	{
		throw new WBEMException(WBEMException.CIM_ERR_NOT_SUPPORTED);
	}

	/**
	 * Internal tear down method
	 */
	@Override
	public void close() throws WBEMException
	{
	}

	/**
	 * Note: Create and delete instance are not supported.
	 */
	@Override
	public CIMObjectPath createInstance(CIMInstance arg0) throws WBEMException
	{
		throw GenericOperationErrors
		    .getOperationNotSupportedByProviderException(arg0.getObjectPath(),
		        "CreateInstance", arg0.getClassName());
	}

	/**
	 * Indication filters are not supported by this provider
	 */
	@Override
	public void deActivateFilter(CIMInstance arg0, CIMInstance arg1,
	    CIMInstance arg2) throws WBEMException
	{
		throw new WBEMException(WBEMException.CIM_ERR_NOT_SUPPORTED);

	}

	/**
	 * Note: Create and delete instance are not supported.
	 */
	@Override
	public void deleteInstance(CIMObjectPath path) throws WBEMException
	{
		throw GenericOperationErrors.getOperationNotSupportedByProviderException(
		    path, "DeleteInstance", path.getObjectName());
	}

	/**
	 * Enumerates all the instances available
	 */
	@Override
	public CloseableIterator<CIMInstance> enumerateInstances(
	    CIMObjectPath path, String[] desiredProperties,
	    String propertyFilterValue, String propertyFilterType, boolean arg4)
	    throws WBEMException
	{
		ArrayList<CIMInstance> accumulatedInstances =
		    new ArrayList<CIMInstance>();

		ArrayList<JobImplementation> jobImpls =
		    JobService.getRegisteredImplementations(path.getObjectName());

		if (null != jobImpls)
		{
			for (JobImplementation impl : jobImpls)
			{
				// Implementations with no current job contribute nothing.
				CIM_ConcreteJob job = impl.getJob();

				if (null == job)
				{
					continue;
				}

				// The job path is the AffectingElement of every pair built for this
				// implementation; for example, a job with two affected elements yields two
				// association instances.
				CIMObjectPath modelPath = job.getCIMObjectPath(path);
				CIMObjectPath objectPath[] = impl.getAffectedElements();
				if (null != objectPath)
				{
					for (CIMObjectPath objPath : objectPath)
					{
						accumulatedInstances.add(generateInstance(path, objPath,
						    modelPath).filterProperties(desiredProperties));
					}
				}
			}
		}

		return (new CloseableIteratorImpl<CIMInstance>(
		    accumulatedInstances.iterator()));
	}

	/**
	 * Queries are not supported by this provider
	 */
	@Override
	public CloseableIterator<CIMInstance> execQuery(CIMObjectPath arg0,
	    String arg1, String arg2) throws WBEMException
	{
		throw GenericOperationErrors.getOperationNotSupportedByProviderException(
		    arg0, "ExecuteQuery", arg0.getObjectName());
	}

	/**
	 * Generate an instance to be added to the collections
	 * 
	 * @param classPath parent object path
	 * @param affectedElement affected element path
	 * @param affectingElement affecting element path
	 * 
	 * @return instance created
	 */
	private CIMInstance generateInstance(CIMObjectPath classPath,
	    CIMObjectPath affectedElement, CIMObjectPath affectingElement)
	{
		CIMObjectPath objectPath =
		    this.generateObjectPath(classPath, affectedElement,
		        affectingElement);

		// The properties repeat the two keys of the object path, and each is typed as a reference
		// to that element's own class.
		CIMProperty<?> instanceProperty[] =
			{
				new CIMProperty<CIMObjectPath>(CPN_AFFECTED_ELEMENT,
				    new CIMDataType(affectedElement.getObjectName()),
				    affectedElement, true),
				new CIMProperty<CIMObjectPath>(CPN_AFFECTING_ELEMENT,
				    new CIMDataType(affectingElement.getObjectName()),
				    affectingElement, true)};

		return (new CIMInstance(objectPath, instanceProperty));
	}

	/**
	 * Generates the object path according to the model path
	 * 
	 * @param classPath
	 * @param affectedElement
	 * @param affectingElement
	 * @return
	 */
	private CIMObjectPath generateObjectPath(CIMObjectPath classPath,
	    CIMObjectPath affectedElement, CIMObjectPath affectingElement)
	{
		CIMProperty<?> keyVal[] =
			{
				new CIMProperty<CIMObjectPath>(CPN_AFFECTED_ELEMENT,
				    new CIMDataType(affectedElement.getObjectName()),
				    affectedElement, true),
				new CIMProperty<CIMObjectPath>(CPN_AFFECTING_ELEMENT,
				    new CIMDataType(affectingElement.getObjectName()),
				    affectingElement, true)};

		// Scheme, host, port, namespace and class all come from the requested path, so the
		// association is addressed where the request was.
		return (new CIMObjectPath(classPath.getScheme(), classPath.getHost(),
		    classPath.getPort(), classPath.getNamespace(),
		    classPath.getObjectName(), keyVal));
	}

	/**
	 * Returns a single instance
	 */
	@Override
	public CIMInstance getInstance(CIMObjectPath path,
	    String[] properties) throws WBEMException
	{

		// Both keys must resolve. AffectingElement first selects the job, then AffectedElement
		// must be one of that job's affected elements; any failure falls through to the not-found
		// error.
		CIMProperty<?> key = path.getKey(CPN_AFFECTING_ELEMENT);

		if (null != key)
		{
			// The key value must be a CIMObjectPath, or this cast throws ClassCastException.
			CIMObjectPath affectingPath = (CIMObjectPath) key.getValue();
			if (null != affectingPath)
			{

				ArrayList<JobImplementation> jobImpls =
				    JobService.getRegisteredImplementations(path.getObjectName());

				if (null != jobImpls)
				{

					for (JobImplementation jobImp : jobImpls)
					{
						CIM_ConcreteJob job = jobImp.getJob();

						if (null == job)
						{
							continue;
						}

						CIMObjectPath jobImplPath =
						    job.getCIMObjectPath(path);

						// Only the first implementation whose job path matches is examined,
						// because of the break below, even if later ones would also match.
						if (affectingPath.equalsModelPath(jobImplPath))
						{
							// make sure we found the object
							key = path.getKey(CPN_AFFECTED_ELEMENT);

							if (null != key)
							{

								CIMObjectPath affectedPath =
								    (CIMObjectPath) key.getValue();

								CIMObjectPath[] affectedElements =
								    jobImp.getAffectedElements();

								if (null != affectedElements)
								{
									for (CIMObjectPath affectedElement : affectedElements)
									{

										if (affectedElement
										    .equalsModelPath(affectedPath))
										{
											return (this
											    .generateInstance(path,
											        affectedPath, affectingPath)
											    .filterProperties(properties));
										}
									}
								}
							}

							// only the first matching job is considered
							break;
						}
					}
				}
			}
		}


		throw GenericOperationErrors.getInstanceNotFoundException(path,
		    "GetInstance", null);
	}

	/**
	 * Standard initializer
	 */
	@Override
	public void initialize(ProviderHandle handle) throws WBEMException
	{
		this.mHandle = handle;

	}

	/**
	 * Note: Create and delete instance are not supported, additionally, all
	 * other invocation methods are not supported.
	 */
	@Override
	public Object invokeMethod(CIMObjectPath path, String methodName,
	    CIMArgument<?>[] inArgs, CIMArgument<?>[] outArgs)
	    throws WBEMException
	{
		throw GenericOperationErrors.getNoSuchMethodException(path,
		    methodName, "InvokeMethod");
	}

	/**
	 * Checks whether the class name is one of the given class names, ignoring
	 * case
	 * 
	 * @param className
	 * @param classNames
	 * @return
	 */
	private boolean isImplMatch(String className, String[] classNames)
	{
		// A null array or a null entry never matches. The comparison ignores case, as the registry
		// keys do.
		if (null != classNames)
		{
			for (String name : classNames)
			{
				if ((null != name) && name.equalsIgnoreCase(className))
				{
					return true;
				}
			}
		}

		return false;
	}


	/**
	 * Note: Modifying instances is not supported.
	 */
	@Override
	public void modifyInstance(CIMInstance arg0, String[] arg1)
	    throws WBEMException
	{
		throw GenericOperationErrors
		    .getOperationNotSupportedByProviderException(arg0.getObjectPath(),
		        "ModifyInstance", arg0.getClassName());
	}

	/**
	 * References to objects
	 */
	@Override
	public CloseableIterator<CIMInstance> references(CIMObjectPath bindings,
	    CIMObjectPath reference, String resultClass, String[] propertyList,
	    String resultRole, String query, boolean arg6) throws WBEMException
	{
		ArrayList<CIMInstance> accumulatedInstances =
		    new ArrayList<CIMInstance>();

		ArrayList<JobImplementation> jobImpls =
		    JobService.getRegisteredImplementations(
		        bindings.getObjectName());

		CIMObjectPath modelPath;

		if (null != jobImpls)
		{

			for (JobImplementation impl : jobImpls)
			{

				// Same filter as in associators: the source class must be one of the
				// implementation's affected element classes, and a job must be present.
				if (true == isImplMatch(bindings.getObjectName(),
				    impl.getAffectedJobElementClassName()) && null != impl.getJob())
				{

					modelPath = impl.getJob().getCIMObjectPath(reference);
					CIMObjectPath objectPath[] = impl.getAffectedElements();

					// When the reference is the job, one association instance per affected element
					// is returned and the search stops here.
					if (reference.equalsModelPath(modelPath))
					{

						if (null != objectPath)
						{
							for (CIMObjectPath path : objectPath)
							{
								// Unlike associators, this returns the association instances
								// themselves rather than the elements at the far end.
								accumulatedInstances.add(generateInstance(bindings, path, modelPath)
										.filterProperties(propertyList));
							}
						}

						// we can safely exit
						break;
					}
					else if (null != objectPath)
					{
						for (CIMObjectPath objPath : objectPath)
						{
							// The inner loop keeps going after a match, so an element listed twice
							// yields two association instances.
							if (reference.equalsModelPath(objPath))
							{

								accumulatedInstances.add(generateInstance(bindings,
										objPath, modelPath)
										.filterProperties(propertyList));

							}
						}
					}
				}
			}
		}

		return (new CloseableIteratorImpl<CIMInstance>(accumulatedInstances.iterator()));
	}
}
