/*
 * Sets up the state that JobServiceTest and ProvidersTest share. Before each test, every provider
 * in mProviders is initialized with one handle whose deliverEvent appends to mDelivered instead of
 * sending, and then J1 and J2 are registered with mJobService. After each test both are
 * unregistered and the static job instances are cleared. The helpers build class paths and job
 * instances, read result iterators into path lists, and check the CIM status of a thrown
 * WBEMException.
 */
package com.ws.wbem.provider.jobservice;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.ws.wbem.example.JobServiceExample;
import com.ws.wbem.example.JobServiceExample.ExampleJob;

import java.util.ArrayList;
import java.util.List;

import javax.cim.CIMInstance;
import javax.cim.CIMObjectPath;
import javax.wbem.CloseableIterator;
import javax.wbem.WBEMException;
import javax.wbem.provider.PullInstanceProvider;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.function.Executable;

/**
 * Two jobs J1 and J2 registered as the example does, both owned by S, J1
 * affecting V1 and J2 affecting V2, each with a method result; the five
 * providers initialized with a handle that records what is delivered.
 * JobService's registry is left as it was found.
 */
abstract class JobServiceFixture
{
	static final String CONCRETE_JOB = "CIM_ConcreteJob";

	final CIMObjectPath mService = JobServiceExample.path("CIM_StorageConfigurationService", "Name", "S");
	final CIMObjectPath mVolume1 = JobServiceExample.path("CIM_StorageVolume", "DeviceID", "V1");
	final CIMObjectPath mVolume2 = JobServiceExample.path("CIM_StorageVolume", "DeviceID", "V2");
	final ExampleJob mJob1 = new ExampleJob("J1", mService, mVolume1);
	final ExampleJob mJob2 = new ExampleJob("J2", mService, mVolume2);
	final List<CIMInstance> mDelivered = new ArrayList<CIMInstance>();

	final JobService mJobService = new JobService();
	final JobServiceConcreteJobProvider mJobProvider = new JobServiceConcreteJobProvider();
	final JobServiceMethodResultProvider mMethodResultProvider = new JobServiceMethodResultProvider();
	final JobServiceOwningJobElementProvider mOwningProvider = new JobServiceOwningJobElementProvider();
	final JobServiceAffectedJobElementProvider mAffectedProvider = new JobServiceAffectedJobElementProvider();
	final JobServiceAsssociatedJobMethodResultProvider mMethodResultAssociationProvider =
		new JobServiceAsssociatedJobMethodResultProvider();
	/**
	 * Tests pair this array index by index with arrays of class names, so the order here must stay
	 * concrete job, method result, owning, affected, associated method result.
	 */
	final PullInstanceProvider[] mProviders = { mJobProvider, mMethodResultProvider, mOwningProvider,
		mAffectedProvider, mMethodResultAssociationProvider };

	@BeforeEach
	void registerJobs() throws WBEMException
	{
		JobServiceExample.ExampleHandle handle = new JobServiceExample.ExampleHandle(mService, mVolume1, mVolume2)
		{
			// Records the indication only; the namespace is ignored.
			@Override
			public void deliverEvent(CIMInstance indication, String namespace)
			{
				mDelivered.add(indication);
			}
		};

		for (PullInstanceProvider provider : mProviders)
		{
			provider.initialize(handle);
		}

		// J1 is registered before J2, and ProvidersTest expects enumerations and navigations to
		// list them in that order.
		mJobService.registerImplementation(CONCRETE_JOB, null, mJob1);
		mJobService.registerImplementation(CONCRETE_JOB, null, mJob2);
	}

	@AfterEach
	void unregisterJobs()
	{
		mJobService.unregisterImplementation(CONCRETE_JOB, null, mJob1);
		mJobService.unregisterImplementation(CONCRETE_JOB, null, mJob2);
		// mJobInstances is static, so without clearing it a job created in one test would still be
		// there in the next, where createJob would refuse it as a duplicate.
		JobService.mJobInstances.clear();
	}

	static CIMObjectPath classPath(String className)
	{
		return JobServiceExample.path(className, null, null);
	}

	CIMInstance instance(ExampleJob job)
	{
		// Tests call this again after changing the job, to get an instance with the new values.
		return job.getJob().getCIMInstance(classPath(CONCRETE_JOB));
	}

	/**
	 * Reads the iterator to its end, keeping the order, without closing it.
	 */
	static List<CIMObjectPath> paths(CloseableIterator<CIMInstance> instances)
	{
		List<CIMObjectPath> paths = new ArrayList<CIMObjectPath>();

		while (instances.hasNext())
		{
			paths.add(instances.next().getObjectPath());
		}

		return paths;
	}

	static void assertStatus(int status, Executable call)
	{
		// Fails unless call throws a WBEMException whose ID is status.
		assertEquals(status, assertThrows(WBEMException.class, call).getID());
	}
}
