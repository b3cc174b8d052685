/*
 * The start of the job service: a short example that plays the two programs
 * this plug-in serves. As the host (the CIMOM) it hands the providers a
 * ProviderHandle, initializes them and makes requests of them; as a provider
 * that starts jobs it registers two jobs with JobService and creates, updates
 * and completes one. It prints what comes back.
 */
package com.ws.wbem.example;

import com.ws.wbem.provider.jobservice.CIM_ConcreteJob;
import com.ws.wbem.provider.jobservice.CIM_MethodResult;
import com.ws.wbem.provider.jobservice.IndicationHelper;
import com.ws.wbem.provider.jobservice.IndicationManager;
import com.ws.wbem.provider.jobservice.JobImplementation;
import com.ws.wbem.provider.jobservice.JobService;
import com.ws.wbem.provider.jobservice.JobServiceAffectedJobElementProvider;
import com.ws.wbem.provider.jobservice.JobServiceAsssociatedJobMethodResultProvider;
import com.ws.wbem.provider.jobservice.JobServiceConcreteJobProvider;
import com.ws.wbem.provider.jobservice.JobServiceIndicationFilters;
import com.ws.wbem.provider.jobservice.JobServiceMethodResultProvider;
import com.ws.wbem.provider.jobservice.JobServiceOwningJobElementProvider;

import javax.cim.CIMDataType;
import javax.cim.CIMInstance;
import javax.cim.CIMObjectPath;
import javax.cim.CIMProperty;
import javax.cim.UnsignedInteger16;
import javax.wbem.CloseableIterator;
import javax.wbem.WBEMException;
import javax.wbem.provider.ProviderHandle;
import javax.wbem.provider.PullAssociatorProvider;
import javax.wbem.provider.PullInstanceProvider;

/**
 * Runs the job service as a CIMOM and a job-starting provider would
 */
public class JobServiceExample
{
	/**
	 * Class names given to the jobs and used for the enumerate and navigate calls; CN_CONCRETE_JOB
	 * is also the class both jobs are registered under and the class of the path main passes as
	 * the namespace.
	 */
	private static final String CN_CONCRETE_JOB = "CIM_ConcreteJob";
	private static final String CN_METHOD_RESULT = "CIM_MethodResult";
	private static final String CN_OWNING_JOB_ELEMENT = "CIM_OwningJobElement";
	private static final String CN_AFFECTED_JOB_ELEMENT = "CIM_AffectedJobElement";
	private static final String CN_ASSOCIATED_JOB_METHOD_RESULT = "CIM_AssociatedJobMethodResult";

	/**
	 * Name and DeviceID are the single keys of the paths built by path and filter; JobState and
	 * PercentComplete are read back from the job instances inside each delivered indication.
	 */
	private static final String CPN_NAME = "Name";
	private static final String CPN_DEVICEID = "DeviceID";
	private static final String CPN_JOBSTATE = "JobState";
	private static final String CPN_PERCENTCOMPLETE = "PercentComplete";

	/**
	 * The path of a class or, with a key, of an instance, in the example's namespace
	 */
	public static CIMObjectPath path(String className, String keyName, String keyValue)
	{
		// With a null keyName the key array stays null and the result is a class path, as used for
		// the association classes and the namespace in main; otherwise it holds one string
		// property marked as a key, e.g. path("CIM_StorageVolume", "DeviceID", "V1") names one
		// volume.
		CIMProperty<?>[] keys = (null == keyName) ? null : new CIMProperty<?>[]
			{ new CIMProperty<String>(keyName, CIMDataType.STRING_T, keyValue, true) };

		// Scheme, host, port and namespace are fixed here, so any two paths built by this method
		// differ only in class name and key.
		return new CIMObjectPath("http", "localhost", "5988", "root/cimv2", className, keys);
	}

	/**
	 * The host's part: serves the elements the jobs refer to and prints each
	 * indication delivered
	 */
	public static class ExampleHandle implements ProviderHandle
	{
		/**
		 * One instance per path handed to the constructor, in the same order, searched in that
		 * order by getInstance.
		 */
		private final CIMInstance[] mElements;

		public ExampleHandle(CIMObjectPath... elements)
		{
			mElements = new CIMInstance[elements.length];

			for (int i = 0; i < elements.length; i++)
			{
				// The instance's only properties are its path's keys, so a volume instance holds
				// just its DeviceID.
				mElements[i] = new CIMInstance(elements[i], elements[i].getKeys());
			}
		}

		/**
		 * Returns the first element whose path matches by equalsModelPath, filtered to
		 * propertyList; a path not handed to the constructor, such as a job's, gets
		 * CIM_ERR_NOT_FOUND.
		 */
		public CIMInstance getInstance(CIMObjectPath path, String[] propertyList) throws WBEMException
		{
			for (CIMInstance element : mElements)
			{
				if (element.getObjectPath().equalsModelPath(path))
				{
					return element.filterProperties(propertyList);
				}
			}

			throw new WBEMException(WBEMException.CIM_ERR_NOT_FOUND, String.valueOf(path));
		}

