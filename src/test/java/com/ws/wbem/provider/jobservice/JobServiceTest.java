/*
 * Each test starts with J1 and J2 registered but not yet created. The tests feed instances built
 * from those jobs to createJob, updateJob and completeJob, then read what the handle delivered
 * from mDelivered, pulling the embedded source and previous instances out through sourceInstance.
 * Filters are authorized, activated and deactivated on the concrete job provider only.
 */
package com.ws.wbem.provider.jobservice;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ws.wbem.example.JobServiceExample;
import com.ws.wbem.example.JobServiceExample.ExampleJob;

import java.util.List;

import javax.cim.CIMInstance;
import javax.cim.CIMObjectPath;
import javax.cim.CIMProperty;
import javax.cim.UnsignedInteger16;
import javax.wbem.WBEMException;

import org.junit.jupiter.api.Test;

/**
 * The calls that providers starting jobs make of JobService, and the
 * indication filters of CIM_ConcreteJob
 */
class JobServiceTest extends JobServiceFixture
{
	/**
	 * Built once from the creation query and shared by the tests that need a filter the provider
	 * authorizes.
	 */
	private static final CIMInstance CREATION_FILTER =
		JobServiceExample.filter(JobServiceIndicationFilters.QUERY_INSTCREATION);

	@Test
	void unregisteredJobIsGoneFromEveryProvider() throws WBEMException
	{
		mJobService.unregisterImplementation(CONCRETE_JOB, null, mJob1);

		String[] classes = { CONCRETE_JOB, "CIM_MethodResult", "CIM_OwningJobElement", "CIM_AffectedJobElement",
			"CIM_AssociatedJobMethodResult" };

		// classes[i] names the class served by mProviders[i].
		for (int i = 0; i < classes.length; i++)
		{
			List<CIMObjectPath> paths =
				paths(mProviders[i].enumerateInstances(classPath(classes[i]), null, null, null, false));
			assertEquals(1, paths.size(), classes[i]);
			// The path string carries J2 either as a key value or inside a reference key, so one
			// check fits jobs, method results and associations.
			assertTrue(paths.get(0).toString().contains("J2"), classes[i]);
		}
	}

	@Test
	void registrationRequiresTheClassNames()
	{
		assertThrows(IllegalArgumentException.class, () -> mJobService.registerImplementation(null, null, mJob1));
		// A job whose owning element class name is null is refused just as a null job class name
		// is.
		ExampleJob unowned = new ExampleJob("J3", mService, mVolume1)
		{
			@Override
			public String getOwningJobElementClassName()
			{
				return null;
			}
		};
		assertThrows(IllegalArgumentException.class,
			() -> mJobService.registerImplementation(CONCRETE_JOB, null, unowned));
	}

	@Test
	void creationIsDeliveredWhileTheCreationFilterIsActive() throws WBEMException
	{
		mJobProvider.authorizeFilter(CREATION_FILTER, null, null);
		mJobProvider.activateFilter(CREATION_FILTER, null, null);
		// Two activations and then one deactivation leave one activation (2 - 1 = 1), so the
		// filter stays active and both J1's and J2's creations are delivered.
		mJobProvider.activateFilter(CREATION_FILTER, null, null);
		mJobService.createJob(instance(mJob1));
		mJobProvider.deActivateFilter(CREATION_FILTER, null, null);
		mJobService.createJob(instance(mJob2));

		assertEquals(2, mDelivered.size());
		assertEquals(IndicationHelper.CN_INST_CREATION, mDelivered.get(0).getClassName());
		assertEquals(instance(mJob1).getObjectPath().toString(),
			sourceInstance(0, IndicationHelper.CPN_SOURCE_INSTANCE).getObjectPath().toString());
		// The model path follows the namespace:Class.Key="value" form of CIMObjectPath.toString.
		assertEquals("root/cimv2:CIM_ConcreteJob.InstanceID=\"J1\"",
			mDelivered.get(0).getPropertyValue(IndicationHelper.CPN_SOURCEINSTANCEMODELPATH));

		// after the last deactivation nothing is delivered
		mJobProvider.deActivateFilter(CREATION_FILTER, null, null);
		// J2 was created above, so it is completed first; otherwise the createJob below would be
		// refused as a duplicate.
		mJobService.completeJob(instance(mJob2));
		// Dropped so that only what the next createJob delivers is checked.
		mDelivered.clear();
		mJobService.createJob(instance(mJob2));
		assertTrue(mDelivered.isEmpty());
	}

