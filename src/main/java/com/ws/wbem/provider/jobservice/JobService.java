/*
 * Acts as a process-wide registry of job implementations and job instances that the job providers
 * query, and sends lifecycle indications when jobs change. All state is static. mJobCollection
 * maps lowercased class names (job, owning element, affected elements, method result and optional
 * specialization) to implementation lists. mJobInstances maps lowercased job class names to tables
 * of instances keyed by InstanceID. Filter calls delegate to one shared IndicationManager, and
 * authorizeFilter stores the handle that createJob, updateJob and completeJob use to deliver
 * indications; until it is called, no indication is sent.
 */
package com.ws.wbem.provider.jobservice;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;

import javax.cim.CIMInstance;
import javax.wbem.WBEMException;
import javax.wbem.provider.ProviderHandle;

/**
 * CIM_Job interface to manage sets of Job, Jobs and it's elements,
 * specialization and indications
 * 
 *
 */
public class JobService
{
	/**
	 * A single static manager, so filter counts are shared by every JobService object.
	 */
	private static IndicationManager mIndicationManager =
	    new IndicationManager(JobServiceIndicationFilters.SUPPORTED_INDICATIONS);

	// -------------
	// Common properties
	// -------------
	private final static String CPN_INSTANCEID = "InstanceID";

	// -------------
	// Variables
	// -------------
	public static Hashtable<String, Hashtable<String, CIMInstance>> mJobInstances =
	    new Hashtable<String, Hashtable<String, CIMInstance>>();
	/**
	 * Set only by authorizeFilter and null until the first successful authorization, which
	 * suppresses all indication delivery.
	 */
	private static ProviderHandle mHandle;
	// ------------
	// Internal
	// ------------
	// Class Name - List of implementations
	private static Hashtable<String, ArrayList<JobImplementation>> mJobCollection =
	    new Hashtable<String, ArrayList<JobImplementation>>();

	/**
	 * registers an implementation for a job
	 * 
	 * @param concreteJobClassName
	 * @param spezializedJobClassName
	 * @param jobImpl
	 */
	public void registerImplementation(String concreteJobClassName,
	    String spezializedJobClassName, JobImplementation jobImpl)
	{
		// The owning element class name is required because the implementation is always indexed
		// under it. jobImpl itself must be non-null, since this check already calls into it.
		if ((null == concreteJobClassName)
		    || (null == jobImpl.getOwningJobElementClassName()))
		{
			throw new IllegalArgumentException(
			    "The ConcreteJob and OwningJobElement class names are required");
		}
		else
		{

			// One implementation is indexed under every class name it relates to, so a lookup by
			// any of those classes finds it. A class name that appears twice adds the
			// implementation twice to that list.
			registerImplForClass(concreteJobClassName, jobImpl);
			registerImplForClass(jobImpl.getOwningJobElementClassName(),
			    jobImpl);

			String affectedElements[] =
			    jobImpl.getAffectedJobElementClassName();

			if (null != affectedElements)
			{
				for (String affectedElement : affectedElements)
				{
					registerImplForClass(affectedElement, jobImpl);
				}
			}

			String methodResult =
			    jobImpl.getAssociatedJobMethodResultClassName();

			if (null != methodResult)
			{
				registerImplForClass(methodResult, jobImpl);
			}

			// getMethodResult is called again to read the class name, so it must return a non-null
			// value on both calls.
			if (null != jobImpl.getMethodResult())
			{
				registerImplForClass(jobImpl.getMethodResult().getClassName(),
				    jobImpl);
			}

			if (null != spezializedJobClassName)
			{
				registerImplForClass(spezializedJobClassName, jobImpl);
			}

		}
	}

	/**
	 * Unregister an implementation
	 * 
	 * @param jobImpl
	 */
	public void unregisterImplementation(String concreteJobClassName,
	    String spezializedJobClassName, JobImplementation jobImpl)
	{

		// Must be given the same class names used at registration. Every entry equal to jobImpl is
		// removed from each list, but emptied lists stay in the map, so later lookups get an empty
		// list instead of null.
		unregisterImplForClass(concreteJobClassName, jobImpl);
		unregisterImplForClass(jobImpl.getOwningJobElementClassName(), jobImpl);

		String affectedElements[] =
		    jobImpl.getAffectedJobElementClassName();

		if (null != affectedElements)
		{
			for (String affectedElement : affectedElements)
			{
				unregisterImplForClass(affectedElement, jobImpl);
			}
		}

		// Null names are ignored by unregisterImplForClass, so this call and the specialization
		// call need no guard.
		unregisterImplForClass(
		    jobImpl.getAssociatedJobMethodResultClassName(), jobImpl);

		if (null != jobImpl.getMethodResult())
		{
			unregisterImplForClass(jobImpl.getMethodResult().getClassName(),
			    jobImpl);
		}

		unregisterImplForClass(spezializedJobClassName, jobImpl);

	}

