/*
 * Checks the providers from the CIMOM's side: getting and enumerating concrete jobs and method
 * results; enumerating, getting and navigating the three association classes; leaving out
 * implementations that lack a job or a method result; and the statuses of the operations the
 * providers refuse. Paths and lists are compared through toString, which shows the namespace, the
 * class and each key of every path, in order. assertAssociation checks the instances of one
 * association class, assertNavigation checks associators and references from one object, and ends
 * pulls one reference key from each association path.
 */
package com.ws.wbem.provider.jobservice;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ws.wbem.example.JobServiceExample;
import com.ws.wbem.example.JobServiceExample.ExampleJob;

import java.util.ArrayList;
import java.util.List;

import javax.cim.CIMDataType;
import javax.cim.CIMInstance;
import javax.cim.CIMObjectPath;
import javax.cim.CIMProperty;
import javax.wbem.WBEMException;
import javax.wbem.provider.IndicationProvider;
import javax.wbem.provider.PullAssociatorProvider;
import javax.wbem.provider.PullInstanceProvider;

import org.junit.jupiter.api.Test;

/**
 * The requests the CIMOM makes of the providers
 */
class ProvidersTest extends JobServiceFixture
{
	/**
	 * Class names of the providers after the concrete job one, in the order of mProviders.
	 */
	private static final String METHOD_RESULT = "CIM_MethodResult";
	private static final String OWNING_JOB_ELEMENT = "CIM_OwningJobElement";
	private static final String AFFECTED_JOB_ELEMENT = "CIM_AffectedJobElement";
	private static final String ASSOCIATED_JOB_METHOD_RESULT = "CIM_AssociatedJobMethodResult";

	@Test
	void concreteJobsAreEnumeratedAndFound() throws WBEMException
	{
		CIMObjectPath job1 = jobPath(mJob1);

		// Enumeration must give J1 and then J2, the registration order.
		assertEquals(List.of(job1, jobPath(mJob2)).toString(),
			paths(mJobProvider.enumerateInstances(classPath(CONCRETE_JOB), null, null, null, false)).toString());
		assertEquals("J1", mJobProvider.getInstance(job1, null).getPropertyValue("InstanceID"));
		// J3 was never registered.
		assertStatus(WBEMException.CIM_ERR_NOT_FOUND,
			() -> mJobProvider.getInstance(JobServiceExample.path(CONCRETE_JOB, "InstanceID", "J3"), null));
	}

	@Test
	void methodResultsAreEnumeratedAndFound() throws WBEMException
	{
		CIMObjectPath result1 = resultPath(mJob1);
		CIMObjectPath result2 = resultPath(mJob2);

		assertEquals(List.of(result1, result2).toString(),
			paths(mMethodResultProvider.enumerateInstances(classPath(METHOD_RESULT), null, null, null, false))
				.toString());
		// Each job's method result is expected under the InstanceID MR- followed by the job's ID.
		assertEquals("MR-J1", mMethodResultProvider.getInstance(result1, null).getPropertyValue("InstanceID"));
		assertEquals("MR-J2", mMethodResultProvider.getInstance(result2, null).getPropertyValue("InstanceID"));
		assertStatus(WBEMException.CIM_ERR_NOT_FOUND, () -> mMethodResultProvider.getInstance(
			JobServiceExample.path(METHOD_RESULT, "InstanceID", "MR-J3"), null));
	}

	@Test
	void owningJobElementsAreEnumeratedFoundAndNavigated() throws WBEMException
	{
		// OwnedElement is the key that holds the job in each owning association.
		assertAssociation(mOwningProvider, OWNING_JOB_ELEMENT, "OwnedElement");
		assertNavigation(mOwningProvider, OWNING_JOB_ELEMENT, jobPath(mJob1), "OwningElement", mService);
		// From S both jobs are reached, since S owns J1 and J2.
		assertNavigation(mOwningProvider, OWNING_JOB_ELEMENT, mService, "OwnedElement", jobPath(mJob1),
			jobPath(mJob2));
	}

	@Test
	void affectedJobElementsAreEnumeratedFoundAndNavigated() throws WBEMException
	{
		assertAssociation(mAffectedProvider, AFFECTED_JOB_ELEMENT, "AffectingElement");
		assertNavigation(mAffectedProvider, AFFECTED_JOB_ELEMENT, jobPath(mJob1), "AffectedElement", mVolume1);
		// Each volume leads only to the job that affects it.
		assertNavigation(mAffectedProvider, AFFECTED_JOB_ELEMENT, mVolume1, "AffectingElement", jobPath(mJob1));
		assertNavigation(mAffectedProvider, AFFECTED_JOB_ELEMENT, mVolume2, "AffectingElement", jobPath(mJob2));
	}