		/**
		 * Prints one line per indication: its class, its source instance model path, then the
		 * JobState and PercentComplete of the source and previous instances where the indication
		 * carries them.
		 */
		public void deliverEvent(CIMInstance indication, String namespace)
		{
			System.out.println("  indication " + indication.getClassName() + " of "
				+ indication.getPropertyValue(IndicationHelper.CPN_SOURCEINSTANCEMODELPATH)
				+ states(IndicationHelper.CPN_SOURCE_INSTANCE, indication)
				+ states(IndicationHelper.CPN_PREVIOUS_INSTANCE, indication));
		}

		/**
		 * Yields an empty string when the embedded property is null, so an indication without a
		 * previous instance prints only the source states.
		 */
		private static String states(String propertyName, CIMInstance indication)
		{
			CIMInstance job = (CIMInstance) indication.getPropertyValue(propertyName);

			return (null == job) ? "" : "; " + propertyName + " " + CPN_JOBSTATE + "="
				+ job.getPropertyValue(CPN_JOBSTATE) + " " + CPN_PERCENTCOMPLETE + "="
				+ job.getPropertyValue(CPN_PERCENTCOMPLETE);
		}
	}

	/**
	 * The part of a provider that starts jobs: a job owned by a service,
	 * affecting one element, with a method result
	 */
	public static class ExampleJob implements JobImplementation
	{
		/**
		 * main changes this job's state and percent through getJob between the createJob,
		 * updateJob and completeJob calls.
		 */
		private final CIM_ConcreteJob mJob;
		private final CIM_MethodResult mMethodResult;
		private final CIMObjectPath mOwningElement;
		private final CIMObjectPath mAffectedElement;

		public ExampleJob(String instanceID, CIMObjectPath owningElement, CIMObjectPath affectedElement)
		{
			mJob = new CIM_ConcreteJob(CN_CONCRETE_JOB, instanceID);
			// A job starts as New at 0 percent, the values the instance passed to createJob
			// carries.
			mJob.setJobState(CIM_ConcreteJob.JobState.New);
			mJob.setPercentComplete(new UnsignedInteger16(0));
			// The method result's ID is the job's ID prefixed with MR-, e.g. J1 gives MR-J1, so
			// each job has its own.
			mMethodResult = new CIM_MethodResult(CN_METHOD_RESULT, "MR-" + instanceID);
			mOwningElement = owningElement;
			mAffectedElement = affectedElement;
		}

		public CIMObjectPath getOwningElement()
		{
			return mOwningElement;
		}

		public CIM_ConcreteJob getJob()
		{
			return mJob;
		}

		public CIM_MethodResult getMethodResult()
		{
			return mMethodResult;
		}

		public CIMObjectPath[] getAffectedElements()
		{
			// A new one-element array on each call, holding the single element given to the
			// constructor.
			return new CIMObjectPath[] { mAffectedElement };
		}

		/**
		 * The association class names returned here match the class paths main later enumerates
		 * and navigates.
		 */
		public String getOwningJobElementClassName()
		{
			return CN_OWNING_JOB_ELEMENT;
		}

		public String getAssociatedJobMethodResultClassName()
		{
			return CN_ASSOCIATED_JOB_METHOD_RESULT;
		}

		public String[] getAffectedJobElementClassName()
		{
			return new String[] { CN_AFFECTED_JOB_ELEMENT };
		}
	}

	/**
	 * A CIM_IndicationFilter instance holding the query
	 */
	public static CIMInstance filter(String query)
	{
		// The filter's key Name is the query text itself, so two filters with the same query share
		// a path; the query is also stored under IndicationManager.QUERY.
		return new CIMInstance(path("CIM_IndicationFilter", CPN_NAME, query), new CIMProperty<?>[]
			{ new CIMProperty<String>(IndicationManager.QUERY, CIMDataType.STRING_T, query) });
	}

	/**
	 * Drains the iterator, one indented line per instance, then closes it; an exception from
	 * hasNext or next skips the close.
	 */
	private static void print(String title, CloseableIterator<CIMInstance> instances)
	{
		System.out.println(title + ":");

		while (instances.hasNext())
		{
			System.out.println("  " + instances.next());
		}

		instances.close();
	}

	private static void navigate(PullAssociatorProvider provider, String associationClass, CIMObjectPath from)
			throws WBEMException
	{
		// A keyless path naming the association class, shared by the associators and references
		// calls.
		CIMObjectPath association = path(associationClass, null, null);

		// Every role, result class and property filter is null and the flag false, so each call
		// covers the whole association from the given end.
		print(associationClass + " associators of " + from,
			provider.associators(association, from, null, null, null, null, null, null, false));
		print(associationClass + " references of " + from,
			provider.references(association, from, null, null, null, null, false));
	}