	/**
	 * gets the list of implementations for the given class
	 * 
	 * @param className
	 * @return
	 */
	protected static ArrayList<JobImplementation> getRegisteredImplementations(
	    String className)
	{
		// Lowercasing matches the keys written at registration, which makes lookups
		// case-insensitive. The list returned is the one stored in the map, and a null className
		// throws NullPointerException.
		return (mJobCollection.get(className.toLowerCase()));
	}

	// -------------
	// Helper Methods
	// -------------
	private void registerImplForClass(String className,
	    JobImplementation jobImpl)
	{

		if (null != className)
		{
			// The lock keeps the get-add-put sequence atomic against concurrent registration and
			// unregistration.
			synchronized (mJobCollection)
			{

				String key = className.toLowerCase();

				ArrayList<JobImplementation> implList =
				    mJobCollection.get(key);

				if (null != implList)
				{
					implList.add(jobImpl);
				}
				else
				{
					implList = new ArrayList<JobImplementation>();
					implList.add(jobImpl);
				}

				// The put matters only for a newly created list; an existing list was already
				// changed in place.
				mJobCollection.put(key, implList);

			}
		}
	}

	private void unregisterImplForClass(String className,
	    JobImplementation jobImpl)
	{

		if (null != className)
		{

			synchronized (mJobCollection)
			{

				String key = className.toLowerCase();

				ArrayList<JobImplementation> implList =
				    mJobCollection.get(key);

				if (null != implList)
				{

					Iterator<JobImplementation> implIt = implList.iterator();

					// Iterator.remove allows deleting during the walk, so every entry equal to
					// jobImpl is dropped, not just the first.
					while (implIt.hasNext())
					{
						if (jobImpl.equals(implIt.next()))
						{
							implIt.remove();
						}
					}

				}

			}
		}
	}

	// ------------
	// Indications selection and managment
	// ------------
	/**
	 * 
	 * @param filterString
	 * @throws WBEMException
	 */
	public static void activateFilter(String filterString)
	    throws WBEMException
	{
		// The subscription count returned by activate is discarded.
		mIndicationManager.activate(
		    filterString);
	}

	/**
	 * 
	 * @param handle
	 * @param filterString
	 * @throws WBEMException
	 */
	public static void authorizeFilter(ProviderHandle handle,
	    String filterString) throws WBEMException
	{
		// authorize throws before the handle is stored, so an unsupported filter leaves the
		// earlier handle in place.
		mIndicationManager.authorize(
		    filterString);

		// The handle from the latest successful authorization replaces any earlier one.
		mHandle = handle;
	}

	/**
	 * 
	 * @param filterString
	 * @throws WBEMException
	 */
	public static void deActivateFilter(String filterString)
	    throws WBEMException
	{
		mIndicationManager.deactivate(
		    filterString);
	}

	// -------------
	// Job Creation by Jobs
	// -------------

	/**
	 * Internal Call intended to use to create a new job internally, caller
	 * responsibility is populate this properly. This method does not validate
	 * the correctness of the instance
	 * 
	 * @param concretejobInstance
	 * @throws WBEMException
	 */
	public void createJob(CIMInstance concretejobInstance)
	    throws WBEMException
	{
		if (null != concretejobInstance)
		{

			// The lock covers the duplicate check and the insert, so two jobs with the same class
			// and InstanceID cannot both be stored.
			synchronized (mJobInstances)
			{

				Hashtable<String, CIMInstance> jobs =
				    mJobInstances.get(concretejobInstance.getClassName()
				        .toLowerCase());

				// A new inner table reaches mJobInstances only after a successful insert, so a
				// rejected create leaves no empty table behind.
				if (null == jobs)
				{
					jobs = new Hashtable<String, CIMInstance>();
				}

				// InstanceID must be a String value; a value of any other type fails this cast
				// with ClassCastException.
				String instanceID =
				    (String) concretejobInstance.getPropertyValue(
				        CPN_INSTANCEID);

				if (null != instanceID)
				{

					CIMInstance job = jobs.get(instanceID);

					if (null != job)
					{
						throw new WBEMException(
						    WBEMException.CIM_ERR_INVALID_PARAMETER,
						    "Trying to create a ConcreteJob with an instanceID of \""
						        + instanceID
						        + "\" but a ConcreteJob with that InstanceID "
						        + "already exists");
					}
					else
					{
						jobs.put(instanceID, concretejobInstance);
						mJobInstances.put(concretejobInstance.getClassName()
						    .toLowerCase(), jobs);

					}
				}
				else
				{
					throw new WBEMException(
					    WBEMException.CIM_ERR_INVALID_PARAMETER,
					    "The ConcreteJob instance doesn't have a valid InstanceID property value: "
					        + concretejobInstance);
				}
			}

			// Delivery happens after the lock is released, and only when a handle exists and the
			// creation query filter currently has subscribers.
			if ((null != mHandle)
			    && (mIndicationManager.isActive(JobServiceIndicationFilters.QUERY_INSTCREATION)))
			{

				CIMInstance indInstance =
				    IndicationHelper.createInstCreationInstance(mHandle,
				        concretejobInstance);

				if (null != indInstance)
				{
					mHandle.deliverEvent(indInstance, null);
				}
			}
		}
		else
		{
			throw new WBEMException(WBEMException.CIM_ERR_INVALID_PARAMETER,
			    "Cannot create a null ConcreteJob!");
		}
	}