	@Test
	void associatedJobMethodResultsAreEnumeratedFoundAndNavigated() throws WBEMException
	{
		// Job is the key that holds the job; JobParameters holds the method result.
		assertAssociation(mMethodResultAssociationProvider, ASSOCIATED_JOB_METHOD_RESULT, "Job");
		assertNavigation(mMethodResultAssociationProvider, ASSOCIATED_JOB_METHOD_RESULT, jobPath(mJob1),
			"JobParameters", resultPath(mJob1));
		assertNavigation(mMethodResultAssociationProvider, ASSOCIATED_JOB_METHOD_RESULT, resultPath(mJob1), "Job",
			jobPath(mJob1));
	}

	@Test
	void associationsOfAJobWithAnotherElementAreNotFound()
	{
		// Each path pairs a job with an element it is not associated with: V1 doesn't own J1, J1
		// doesn't affect V2, and MR-J2 is not J1's result.
		assertStatus(WBEMException.CIM_ERR_NOT_FOUND, () -> mOwningProvider.getInstance(
			associationPath(OWNING_JOB_ELEMENT, "OwningElement", mVolume1, "OwnedElement", jobPath(mJob1)), null));
		assertStatus(WBEMException.CIM_ERR_NOT_FOUND, () -> mAffectedProvider.getInstance(
			associationPath(AFFECTED_JOB_ELEMENT, "AffectedElement", mVolume2, "AffectingElement", jobPath(mJob1)),
			null));
		assertStatus(WBEMException.CIM_ERR_NOT_FOUND, () -> mMethodResultAssociationProvider.getInstance(
			associationPath(ASSOCIATED_JOB_METHOD_RESULT, "JobParameters", resultPath(mJob2), "Job",
				jobPath(mJob1)), null));
	}

	@Test
	void implementationsWithoutAJobOrAMethodResultAreLeftOut() throws WBEMException
	{
		// getJob returns null, so J3 is expected nowhere: S's owned elements below are J1, J2 and
		// J4 only.
		ExampleJob jobless = new ExampleJob("J3", mService, mVolume1)
		{
			@Override
			public CIM_ConcreteJob getJob()
			{
				return null;
			}
		};
		// getMethodResult returns null, so J4 shows in the owning and affected associations but in
		// no associated method result.
		ExampleJob resultless = new ExampleJob("J4", mService, mVolume2)
		{
			@Override
			public CIM_MethodResult getMethodResult()
			{
				return null;
			}
		};
		CIMObjectPath job4 = jobPath(resultless);
		mJobService.registerImplementation(CONCRETE_JOB, null, jobless);
		mJobService.registerImplementation(CONCRETE_JOB, null, resultless);

		try
		{
			assertNavigation(mOwningProvider, OWNING_JOB_ELEMENT, mService, "OwnedElement", jobPath(mJob1),
				jobPath(mJob2), job4);
			// Passes as long as no exception is thrown.
			mOwningProvider.getInstance(
				associationPath(OWNING_JOB_ELEMENT, "OwningElement", mService, "OwnedElement", job4), null);
			// J1, J2 and J4 give 3, with J3 left out.
			assertEquals(3, paths(mAffectedProvider.enumerateInstances(classPath(AFFECTED_JOB_ELEMENT), null, null,
				null, false)).size());
			assertNavigation(mAffectedProvider, AFFECTED_JOB_ELEMENT, mVolume2, "AffectingElement", jobPath(mJob2),
				job4);
			mAffectedProvider.getInstance(
				associationPath(AFFECTED_JOB_ELEMENT, "AffectedElement", mVolume2, "AffectingElement", job4), null);
			// J1 and J2 give 2: J4 is left out for lack of a method result and J3 for lack of a
			// job.
			assertEquals(2, paths(mMethodResultAssociationProvider.enumerateInstances(
				classPath(ASSOCIATED_JOB_METHOD_RESULT), null, null, null, false)).size());
			// No expected paths: both the associators and the references of J4 must be empty.
			assertNavigation(mMethodResultAssociationProvider, ASSOCIATED_JOB_METHOD_RESULT, job4, "JobParameters");
			assertStatus(WBEMException.CIM_ERR_NOT_FOUND, () -> mMethodResultAssociationProvider.getInstance(
				associationPath(ASSOCIATED_JOB_METHOD_RESULT, "JobParameters", resultPath(mJob1), "Job", job4),
				null));
		}
		finally
		{
			// In finally so that these extra registrations, which the fixture doesn't undo, are
			// removed even when an assertion fails.
			mJobService.unregisterImplementation(CONCRETE_JOB, null, jobless);
			mJobService.unregisterImplementation(CONCRETE_JOB, null, resultless);
		}
	}