	/**
	 * Runs the example
	 */
	public static void main(String[] args) throws WBEMException
	{
		CIMObjectPath service = path("CIM_StorageConfigurationService", CPN_NAME, "S");
		CIMObjectPath volume1 = path("CIM_StorageVolume", CPN_DEVICEID, "V1");
		CIMObjectPath volume2 = path("CIM_StorageVolume", CPN_DEVICEID, "V2");

		// The host loads and initializes the providers
		ProviderHandle handle = new ExampleHandle(service, volume1, volume2);
		// Each provider is created directly, then initialized with the same handle before any job
		// is registered.
		JobServiceConcreteJobProvider jobProvider = new JobServiceConcreteJobProvider();
		JobServiceMethodResultProvider methodResultProvider = new JobServiceMethodResultProvider();
		JobServiceOwningJobElementProvider owningProvider = new JobServiceOwningJobElementProvider();
		JobServiceAffectedJobElementProvider affectedProvider = new JobServiceAffectedJobElementProvider();
		JobServiceAsssociatedJobMethodResultProvider methodResultAssociationProvider =
			new JobServiceAsssociatedJobMethodResultProvider();
		PullInstanceProvider[] providers = { jobProvider, methodResultProvider, owningProvider, affectedProvider,
			methodResultAssociationProvider };

		for (PullInstanceProvider provider : providers)
		{
			provider.initialize(handle);
		}

		// A provider that starts jobs registers them
		JobService jobService = new JobService();
		ExampleJob job1 = new ExampleJob("J1", service, volume1);
		ExampleJob job2 = new ExampleJob("J2", service, volume2);
		// Both jobs are registered under CIM_ConcreteJob with a null second argument; only job1 is
		// then created, updated and completed.
		jobService.registerImplementation(CN_CONCRETE_JOB, null, job1);
		jobService.registerImplementation(CN_CONCRETE_JOB, null, job2);

		// A client subscribes to job creation
		CIMInstance creationFilter = filter(JobServiceIndicationFilters.QUERY_INSTCREATION);
		// Authorized and activated before createJob and deactivated after completeJob, so the
		// filter is active across all three of J1's changes.
		jobProvider.authorizeFilter(creationFilter, null, null);
		jobProvider.activateFilter(creationFilter, null, null);

		// The job is created, makes progress and completes
		CIMObjectPath namespace = path(CN_CONCRETE_JOB, null, null);
		System.out.println("Job J1 created, updated and completed:");
		// J1 goes from New at 0 percent, to Running at 50, to Completed at 100; each step sets the
		// job's fields first and then passes a new instance of it to the service.
		jobService.createJob(job1.getJob().getCIMInstance(namespace));
		job1.getJob().setJobState(CIM_ConcreteJob.JobState.Running);
		job1.getJob().setPercentComplete(new UnsignedInteger16(50));
		jobService.updateJob(job1.getJob().getCIMInstance(namespace));
		job1.getJob().setJobState(CIM_ConcreteJob.JobState.Completed);
		job1.getJob().setPercentComplete(new UnsignedInteger16(100));
		jobService.completeJob(job1.getJob().getCIMInstance(namespace));
		jobProvider.deActivateFilter(creationFilter, null, null);

		// The host asks the providers
		print(CN_CONCRETE_JOB, jobProvider.enumerateInstances(namespace, null, null, null, false));
		print(CN_METHOD_RESULT, methodResultProvider.enumerateInstances(path(CN_METHOD_RESULT, null, null),
			null, null, null, false));
		print(CN_OWNING_JOB_ELEMENT, owningProvider.enumerateInstances(path(CN_OWNING_JOB_ELEMENT, null, null),
			null, null, null, false));
		print(CN_AFFECTED_JOB_ELEMENT, affectedProvider.enumerateInstances(
			path(CN_AFFECTED_JOB_ELEMENT, null, null), null, null, null, false));
		print(CN_ASSOCIATED_JOB_METHOD_RESULT, methodResultAssociationProvider.enumerateInstances(
			path(CN_ASSOCIATED_JOB_METHOD_RESULT, null, null), null, null, null, false));

		// Each association is navigated from both ends: job to owning service and back, job to
		// affected volume, and job to method result and back.
		CIMObjectPath job1Path = job1.getJob().getCIMObjectPath(namespace);
		navigate(owningProvider, CN_OWNING_JOB_ELEMENT, job1Path);
		navigate(owningProvider, CN_OWNING_JOB_ELEMENT, service);
		navigate(affectedProvider, CN_AFFECTED_JOB_ELEMENT, job1Path);
		// volume2 is the element affected by J2, which was registered but never created.
		navigate(affectedProvider, CN_AFFECTED_JOB_ELEMENT, volume2);
		navigate(methodResultAssociationProvider, CN_ASSOCIATED_JOB_METHOD_RESULT, job1Path);
		navigate(methodResultAssociationProvider, CN_ASSOCIATED_JOB_METHOD_RESULT,
			job1.getMethodResult().getCIMObjectPath(namespace));

		// A filter the job service does not serve is refused
		try
		{
			// An InstDeletion query rather than the creation query; if authorizeFilter throws, its
			// message is printed, otherwise nothing is printed.
			jobProvider.authorizeFilter(filter("SELECT * FROM CIM_InstDeletion WHERE SourceInstance ISA CIM_ConcreteJob"),
				null, null);
		}
		catch (WBEMException e)
		{
			System.out.println("Unsupported filter refused: " + e.getMessage());
		}
	}
}