	/**
	 * Internal Call intended to use to update a job internally, caller
	 * responsibility is ensure that only managed properties are updated. This
	 * method does not validate the correctness of the instance
	 * 
	 * @param jobInstance
	 * @throws WBEMException
	 */
	public void updateJob(CIMInstance jobInstance) throws WBEMException
	{
		if (null != jobInstance)
		{
			CIMInstance oldInstance;
			synchronized (mJobInstances)
			{
				Hashtable<String, CIMInstance> jobs =
				    mJobInstances.get(jobInstance.getClassName()
				        .toLowerCase());

				if (null == jobs)
				{
					throw new WBEMException(
					    WBEMException.CIM_ERR_FAILED,
					    "Cannot update the specified ConcreteJob because it doesn't exists");
				}

				String instanceID =
				    (String) jobInstance.getPropertyValue(CPN_INSTANCEID);

				if (null != instanceID)
				{

					// The stored instance is kept so that it becomes PreviousInstance in the
					// modification indication.
					oldInstance = jobs.get(instanceID);

					if (null != oldInstance)
					{
						jobs.put(instanceID, jobInstance);
					}
					else
					{
						throw new WBEMException(
						    WBEMException.CIM_ERR_FAILED,
						    "Cannot update the specified ConcreteJob because it doesn't exists");
					}
				}
				else
				{
					throw new WBEMException(
					    WBEMException.CIM_ERR_INVALID_PARAMETER,
					    "The ConcreteJob instance doesn't have a valid InstanceID property value: "
					        + jobInstance);
				}

				// Unlike createJob, this delivers while still holding the lock and does not check
				// whether any filter is active.
				if (null != mHandle)
				{

					CIMInstance indInstance =
					    IndicationHelper.createInstModificationInstance(mHandle,
					        jobInstance, oldInstance);

					if (null != indInstance)
					{
						mHandle.deliverEvent(indInstance, null);
					}
				}

			}

		}
		else
		{
			throw new WBEMException(WBEMException.CIM_ERR_INVALID_PARAMETER,
			    "Cannot update a null ConcreteJob!");
		}
	}

	/**
	 * Internal Call intended to mark a job as completed, internally, caller
	 * responsibility is ensure that only managed properties are updated. This
	 * method does not validate the correctness of the instance. Keep in mind
	 * that the method "completeJob" will remove the job from it's
	 * enumerations.<br>
	 * <b>Use only spare</b>
	 * 
	 * @param jobInstance
	 * @throws WBEMException
	 */
	public void completeJob(CIMInstance jobInstance) throws WBEMException
	{
		if (null != jobInstance)
		{
			CIMInstance oldInstance;
			synchronized (mJobInstances)
			{
				Hashtable<String, CIMInstance> jobs =
				    mJobInstances.get(jobInstance.getClassName()
				        .toLowerCase());

				if (null == jobs)
				{
					throw new WBEMException(
					    WBEMException.CIM_ERR_FAILED,
					    "Cannot mark the specified ConcreteJob as completed because it doesn't exists");
				}

				String instanceID =
				    (String) jobInstance.getPropertyValue(CPN_INSTANCEID);

				if (null != instanceID)
				{

					oldInstance = jobs.get(instanceID);

					if (null != oldInstance)
					{
						// The job leaves its class table, and an emptied table is dropped, so a
						// later createJob for that class starts fresh.
						jobs.remove(instanceID);

						if (jobs.isEmpty())
						{
							mJobInstances.remove(jobInstance.getClassName()
							    .toLowerCase());
						}
					}
					else
					{
						throw new WBEMException(
						    WBEMException.CIM_ERR_FAILED,
						    "Cannot mark the specified ConcreteJob as completed because it doesn't exists");
					}
				}
				else
				{
					throw new WBEMException(
					    WBEMException.CIM_ERR_INVALID_PARAMETER,
					    "The ConcreteJob instance doesn't have a valid InstanceID property value: "
					        + jobInstance);
				}

				// Completion is reported as a modification whose PreviousInstance is the stored
				// state, not as a deletion, and it is sent while holding the lock whether or not
				// any filter is active.
				if (null != mHandle)
				{

					CIMInstance indInstance =
					    IndicationHelper.createInstModificationInstance(mHandle,
					        jobInstance, oldInstance);

					if (null != indInstance)
					{
						mHandle.deliverEvent(indInstance, null);
					}

				}

			}
		}
		else
		{
			throw new WBEMException(WBEMException.CIM_ERR_INVALID_PARAMETER,
			    "Cannot complete a null ConcreteJob!");
		}
	}
}