	@Test
	void createJobRefusesNullMissingAndDuplicateInstanceIDs() throws WBEMException
	{
		CIMInstance noID = new CIMInstance(classPath(CONCRETE_JOB), new CIMProperty<?>[0]);
		// J1 exists now, so the third call below passes a duplicate InstanceID.
		mJobService.createJob(instance(mJob1));

		assertStatus(WBEMException.CIM_ERR_INVALID_PARAMETER, () -> mJobService.createJob(null));
		assertStatus(WBEMException.CIM_ERR_INVALID_PARAMETER, () -> mJobService.createJob(noID));
		assertStatus(WBEMException.CIM_ERR_INVALID_PARAMETER, () -> mJobService.createJob(instance(mJob1)));
	}

	@Test
	void updateDeliversTheNewAndThePreviousInstance() throws WBEMException
	{
		// The filter is authorized but never activated, so the creation is not delivered and the
		// one expected indication is the modification.
		mJobProvider.authorizeFilter(CREATION_FILTER, null, null);
		mJobService.createJob(instance(mJob1));
		// The value 50 changes only the job object; the previous instance must still show the 0 it
		// had at createJob.
		mJob1.getJob().setPercentComplete(new UnsignedInteger16(50));
		mJobService.updateJob(instance(mJob1));

		assertEquals(1, mDelivered.size());
		assertEquals(IndicationHelper.CN_INST_MODIFICATION, mDelivered.get(0).getClassName());
		assertEquals(new UnsignedInteger16(50),
			sourceInstance(0, IndicationHelper.CPN_SOURCE_INSTANCE).getPropertyValue("PercentComplete"));
		assertEquals(new UnsignedInteger16(0),
			sourceInstance(0, IndicationHelper.CPN_PREVIOUS_INSTANCE).getPropertyValue("PercentComplete"));
	}

	@Test
	void completeRemovesTheJobAndDeliversAModification() throws WBEMException
	{
		mJobProvider.authorizeFilter(CREATION_FILTER, null, null);
		mJobService.createJob(instance(mJob1));
		mJob1.getJob().setJobState(CIM_ConcreteJob.JobState.Completed);
		mJobService.completeJob(instance(mJob1));

		assertEquals(1, mDelivered.size());
		assertEquals(IndicationHelper.CN_INST_MODIFICATION, mDelivered.get(0).getClassName());
		assertEquals(CIM_ConcreteJob.JobState.Completed.getValue(),
			sourceInstance(0, IndicationHelper.CPN_SOURCE_INSTANCE).getPropertyValue("JobState"));
		// Once completed the job is gone, so an update fails as it would for an unknown job.
		assertStatus(WBEMException.CIM_ERR_FAILED, () -> mJobService.updateJob(instance(mJob1)));
	}

	@Test
	void updateAndCompleteRefuseAnUnknownJob() throws WBEMException
	{
		// no job of the class at all, then another job of a known class
		assertStatus(WBEMException.CIM_ERR_FAILED, () -> mJobService.updateJob(instance(mJob1)));
		assertStatus(WBEMException.CIM_ERR_FAILED, () -> mJobService.completeJob(instance(mJob1)));
		// With J2 created the class has a known job, yet J1 is still unknown.
		mJobService.createJob(instance(mJob2));
		assertStatus(WBEMException.CIM_ERR_FAILED, () -> mJobService.updateJob(instance(mJob1)));
		assertStatus(WBEMException.CIM_ERR_FAILED, () -> mJobService.completeJob(instance(mJob1)));
	}

	@Test
	void filtersAreAuthorizedWhateverTheirCaseAndSpacing() throws WBEMException
	{
		for (String query : JobServiceIndicationFilters.SUPPORTED_INDICATIONS)
		{
			// Each query is lowercased, given two leading spaces and has each space widened, so
			// "select * from" becomes "  select \t * \t from".
			mJobProvider.authorizeFilter(JobServiceExample.filter("  " + query.toLowerCase().replace(" ", " \t ")),
				null, null);
		}

		// A deletion query is not among the supported ones and is refused with CIM_ERR_FAILED.
		assertStatus(WBEMException.CIM_ERR_FAILED, () -> mJobProvider.authorizeFilter(
			JobServiceExample.filter("SELECT * FROM CIM_InstDeletion WHERE SourceInstance ISA CIM_ConcreteJob"),
			null, null));
	}

	private CIMInstance sourceInstance(int index, String propertyName)
	{
		// Casts the embedded instance held by one property of the indication at index.
		return (CIMInstance) mDelivered.get(index).getPropertyValue(propertyName);
	}
}