	@Test
	void unsupportedOperationsAnswerWithTheirStatus() throws WBEMException
	{
		String[] classes = { CONCRETE_JOB, METHOD_RESULT, OWNING_JOB_ELEMENT, AFFECTED_JOB_ELEMENT,
			ASSOCIATED_JOB_METHOD_RESULT };
		CIMInstance filter = JobServiceExample.filter(JobServiceIndicationFilters.QUERY_INSTCREATION);

		for (int i = 0; i < mProviders.length; i++)
		{
			PullInstanceProvider provider = mProviders[i];
			// The first enumerated instance of each class serves as the target; J1 and J2 are
			// registered, so there is one.
			CIMInstance instance = provider.enumerateInstances(classPath(classes[i]), null, null, null, false).next();
			CIMObjectPath path = instance.getObjectPath();

			assertStatus(WBEMException.CIM_ERR_NOT_SUPPORTED, () -> provider.createInstance(instance));
			assertStatus(WBEMException.CIM_ERR_NOT_SUPPORTED, () -> provider.modifyInstance(instance, null));
			assertStatus(WBEMException.CIM_ERR_NOT_SUPPORTED, () -> provider.deleteInstance(path));
			assertStatus(WBEMException.CIM_ERR_NOT_SUPPORTED, () -> provider.execQuery(path, "SELECT *", "WQL"));
			// Index 0, the concrete job provider, answers CIM_ERR_METHOD_NOT_AVAILABLE, the code
			// GenericOperationErrors.getMethodNotSupportedException builds; the others answer
			// CIM_ERR_METHOD_NOT_FOUND, the code of getNoSuchMethodException.
			assertStatus((0 == i) ? WBEMException.CIM_ERR_METHOD_NOT_AVAILABLE
					: WBEMException.CIM_ERR_METHOD_NOT_FOUND,
				() -> provider.invokeMethod(path, "RequestStateChange", null, null));

			// The other four providers refuse filters; the concrete job provider's filter handling
			// is tested in JobServiceTest.
			if (0 != i)
			{
				IndicationProvider indicationProvider = (IndicationProvider) provider;
				assertStatus(WBEMException.CIM_ERR_NOT_SUPPORTED,
					() -> indicationProvider.authorizeFilter(filter, null, null));
				assertStatus(WBEMException.CIM_ERR_NOT_SUPPORTED,
					() -> indicationProvider.activateFilter(filter, null, null));
				assertStatus(WBEMException.CIM_ERR_NOT_SUPPORTED,
					() -> indicationProvider.deActivateFilter(filter, null, null));
			}
		}
	}

	/**
	 * Both association instances are enumerated, one for each job, and each is found
	 */
	private void assertAssociation(PullAssociatorProvider provider, String className, String jobKey)
			throws WBEMException
	{
		// The association providers serve instances too, so the cast holds for them.
		PullInstanceProvider instances = (PullInstanceProvider) provider;
		List<CIMObjectPath> enumerated =
			paths(instances.enumerateInstances(classPath(className), null, null, null, false));

		// One association per job, in the order J1, J2, read through jobKey.
		assertEquals(List.of(jobPath(mJob1), jobPath(mJob2)).toString(), ends(enumerated, jobKey));

		for (CIMObjectPath path : enumerated)
		{
			// Getting each enumerated path must give back an instance with the same path.
			assertEquals(path.toString(), instances.getInstance(path, null).getObjectPath().toString());
		}
	}

	/**
	 * The associators of an object are the expected ones, and so are the far
	 * ends of its references
	 */
	private static void assertNavigation(PullAssociatorProvider provider, String className, CIMObjectPath from,
			String farKey, CIMObjectPath... expected) throws WBEMException
	{
		// With no expected paths this is "[]", so empty results are checked too.
		String expectedPaths = List.of(expected).toString();

		assertEquals(expectedPaths, paths(provider.associators(classPath(className), from, null, null, null, null,
			null, null, false)).toString());
		// references gives association instances; farKey takes from each path the object at the
		// far end, which must match the associators.
		assertEquals(expectedPaths, ends(paths(provider.references(classPath(className), from, null, null, null,
			null, false)), farKey));
	}

	/**
	 * @return the values of one reference key of the associations
	 */
	private static String ends(List<CIMObjectPath> associations, String key)
	{
		List<Object> ends = new ArrayList<Object>();

		for (CIMObjectPath association : associations)
		{
			// For a reference key the value is the referenced path, so the list prints as those
			// paths.
			ends.add(association.getKey(key).getValue());
		}

		return ends.toString();
	}

	private static CIMObjectPath associationPath(String className, String key1, CIMObjectPath path1, String key2,
			CIMObjectPath path2)
	{
		// Scheme, host and port don't show in toString; the namespace is root/cimv2, and each key
		// is typed as a reference to its path's class.
		return new CIMObjectPath("http", "localhost", "5988", "root/cimv2", className, new CIMProperty<?>[] {
			new CIMProperty<CIMObjectPath>(key1, new CIMDataType(path1.getObjectName()), path1, true),
			new CIMProperty<CIMObjectPath>(key2, new CIMDataType(path2.getObjectName()), path2, true) });
	}

	private static CIMObjectPath jobPath(ExampleJob job)
	{
		return job.getJob().getCIMObjectPath(classPath(CONCRETE_JOB));
	}

	private static CIMObjectPath resultPath(ExampleJob job)
	{
		return job.getMethodResult().getCIMObjectPath(classPath(METHOD_RESULT));
	}
}
